/*
 * Gives typed, non-null access to the six required child views of the activity_giffavorite layout,
 * among them a RecyclerView, a TextView and a ShimmerFrameLayout. Both inflate overloads pass the
 * inflated root to bind, which looks up each child in turn. bind builds the binding only when all
 * are present and otherwise throws a NullPointerException naming the first absent one.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityGiffavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView gifviewRecyclerview;

  @NonNull
  public final TextView lblgifFavoriteEmpty;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ActivityGiffavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView gifviewRecyclerview,
      @NonNull TextView lblgifFavoriteEmpty, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.gifviewRecyclerview = gifviewRecyclerview;
    this.lblgifFavoriteEmpty = lblgifFavoriteEmpty;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiffavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiffavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, while the parent still
    // provides layout params. The manual addView attaches only on request and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_giffavorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiffavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Because id is assigned before each search, a null result breaks out with id identifying that
    // view. For example, a layout lacking shimmer but holding the five earlier children produces a
    // message naming shimmer.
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

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // The resource id gifview_recyclerview maps to the field gifviewRecyclerview. An error
      // message names the resource id, not the field.
      id = R.id.gifview_recyclerview;
      RecyclerView gifviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gifviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.lblgifFavoriteEmpty;
      TextView lblgifFavoriteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lblgifFavoriteEmpty == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only with all six children found. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityGiffavoriteBinding((RelativeLayout) rootView, adds, adsLayout,
          flAdplaceholder, gifviewRecyclerview, lblgifFavoriteEmpty, shimmer);
    }
    // Converts the last assigned id into its resource name so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
