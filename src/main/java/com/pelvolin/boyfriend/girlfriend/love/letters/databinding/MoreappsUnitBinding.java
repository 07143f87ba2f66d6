/*
 * Wraps the moreapps_unit layout, whose LinearLayout root is itself exposed as adUnit alongside
 * six descendant views. The inflate methods inflate the layout, optionally attach it, and pass the
 * root to bind. bind takes adUnit directly from the root, then looks up the six remaining ids in
 * order, throwing a NullPointerException naming the first missing one or else building the
 * instance.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class MoreappsUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, since bind assigns both from one view; setting properties on
   * either affects the other.
   */
  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final ImageView moreAppsAdImg;

  @NonNull
  public final ImageView moreAppsIcon;

  @NonNull
  public final TextView moreAppsName;

  @NonNull
  public final TextView moreAppsShortDesc;

  @NonNull
  public final Button moreappsBtn;

  @NonNull
  public final ImageView moreappsImage;

  private MoreappsUnitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit,
      @NonNull ImageView moreAppsAdImg, @NonNull ImageView moreAppsIcon,
      @NonNull TextView moreAppsName, @NonNull TextView moreAppsShortDesc,
      @NonNull Button moreappsBtn, @NonNull ImageView moreappsImage) {
    this.rootView = rootView;
    this.adUnit = adUnit;
    this.moreAppsAdImg = moreAppsAdImg;
    this.moreAppsIcon = moreAppsIcon;
    this.moreAppsName = moreAppsName;
    this.moreAppsShortDesc = moreAppsShortDesc;
    this.moreappsBtn = moreappsBtn;
    this.moreappsImage = moreappsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that adUnit holds.
    return rootView;
  }

  @NonNull
  public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreappsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; with attachToParent true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.moreapps_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreappsUnitBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // adUnit is the root itself, so it is taken by cast rather than by a child lookup, which
      // searches below the root; a non-LinearLayout root throws ClassCastException here before any
      // lookup runs.
      LinearLayout adUnit = (LinearLayout) rootView;

      id = R.id.moreAppsAdImg;
      ImageView moreAppsAdImg = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsAdImg == null) {
        break missingId;
      }

      id = R.id.moreAppsIcon;
      ImageView moreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsIcon == null) {
        break missingId;
      }

      id = R.id.moreAppsName;
      TextView moreAppsName = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsName == null) {
        break missingId;
      }

      id = R.id.moreAppsShortDesc;
      TextView moreAppsShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsShortDesc == null) {
        break missingId;
      }

      id = R.id.moreappsBtn;
      Button moreappsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreappsBtn == null) {
        break missingId;
      }

      id = R.id.moreappsImage;
      ImageView moreappsImage = ViewBindings.findChildViewById(rootView, id);
      if (moreappsImage == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, giving the same object as adUnit.
      return new MoreappsUnitBinding((LinearLayout) rootView, adUnit, moreAppsAdImg, moreAppsIcon,
          moreAppsName, moreAppsShortDesc, moreappsBtn, moreappsImage);
    }
    // Example: if moreAppsName is missing after both image views were found, id holds
    // R.id.moreAppsName and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
