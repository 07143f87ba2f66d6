/*
 * Wraps the lovestories_show layout, exposing its RelativeLayout root and seven descendant views
 * as typed fields. Both inflate methods inflate without attaching, optionally add the root to the
 * given parent, and then hand it to bind. bind looks the seven ids up in field order and builds an
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class LovestoriesShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView load;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Private; bind calls it only after all seven lookups returned a view, so no field is ever null.
   */
  private LovestoriesShowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull RelativeLayout btn,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView load,
      @NonNull RecyclerView recycler, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.btn = btn;
    this.flAdplaceholder = flAdplaceholder;
    this.load = load;
    this.recycler = recycler;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovestoriesShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovestoriesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so a non-null parent only shapes the root's layout
    // params; attaching is done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lovestories_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovestoriesShowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id left on the failing id, skipping the return
    // below.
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

      id = R.id.btn;
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.load;
      ImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root class throws ClassCastException
      // here.
      return new LovestoriesShowBinding((RelativeLayout) rootView, adds, adsLayout, btn,
          flAdplaceholder, load, recycler, shimmer);
    }
    // Example: if recycler is missing, id holds R.id.recycler, the message names it, and shimmer
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
