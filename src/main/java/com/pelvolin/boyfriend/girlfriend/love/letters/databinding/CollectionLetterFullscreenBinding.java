/*
 * Binds the collection_letter_fullscreen layout, a LinearLayout root holding a letter TextView,
 * ImageView actions and several RelativeLayouts, to public final fields. inflate builds the tree
 * from the resource, and bind fills all fourteen fields. Thirteen come from id lookups in field
 * order; the fourteenth, loveLetter, is the root itself. A binding exists only when every lookup
 * succeeded. loveLetter and getRoot then return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CollectionLetterFullscreenBinding implements ViewBinding {
  /**
   * Same object as loveLetter; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomOptions;

  @NonNull
  public final ImageView copytext;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView favimg;

  @NonNull
  public final ImageView favimg1;

  @NonNull
  public final ImageView fontch;

  @NonNull
  public final ImageView imgch;

  /**
   * The only TextView among the bound views.
   */
  @NonNull
  public final TextView lblLetterText;

  /**
   * Typed RelativeLayout, which is the class bind requires the view with this id to have.
   */
  @NonNull
  public final RelativeLayout linearLetterLayout;

  /**
   * Not looked up by id: bind sets it from the root, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout loveLetter;

  @NonNull
  public final RelativeLayout myImageLock;

  @NonNull
  public final ImageView saveimg;

  @NonNull
  public final ImageView shareimg;

  @NonNull
  public final RelativeLayout topOptions;

  private CollectionLetterFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomOptions, @NonNull ImageView copytext, @NonNull ImageView edit,
      @NonNull ImageView favimg, @NonNull ImageView favimg1, @NonNull ImageView fontch,
      @NonNull ImageView imgch, @NonNull TextView lblLetterText,
      @NonNull RelativeLayout linearLetterLayout, @NonNull LinearLayout loveLetter,
      @NonNull RelativeLayout myImageLock, @NonNull ImageView saveimg, @NonNull ImageView shareimg,
      @NonNull RelativeLayout topOptions) {
    this.rootView = rootView;
    this.bottomOptions = bottomOptions;
    this.copytext = copytext;
    this.edit = edit;
    this.favimg = favimg;
    this.favimg1 = favimg1;
    this.fontch = fontch;
    this.imgch = imgch;
    this.lblLetterText = lblLetterText;
    this.linearLetterLayout = linearLetterLayout;
    this.loveLetter = loveLetter;
    this.myImageLock = myImageLock;
    this.saveimg = saveimg;
    this.shareimg = shareimg;
    this.topOptions = topOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionLetterFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionLetterFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back for bind. A true flag on the next
    // line needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_letter_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionLetterFullscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.bottomOptions;
      // The lookup's result is cast to the declared type on assignment. A view with this id but a
      // different class therefore throws ClassCastException rather than taking the missing-view
      // path.
      RelativeLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptions == null) {
        break missingId;
      }

      id = R.id.copytext;
      ImageView copytext = ViewBindings.findChildViewById(rootView, id);
      if (copytext == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.favimg;
      ImageView favimg = ViewBindings.findChildViewById(rootView, id);
      if (favimg == null) {
        break missingId;
      }

      id = R.id.favimg1;
      ImageView favimg1 = ViewBindings.findChildViewById(rootView, id);
      if (favimg1 == null) {
        break missingId;
      }

      id = R.id.fontch;
      ImageView fontch = ViewBindings.findChildViewById(rootView, id);
      if (fontch == null) {
        break missingId;
      }

      id = R.id.imgch;
      ImageView imgch = ViewBindings.findChildViewById(rootView, id);
      if (imgch == null) {
        break missingId;
      }

      id = R.id.lblLetterText;
      TextView lblLetterText = ViewBindings.findChildViewById(rootView, id);
      if (lblLetterText == null) {
        break missingId;
      }

      id = R.id.linearLetterLayout;
      RelativeLayout linearLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLetterLayout == null) {
        break missingId;
      }

      // The root is never among its own descendants, so it is taken by cast. id is left at
      // R.id.linearLetterLayout, but no break can happen before id is reassigned.
      LinearLayout loveLetter = (LinearLayout) rootView;

      id = R.id.myImage_lock;
      RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
      if (myImageLock == null) {
        break missingId;
      }

      id = R.id.saveimg;
      ImageView saveimg = ViewBindings.findChildViewById(rootView, id);
      if (saveimg == null) {
        break missingId;
      }

      id = R.id.shareimg;
      ImageView shareimg = ViewBindings.findChildViewById(rootView, id);
      if (shareimg == null) {
        break missingId;
      }

      id = R.id.topOptions;
      RelativeLayout topOptions = ViewBindings.findChildViewById(rootView, id);
      if (topOptions == null) {
        break missingId;
      }

      // loveLetter and the cast rootView are the same reference, passed to two parameters.
      return new CollectionLetterFullscreenBinding((LinearLayout) rootView, bottomOptions, copytext,
          edit, favimg, favimg1, fontch, imgch, lblLetterText, linearLetterLayout, loveLetter,
          myImageLock, saveimg, shareimg, topOptions);
    }
    // For example, if every view up to myImage_lock resolved but saveimg did not, id is
    // R.id.saveimg here and the message names it. The later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
