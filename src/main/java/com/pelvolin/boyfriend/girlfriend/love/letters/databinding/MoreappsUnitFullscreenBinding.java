/*
 * Wraps the moreapps_unit_fullscreen layout, which has a RelativeLayout root and exposes seven
 * descendant views. The inflate methods inflate the layout, optionally attach it to a parent, and
 * call bind. bind looks up all seven ids in field order, starting with adUnit, and builds the
 * instance only when every one is found, otherwise throwing a NullPointerException naming the
 * first missing id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class MoreappsUnitFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the non-fullscreen binding's adUnit, this one is a descendant of the root, not the root
   * itself, so it is found by id and can be missing.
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

  /**
   * Private; bind calls it only once all seven lookups succeeded.
   */
  private MoreappsUnitFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adUnit, @NonNull ImageView moreAppsAdImg,
      @NonNull ImageView moreAppsIcon, @NonNull TextView moreAppsName,
      @NonNull TextView moreAppsShortDesc, @NonNull Button moreappsBtn,
      @NonNull ImageView moreappsImage) {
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
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, not adUnit, so code that treats getRoot as the ad container
    // gets the outer layout here.
    return rootView;
  }

  @NonNull
  public static MoreappsUnitFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreappsUnitFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.moreapps_unit_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreappsUnitFullscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // adUnit is checked first, so a layout lacking it reports adUnit even if other ids are also
      // missing.
      id = R.id.adUnit;
      LinearLayout adUnit = ViewBindings.findChildViewById(rootView, id);
      if (adUnit == null) {
        break missingId;
      }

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

      // The cast requires the root to be a RelativeLayout; another class throws ClassCastException
      // here.
      return new MoreappsUnitFullscreenBinding((RelativeLayout) rootView, adUnit, moreAppsAdImg,
          moreAppsIcon, moreAppsName, moreAppsShortDesc, moreappsBtn, moreappsImage);
    }
    // Example: with adUnit present but moreAppsAdImg absent, id holds R.id.moreAppsAdImg, which
    // the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
