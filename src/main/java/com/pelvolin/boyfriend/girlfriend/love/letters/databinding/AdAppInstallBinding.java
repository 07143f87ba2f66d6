/*
 * Binds the native app-install ad layout, whose top view is a NativeAdView, to typed references
 * for its icon, call-to-action button, headline, price text and star rating. inflate loads
 * R.layout.ad_app_install and passes the view to bind, which looks up five child ids in order and
 * either builds the binding or throws with the name of the first id it could not find.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class AdAppInstallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView appinstallAppIcon;

  @NonNull
  public final Button appinstallCallToAction;

  @NonNull
  public final TextView appinstallHeadline;

  @NonNull
  public final TextView appinstallPrice;

  @NonNull
  public final RatingBar appinstallStars;

  private AdAppInstallBinding(@NonNull NativeAdView rootView, @NonNull ImageView appinstallAppIcon,
      @NonNull Button appinstallCallToAction, @NonNull TextView appinstallHeadline,
      @NonNull TextView appinstallPrice, @NonNull RatingBar appinstallStars) {
    this.rootView = rootView;
    this.appinstallAppIcon = appinstallAppIcon;
    this.appinstallCallToAction = appinstallCallToAction;
    this.appinstallHeadline = appinstallHeadline;
    this.appinstallPrice = appinstallPrice;
    this.appinstallStars = appinstallStars;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated NativeAdView rather than parent,
    // while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.ad_app_install, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAppInstallBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appinstall_app_icon;
      ImageView appinstallAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (appinstallAppIcon == null) {
        break missingId;
      }

      id = R.id.appinstall_call_to_action;
      Button appinstallCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (appinstallCallToAction == null) {
        break missingId;
      }

      id = R.id.appinstall_headline;
      TextView appinstallHeadline = ViewBindings.findChildViewById(rootView, id);
      if (appinstallHeadline == null) {
        break missingId;
      }

      id = R.id.appinstall_price;
      TextView appinstallPrice = ViewBindings.findChildViewById(rootView, id);
      if (appinstallPrice == null) {
        break missingId;
      }

      id = R.id.appinstall_stars;
      RatingBar appinstallStars = ViewBindings.findChildViewById(rootView, id);
      if (appinstallStars == null) {
        break missingId;
      }

      // rootView must itself be a NativeAdView, or this cast throws ClassCastException even when
      // all five children were found.
      return new AdAppInstallBinding((NativeAdView) rootView, appinstallAppIcon,
          appinstallCallToAction, appinstallHeadline, appinstallPrice, appinstallStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
