/*
 * Binds the cm_fragment_alignment layout, whose FrameLayout root holds ten required views: a
 * LinearLayout, three alignment images, a SeekBar with a TextView for size and another pair for
 * shadow, and two relative layouts. inflate produces the view tree and passes its root to bind,
 * which looks up the ten views by id in a fixed order. The first absent view stops the search and
 * becomes a NullPointerException naming that id. Only when all ten are found does the private
 * constructor run, so every public field of a built binding is non-null.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmFragmentAlignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alignRelative;

  @NonNull
  public final ImageView centeralignImage;

  @NonNull
  public final ImageView leftalignImage;

  @NonNull
  public final ImageView rightalignImage;

  @NonNull
  public final SeekBar shadowSeekbar;

  @NonNull
  public final TextView shadowText;

  @NonNull
  public final SeekBar sizeSeekbar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RelativeLayout textshadowRelative;

  @NonNull
  public final RelativeLayout textsizeRelative;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private CmFragmentAlignmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alignRelative, @NonNull ImageView centeralignImage,
      @NonNull ImageView leftalignImage, @NonNull ImageView rightalignImage,
      @NonNull SeekBar shadowSeekbar, @NonNull TextView shadowText, @NonNull SeekBar sizeSeekbar,
      @NonNull TextView sizeText, @NonNull RelativeLayout textshadowRelative,
      @NonNull RelativeLayout textsizeRelative) {
    this.rootView = rootView;
    this.alignRelative = alignRelative;
    this.centeralignImage = centeralignImage;
    this.leftalignImage = leftalignImage;
    this.rightalignImage = rightalignImage;
    this.shadowSeekbar = shadowSeekbar;
    this.shadowText = shadowText;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeText = sizeText;
    this.textshadowRelative = textshadowRelative;
    this.textsizeRelative = textsizeRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given, typed more narrowly than the interface's View.
    return rootView;
  }

  @NonNull
  public static CmFragmentAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root; attachment is handled below so
    // that bind never receives parent.
    View root = inflater.inflate(R.layout.cm_fragment_alignment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentAlignmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Only the first absent view is reported; for example, with both centeralign_image and
      // leftalign_image missing, the error names centeralign_image and the later lookups never
      // run.
      id = R.id.align_relative;
      LinearLayout alignRelative = ViewBindings.findChildViewById(rootView, id);
      if (alignRelative == null) {
        break missingId;
      }

      id = R.id.centeralign_image;
      ImageView centeralignImage = ViewBindings.findChildViewById(rootView, id);
      if (centeralignImage == null) {
        break missingId;
      }

      id = R.id.leftalign_image;
      ImageView leftalignImage = ViewBindings.findChildViewById(rootView, id);
      if (leftalignImage == null) {
        break missingId;
      }

      id = R.id.rightalign_image;
      ImageView rightalignImage = ViewBindings.findChildViewById(rootView, id);
      if (rightalignImage == null) {
        break missingId;
      }

      id = R.id.shadowSeekbar;
      // findChildViewById returns a generic type, so a view with this id that is not a SeekBar
      // fails the assignment with ClassCastException instead of taking the missing-view path.
      SeekBar shadowSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (shadowSeekbar == null) {
        break missingId;
      }

      id = R.id.shadowText;
      TextView shadowText = ViewBindings.findChildViewById(rootView, id);
      if (shadowText == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      SeekBar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textshadow_relative;
      RelativeLayout textshadowRelative = ViewBindings.findChildViewById(rootView, id);
      if (textshadowRelative == null) {
        break missingId;
      }

      id = R.id.textsize_relative;
      RelativeLayout textsizeRelative = ViewBindings.findChildViewById(rootView, id);
      if (textsizeRelative == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new CmFragmentAlignmentBinding((FrameLayout) rootView, alignRelative, centeralignImage,
          leftalignImage, rightalignImage, shadowSeekbar, shadowText, sizeSeekbar, sizeText,
          textshadowRelative, textsizeRelative);
    }
    // id holds the id of the lookup that just failed, which getResourceName renders as a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
