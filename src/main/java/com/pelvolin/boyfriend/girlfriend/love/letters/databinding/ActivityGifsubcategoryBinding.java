/*
 * Binds the activity_gifsubcategory layout, exposing five required child views as final fields,
 * among them a ShimmerFrameLayout and a RecyclerView. inflate creates the view tree and bind
 * resolves the children by id in a fixed order. bind calls the private constructor only after all
 * five are found and otherwise throws a NullPointerException naming the first one missing.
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

public final class ActivityGifsubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RecyclerView subcategoryRecyclerview;

  private ActivityGifsubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull ShimmerFrameLayout shimmer,
      @NonNull RecyclerView subcategoryRecyclerview) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.shimmer = shimmer;
    this.subcategoryRecyclerview = subcategoryRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifsubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifsubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The returned view is always the layout root,
    // and it is added to the parent only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_gifsubcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifsubcategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so the break that follows a null result leaves id naming
    // that child. The remaining lookups are skipped and the code after the block turns id into the
    // error message.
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

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The resource id subcategory_recyclerview becomes the field subcategoryRecyclerview. A
      // failure here is reported under the resource id.
      id = R.id.subcategory_recyclerview;
      RecyclerView subcategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryRecyclerview == null) {
        break missingId;
      }

      return new ActivityGifsubcategoryBinding((RelativeLayout) rootView, adds, adsLayout,
          flAdplaceholder, shimmer, subcategoryRecyclerview);
    }
    // Only a break reaches this point. The full resource name of the missing id makes the
    // exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
