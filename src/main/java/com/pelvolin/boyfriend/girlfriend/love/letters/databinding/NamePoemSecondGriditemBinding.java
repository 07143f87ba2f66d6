/*
 * Wraps the name_poem_second_griditem layout, exposing its RelativeLayout root and three
 * descendant views as typed fields. The inflate methods inflate it, optionally attach it, and call
 * bind, which looks up add1, categoryimg and locklayout in that order. A missing id stops bind
 * with a NullPointerException naming it; otherwise the instance is built with every field
 * non-null.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class NamePoemSecondGriditemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView categoryimg;

  @NonNull
  public final RelativeLayout locklayout;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private NamePoemSecondGriditemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView categoryimg, @NonNull RelativeLayout locklayout) {
    this.rootView = rootView;
    this.add1 = add1;
    this.categoryimg = categoryimg;
    this.locklayout = locklayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.name_poem_second_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePoemSecondGriditemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id on the failing id, skipping the return.
    missingId: {
      id = R.id.add1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.categoryimg;
      ImageView categoryimg = ViewBindings.findChildViewById(rootView, id);
      if (categoryimg == null) {
        break missingId;
      }

      id = R.id.locklayout;
      RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
      if (locklayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NamePoemSecondGriditemBinding((RelativeLayout) rootView, add1, categoryimg,
          locklayout);
    }
    // Example: if categoryimg is missing, id holds R.id.categoryimg and locklayout is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
