/*
 * Turns the activity_gifview layout into a typed holder of its views. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind finds five required descendants by ID
 * and stores them, with the root, in final fields. bind also works on a tree inflated elsewhere. A
 * missing child stops construction with an exception naming the resource, so a returned object
 * never holds a null view.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityGifviewBinding implements ViewBinding {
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
  public final ShimmerFrameLayout shimmer;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private ActivityGifviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView gifviewRecyclerview, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.gifviewRecyclerview = gifviewRecyclerview;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the layout root rather than the parent. A non-null
    // parent still supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_gifview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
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

      id = R.id.gifview_recyclerview;
      RecyclerView gifviewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gifviewRecyclerview == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityGifviewBinding((RelativeLayout) rootView, adds, adsLayout,
          flAdplaceholder, gifviewRecyclerview, shimmer);
    }
    // Reached only through a break, with id left at the lookup that failed; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
