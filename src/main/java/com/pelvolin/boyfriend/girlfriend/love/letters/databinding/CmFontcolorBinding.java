/*
 * Binds the cm_fontcolor layout, whose six views come in two matching sets, each an image, a
 * relative layout and a card, with the second set's names ending in 2. inflate creates the layout
 * and hands its root to bind. bind finds all six views in a fixed order, stops at the first one
 * that is absent, and builds the binding only when every lookup has succeeded. Once built, the
 * object only holds the references and does no further lookups.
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

public final class CmFontcolorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageColor;

  @NonNull
  public final ImageView bgImageColor2;

  @NonNull
  public final RelativeLayout checkRelColor;

  @NonNull
  public final RelativeLayout checkRelColor2;

  @NonNull
  public final CardView imagemusicCardColor;

  @NonNull
  public final CardView imagemusicCardColor2;

  private CmFontcolorBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImageColor,
      @NonNull ImageView bgImageColor2, @NonNull RelativeLayout checkRelColor,
      @NonNull RelativeLayout checkRelColor2, @NonNull CardView imagemusicCardColor,
      @NonNull CardView imagemusicCardColor2) {
    this.rootView = rootView;
    this.bgImageColor = bgImageColor;
    this.bgImageColor2 = bgImageColor2;
    this.checkRelColor = checkRelColor;
    this.checkRelColor2 = checkRelColor2;
    this.imagemusicCardColor = imagemusicCardColor;
    this.imagemusicCardColor2 = imagemusicCardColor2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, so callers can add it to a hierarchy or set it
    // as content.
    return rootView;
  }

  @NonNull
  public static CmFontcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; adding it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFontcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so this call returns the layout's own root,
    // never parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.cm_fontcolor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null parent and attachToParent true this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFontcolorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is assigned before each search so that the failure path
      // below can report it.
      id = R.id.bgImage_color;
      ImageView bgImageColor = ViewBindings.findChildViewById(rootView, id);
      if (bgImageColor == null) {
        break missingId;
      }

      id = R.id.bgImage_color2;
      ImageView bgImageColor2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImageColor2 == null) {
        break missingId;
      }

      id = R.id.checkRel_color;
      RelativeLayout checkRelColor = ViewBindings.findChildViewById(rootView, id);
      if (checkRelColor == null) {
        break missingId;
      }

      id = R.id.checkRel_color2;
      RelativeLayout checkRelColor2 = ViewBindings.findChildViewById(rootView, id);
      if (checkRelColor2 == null) {
        break missingId;
      }

      id = R.id.imagemusic_card_color;
      CardView imagemusicCardColor = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCardColor == null) {
        break missingId;
      }

      id = R.id.imagemusic_card_color2;
      CardView imagemusicCardColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCardColor2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // six children were found.
      return new CmFontcolorBinding((LinearLayout) rootView, bgImageColor, bgImageColor2,
          checkRelColor, checkRelColor2, imagemusicCardColor, imagemusicCardColor2);
    }
    // getResourceName turns the int id into a readable name; for example, a missing
    // imagemusic_card_color2 after five successful lookups gives a message ending in
    // id/imagemusic_card_color2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
