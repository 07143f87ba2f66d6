/*
 * Binds the cm_greetcatitem layout, a FrameLayout root with two ImageViews and a RelativeLayout
 * child, to public final fields. The inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind finds the three children by id and builds the binding only when all
 * are present.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmGreetcatitemBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, which is also the view the inflate overload adds to a
   * parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView categoryimage;

  @NonNull
  public final RelativeLayout locklayout;

  private CmGreetcatitemBinding(@NonNull FrameLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView categoryimage, @NonNull RelativeLayout locklayout) {
    this.rootView = rootView;
    this.add1 = add1;
    this.categoryimage = categoryimage;
    this.locklayout = locklayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGreetcatitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGreetcatitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root. Attaching, if asked, is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_greetcatitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGreetcatitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.add1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.categoryimage;
      ImageView categoryimage = ViewBindings.findChildViewById(rootView, id);
      if (categoryimage == null) {
        break missingId;
      }

      id = R.id.locklayout;
      RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
      if (locklayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new CmGreetcatitemBinding((FrameLayout) rootView, add1, categoryimage, locklayout);
    }
    // Reached only through a break, with id still naming the failed lookup. For example, a tree
    // that has add1 and categoryimage but lacks locklayout yields a message ending in locklayout's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
