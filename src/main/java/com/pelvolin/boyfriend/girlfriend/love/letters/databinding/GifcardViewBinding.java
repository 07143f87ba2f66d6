/*
 * Gives typed access to eleven views in a tree built from R.layout.gifcard_view, whose root must
 * be a CardView. The inflate methods build the tree, and bind finds each view by id in a fixed
 * order, throwing on the first one that is absent. Only when all eleven are found does bind call
 * the private constructor, so every field of an instance is non-null. getRoot returns the same
 * CardView that bind searched.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class GifcardViewBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout gifActionlayout;

  @NonNull
  public final LinearLayout gifActiontextlayout;

  /**
   * gifDownload, gifFavorite and gifShare are ImageViews that share name stems with the TextViews
   * gifTextDownload, gifTextFavorite and gifTextShare; the link is only in the names and ids, and
   * bind does not tie them together.
   */
  @NonNull
  public final ImageView gifDownload;

  @NonNull
  public final ImageView gifFavorite;

  @NonNull
  public final ImageView gifImageview;

  @NonNull
  public final ImageView gifLock;

  @NonNull
  public final ImageView gifShare;

  @NonNull
  public final TextView gifTextDownload;

  @NonNull
  public final TextView gifTextFavorite;

  @NonNull
  public final TextView gifTextShare;

  /**
   * A CoordinatorLayout inside the card, found under R.id.snackbar_messageview; like every field
   * it is required, so a layout without it cannot be bound.
   */
  @NonNull
  public final CoordinatorLayout snackbarMessageview;

  /**
   * Five ImageView parameters and three TextView parameters sit side by side, so argument order
   * must match bind's call exactly; a swap would still compile.
   */
  private GifcardViewBinding(@NonNull CardView rootView, @NonNull LinearLayout gifActionlayout,
      @NonNull LinearLayout gifActiontextlayout, @NonNull ImageView gifDownload,
      @NonNull ImageView gifFavorite, @NonNull ImageView gifImageview, @NonNull ImageView gifLock,
      @NonNull ImageView gifShare, @NonNull TextView gifTextDownload,
      @NonNull TextView gifTextFavorite, @NonNull TextView gifTextShare,
      @NonNull CoordinatorLayout snackbarMessageview) {
    this.rootView = rootView;
    this.gifActionlayout = gifActionlayout;
    this.gifActiontextlayout = gifActiontextlayout;
    this.gifDownload = gifDownload;
    this.gifFavorite = gifFavorite;
    this.gifImageview = gifImageview;
    this.gifLock = gifLock;
    this.gifShare = gifShare;
    this.gifTextDownload = gifTextDownload;
    this.gifTextFavorite = gifTextFavorite;
    this.gifTextShare = gifTextShare;
    this.snackbarMessageview = snackbarMessageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached by the inflater;
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.gifcard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifcardViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // A failed lookup breaks here with id still set to the id that was not found; the return
    // inside runs only when all eleven lookups succeed.
    missingId: {
      // Ids with underscores map to camel-case fields, e.g. gif_actionlayout to gifActionlayout.
      // The order of lookups decides which id is reported when several are absent.
      id = R.id.gif_actionlayout;
      LinearLayout gifActionlayout = ViewBindings.findChildViewById(rootView, id);
      if (gifActionlayout == null) {
        break missingId;
      }

      id = R.id.gif_actiontextlayout;
      LinearLayout gifActiontextlayout = ViewBindings.findChildViewById(rootView, id);
      if (gifActiontextlayout == null) {
        break missingId;
      }

      id = R.id.gif_download;
      ImageView gifDownload = ViewBindings.findChildViewById(rootView, id);
      if (gifDownload == null) {
        break missingId;
      }

      id = R.id.gif_favorite;
      ImageView gifFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gifFavorite == null) {
        break missingId;
      }

      id = R.id.gif_imageview;
      ImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.gif_lock;
      ImageView gifLock = ViewBindings.findChildViewById(rootView, id);
      if (gifLock == null) {
        break missingId;
      }

      id = R.id.gif_share;
      ImageView gifShare = ViewBindings.findChildViewById(rootView, id);
      if (gifShare == null) {
        break missingId;
      }

      id = R.id.gif_text_download;
      TextView gifTextDownload = ViewBindings.findChildViewById(rootView, id);
      if (gifTextDownload == null) {
        break missingId;
      }

      id = R.id.gif_text_favorite;
      TextView gifTextFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gifTextFavorite == null) {
        break missingId;
      }

      id = R.id.gif_text_share;
      TextView gifTextShare = ViewBindings.findChildViewById(rootView, id);
      if (gifTextShare == null) {
        break missingId;
      }

      id = R.id.snackbar_messageview;
      CoordinatorLayout snackbarMessageview = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessageview == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after every lookup has
      // passed.
      return new GifcardViewBinding((CardView) rootView, gifActionlayout, gifActiontextlayout,
          gifDownload, gifFavorite, gifImageview, gifLock, gifShare, gifTextDownload,
          gifTextFavorite, gifTextShare, snackbarMessageview);
    }
    // Example: if gif_lock and gif_text_share are both absent, only gif_lock is reported, because
    // its lookup comes sixth and the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
