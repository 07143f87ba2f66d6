/*
 * Binds the cm_moreappitem layout, whose root is a CardView, to public final fields for an icon,
 * two TextViews, nested layouts and cards. inflate produces the tree from the resource, and bind
 * fills each field by finding children by id. The exception is the root card, which bind reuses
 * instead of looking it up. Because moreappsCard is the root itself, that field and getRoot return
 * the same CardView object.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmMoreappitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMoreapp;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final CardView moreappsCard;

  @NonNull
  public final RelativeLayout moreappsRel;

  /**
   * A second CardView found inside the root, separate from moreappsCard.
   */
  @NonNull
  public final CardView moreiconCard;

  @NonNull
  public final TextView textMoreappdesc;

  @NonNull
  public final TextView textMoreappname;

  @NonNull
  public final RelativeLayout textRelative;

  private CmMoreappitemBinding(@NonNull CardView rootView, @NonNull ImageView imgMoreapp,
      @NonNull CardView moreappsCard, @NonNull RelativeLayout moreappsRel,
      @NonNull CardView moreiconCard, @NonNull TextView textMoreappdesc,
      @NonNull TextView textMoreappname, @NonNull RelativeLayout textRelative) {
    this.rootView = rootView;
    this.imgMoreapp = imgMoreapp;
    this.moreappsCard = moreappsCard;
    this.moreappsRel = moreappsRel;
    this.moreiconCard = moreiconCard;
    this.textMoreappdesc = textMoreappdesc;
    this.textMoreappname = textMoreappname;
    this.textRelative = textRelative;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMoreappitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmMoreappitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the CardView root as the return value. Adding it to a parent is
    // left to the check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.cm_moreappitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMoreappitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.img_moreapp;
      ImageView imgMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreapp == null) {
        break missingId;
      }

      // The child lookup searches only below rootView and cannot return the root, so the root is
      // taken by cast and needs no null check. A root that is not a CardView throws
      // ClassCastException here.
      CardView moreappsCard = (CardView) rootView;

      // id changes only before lookups, so after the root step it moves straight to the next
      // child's id.
      id = R.id.moreapps_rel;
      RelativeLayout moreappsRel = ViewBindings.findChildViewById(rootView, id);
      if (moreappsRel == null) {
        break missingId;
      }

      id = R.id.moreicon_card;
      CardView moreiconCard = ViewBindings.findChildViewById(rootView, id);
      if (moreiconCard == null) {
        break missingId;
      }

      id = R.id.text_moreappdesc;
      TextView textMoreappdesc = ViewBindings.findChildViewById(rootView, id);
      if (textMoreappdesc == null) {
        break missingId;
      }

      id = R.id.text_moreappname;
      TextView textMoreappname = ViewBindings.findChildViewById(rootView, id);
      if (textMoreappname == null) {
        break missingId;
      }

      id = R.id.text_relative;
      RelativeLayout textRelative = ViewBindings.findChildViewById(rootView, id);
      if (textRelative == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and moreappsCard, passed alongside it, is the
      // same reference.
      return new CmMoreappitemBinding((CardView) rootView, imgMoreapp, moreappsCard, moreappsRel,
          moreiconCard, textMoreappdesc, textMoreappname, textRelative);
    }
    // For example, if text_moreappname is absent while every earlier id resolved, id is
    // R.id.text_moreappname here and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
