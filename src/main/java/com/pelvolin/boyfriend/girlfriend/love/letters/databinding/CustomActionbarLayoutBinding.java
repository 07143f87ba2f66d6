/*
 * Inflates the custom_actionbar_layout layout and binds its LinearLayout root and one TextView to
 * final fields; bind finds that single child by id and throws a NullPointerException naming it if
 * absent.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * The smallest shape a binding here takes: one root and one child, set once in the private
 * constructor.
 */
public final class CustomActionbarLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  private CustomActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and no attachment, giving the root no parent layout params.
   */
  @NonNull
  public static CustomActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the new root itself, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.custom_actionbar_layout, parent, false);
    // parent must be non-null when attaching, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere if it has a LinearLayout root and an action_bar_title view.
   */
  @NonNull
  public static CustomActionbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // With one lookup, the break can only come from action_bar_title, so the message always names
    // it.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // Reached only when the title view was found, so the binding never holds a null field.
      return new CustomActionbarLayoutBinding((LinearLayout) rootView, actionBarTitle);
    }
    // getResourceName gives the readable resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
