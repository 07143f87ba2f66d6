/*
 * Exposes six views of a tree built from R.layout.griditems, whose root must be a LinearLayout.
 * Five come from id lookups in bind. gridCard is not looked up: it is the root itself, so gridCard
 * and getRoot() return the same object. As in the other bindings, bind throws naming the first
 * missing id, and only a full set of views reaches the private constructor.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class GriditemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView; bind assigns it by a cast, not a search, so it can never be the
   * view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout gridCard;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView newicon;

  @NonNull
  public final RelativeLayout newlayout;

  @NonNull
  public final TextView title;

  private GriditemsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout gridCard, @NonNull ImageView img, @NonNull ImageView newicon,
      @NonNull RelativeLayout newlayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gridCard = gridCard;
    this.img = img;
    this.newicon = newicon;
    this.newlayout = newlayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.griditems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a LinearLayout throws
      // ClassCastException at this cast, after card_view has already been found.
      LinearLayout gridCard = (LinearLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.newicon;
      ImageView newicon = ViewBindings.findChildViewById(rootView, id);
      if (newicon == null) {
        break missingId;
      }

      id = R.id.newlayout;
      RelativeLayout newlayout = ViewBindings.findChildViewById(rootView, id);
      if (newlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as gridCard, so the two fields always
      // refer to one view.
      return new GriditemsBinding((LinearLayout) rootView, cardView, gridCard, img, newicon,
          newlayout, title);
    }
    // Example: if img is absent, card_view was found and the gridCard cast succeeded, so id holds
    // R.id.img when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
