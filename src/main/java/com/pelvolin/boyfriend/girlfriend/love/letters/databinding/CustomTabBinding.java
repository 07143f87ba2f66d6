/*
 * Inflates the custom_tab layout and binds its RelativeLayout root and its tab_text TextView to
 * final fields; bind finds the child by id and throws a NullPointerException naming it if it is
 * absent.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Holds two references set once in the private constructor and offers no behavior beyond exposing
 * them.
 */
public final class CustomTabBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the cast in bind fails on a root of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabText;

  private CustomTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    // A null parent cannot be combined with attachToParent true, as addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view with a RelativeLayout root and a tab_text descendant, whichever way it was
   * inflated.
   */
  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // tab_text is the only lookup, so a failure here always reports that id.
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only if tab_text was found.
      return new CustomTabBinding((RelativeLayout) rootView, tabText);
    }
    // id is set to R.id.tab_text before the only lookup, so it is assigned on every path that
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
