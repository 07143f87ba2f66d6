/*
 * Binds the activity_display__letters layout and exposes eleven of its child views as final
 * fields. Among them are the ImageViews back, fav and lang, a TextView title, a RecyclerView, a
 * ViewPager2 and a ShimmerFrameLayout. inflate builds the view tree and hands its root to bind,
 * which looks each child up below the root in the order listed. It constructs the binding only
 * after all eleven are found; if any is absent it throws a NullPointerException carrying that
 * child's resource name.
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

public final class ActivityDisplayLettersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final ImageView lang;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every reference below has been null-checked.
   */
  private ActivityDisplayLettersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout, @NonNull ImageView back,
      @NonNull ImageView fav, @NonNull FrameLayout flAdplaceholder,
      @NonNull RelativeLayout heading, @NonNull ImageView lang, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.back = back;
    this.fav = fav;
    this.flAdplaceholder = flAdplaceholder;
    this.heading = heading;
    this.lang = lang;
    this.recyclerView = recyclerView;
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
  public static ActivityDisplayLettersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_display__letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayLettersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step records id before searching, so whichever lookup comes back null leaves id naming
    // that view. With everything up to heading present but lang absent, the break skips the
    // remaining four lookups and the message names lang.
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
      // ViewBindings.findChildViewById searches the root's children, not the root itself. A root
      // that is not a ViewGroup therefore finds nothing and fails at the first id.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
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

      id = R.id.lang;
      ImageView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // All eleven references are known non-null here. The cast still requires the root to be a
      // RelativeLayout or throws ClassCastException.
      return new ActivityDisplayLettersBinding((RelativeLayout) rootView, adds, adsLayout, back,
          fav, flAdplaceholder, heading, lang, recyclerView, shimmer, title, viewPager);
    }
    // Reached only via a break; the numeric id is converted to its resource name so the error
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
