/*
 * Collects the views of the activity_name_poem_second layout into a holder with final fields.
 * inflate produces the tree and forwards its root to bind. bind resolves ten IDs in field order
 * beneath that root and only then calls the private constructor. On the first unresolved ID bind
 * throws, so no partly filled object is ever created.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityNamePoemSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adds, ads and adsLayout are three distinct IDs: adds is a RelativeLayout, while ads and
   * adsLayout are both LinearLayouts.
   */
  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final GridView bggrid;

  @NonNull
  public final EditText editname;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button resultbtn;

  @NonNull
  public final TextView selectbg;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView txtname;

  /**
   * ads and adsLayout are both LinearLayouts, and selectbg and txtname are both TextViews. A swap
   * within either pair in bind's call compiles and binds the wrong view.
   */
  private ActivityNamePoemSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adds, @NonNull LinearLayout ads, @NonNull LinearLayout adsLayout,
      @NonNull GridView bggrid, @NonNull EditText editname, @NonNull FrameLayout flAdplaceholder,
      @NonNull Button resultbtn, @NonNull TextView selectbg, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView txtname) {
    this.rootView = rootView;
    this.adds = adds;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.bggrid = bggrid;
    this.editname = editname;
    this.flAdplaceholder = flAdplaceholder;
    this.resultbtn = resultbtn;
    this.selectbg = selectbg;
    this.shimmer = shimmer;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNamePoemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, as the inflater has no container
    // to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNamePoemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not parent; a non-null parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_name_poem_second, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNamePoemSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adds;
      RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.bggrid;
      // bggrid must be a GridView; a view with this ID of another class throws ClassCastException
      // here instead of reaching the missing-view path.
      GridView bggrid = ViewBindings.findChildViewById(rootView, id);
      if (bggrid == null) {
        break missingId;
      }

      id = R.id.editname;
      EditText editname = ViewBindings.findChildViewById(rootView, id);
      if (editname == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.resultbtn;
      Button resultbtn = ViewBindings.findChildViewById(rootView, id);
      if (resultbtn == null) {
        break missingId;
      }

      id = R.id.selectbg;
      TextView selectbg = ViewBindings.findChildViewById(rootView, id);
      if (selectbg == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Example: with every view present except txtname, nine lookups succeed and the message
      // names the txtname resource.
      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityNamePoemSecondBinding((RelativeLayout) rootView, adds, ads, adsLayout,
          bggrid, editname, flAdplaceholder, resultbtn, selectbg, shimmer, txtname);
    }
    // id is whatever was assigned just before the break; getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
