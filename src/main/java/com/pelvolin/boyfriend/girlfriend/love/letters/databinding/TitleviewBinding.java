/*
 * Binds the titleview layout, a RelativeLayout root holding one required title TextView. inflate
 * creates the tree and bind checks for the text view, throwing with its resource name if it is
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

public final class TitleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titletxt;

  private TitleviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView titletxt) {
    this.rootView = rootView;
    this.titletxt = titletxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.titleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titletxt;
      // findChildViewById searches the root's descendants only, so titletxt cannot be the root
      // itself.
      TextView titletxt = ViewBindings.findChildViewById(rootView, id);
      if (titletxt == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new TitleviewBinding((RelativeLayout) rootView, titletxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
