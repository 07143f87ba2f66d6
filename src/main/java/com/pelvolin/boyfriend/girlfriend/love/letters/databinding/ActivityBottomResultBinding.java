/*
 * Holds the views of the activity_bottom_result layout as final fields, so callers use them
 * without repeated lookups. Both inflate overloads end in bind, which finds the eight required
 * children by id in a fixed order. It then either builds the object through the private
 * constructor or throws an exception naming the first id it could not find. getRoot returns the
 * layout's root, which bind requires to be a RelativeLayout.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityBottomResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView bgimg;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView savebtn;

  @NonNull
  public final LinearLayout savenshare;

  @NonNull
  public final ImageView sharebtn;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ActivityBottomResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull ImageView bgimg,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView savebtn,
      @NonNull LinearLayout savenshare, @NonNull ImageView sharebtn,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.bgimg = bgimg;
    this.flAdplaceholder = flAdplaceholder;
    this.savebtn = savebtn;
    this.savenshare = savenshare;
    this.sharebtn = sharebtn;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because with attachToRoot true LayoutInflater returns
    // the parent instead of the layout root. The parent is still passed so the root gets layout
    // params that fit it. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_bottom_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. If adds
    // is found but adsLayout is not, the message names adsLayout and no later ids are searched.
    // Only the return at the end of the block leaves it without a break.
    missingId: {
      id = R.id.adds;
      RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.bgimg;
      ImageView bgimg = ViewBindings.findChildViewById(rootView, id);
      if (bgimg == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.savebtn;
      ImageView savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.savenshare;
      LinearLayout savenshare = ViewBindings.findChildViewById(rootView, id);
      if (savenshare == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound layout's root is not a RelativeLayout,
      // even when every child was found.
      return new ActivityBottomResultBinding((RelativeLayout) rootView, adds, adsLayout, bgimg,
          flAdplaceholder, savebtn, savenshare, sharebtn, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
