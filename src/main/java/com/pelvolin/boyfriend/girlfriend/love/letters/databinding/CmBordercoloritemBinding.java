/*
 * Holds the views of the cm_bordercoloritem layout as typed fields, so callers reach its image,
 * relative layout and card without searching for them again. Callers either inflate the layout,
 * which then runs bind on the new root, or pass an existing root to bind directly. Both paths end
 * in the private constructor, so a binding exists only after all three views have been found.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmBordercoloritemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout checkRel;

  @NonNull
  public final CardView imagemusicCard;

  private CmBordercoloritemBinding(@NonNull LinearLayout rootView, @NonNull ImageView borderImage,
      @NonNull RelativeLayout checkRel, @NonNull CardView imagemusicCard) {
    this.rootView = rootView;
    this.borderImage = borderImage;
    this.checkRel = checkRel;
    this.imagemusicCard = imagemusicCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmBordercoloritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmBordercoloritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent supply layout params for the root, and the
    // inflater then returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cm_bordercoloritem, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException; the one-argument inflate passes false, so it never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmBordercoloritemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.borderImage;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.checkRel;
      RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
      if (checkRel == null) {
        break missingId;
      }

      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CmBordercoloritemBinding((LinearLayout) rootView, borderImage, checkRel,
          imagemusicCard);
    }
    // id still holds the lookup that failed, because each step sets it before searching; for
    // example, if borderImage is found but checkRel is not, the message names checkRel's resource
    // in package:id/checkRel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
