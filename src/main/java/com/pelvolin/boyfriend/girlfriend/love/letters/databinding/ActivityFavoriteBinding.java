/*
 * Wraps the activity_favorite layout, holding ten required child views including a RecyclerView, a
 * ViewPager2, two TextViews and a ShimmerFrameLayout. inflate produces the view tree and bind
 * resolves every child in a fixed order, creating the binding through the private constructor only
 * when all ten exist. A single missing child aborts the whole bind with a NullPointerException
 * that names it. The root must be a RelativeLayout, which getRoot then returns typed as such.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView favRecyclerView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView lblFavoriteEmpty;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, so each argument has already been found and checked for null.
   */
  private ActivityFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull ImageView back,
      @NonNull RecyclerView favRecyclerView, @NonNull FrameLayout flAdplaceholder,
      @NonNull RelativeLayout heading, @NonNull TextView lblFavoriteEmpty,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.back = back;
    this.favRecyclerView = favRecyclerView;
    this.flAdplaceholder = flAdplaceholder;
    this.heading = heading;
    this.lblFavoriteEmpty = lblFavoriteEmpty;
    this.shimmer = shimmer;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The
    // parent, if given, still supplies layout params, and addView attaches the root only when
    // attachToParent is true. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so when a lookup returns null the break carries that id
    // out of the block. The lookups after it are skipped, and only the first missing view in this
    // order is ever reported.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The resource id is fav_recyclerView while the field is favRecyclerView. If this lookup
      // fails, the message shows the resource id form.
      id = R.id.fav_recyclerView;
      RecyclerView favRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Found like every other child and must exist, though nothing in this class changes its
      // visibility or text.
      id = R.id.lblFavoriteEmpty;
      TextView lblFavoriteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lblFavoriteEmpty == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityFavoriteBinding((RelativeLayout) rootView, adds, adsLayout, back,
          favRecyclerView, flAdplaceholder, heading, lblFavoriteEmpty, shimmer, title, viewPager);
    }
    // getResourceName maps the numeric id back to its full resource name, so the error text says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
