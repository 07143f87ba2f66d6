/*
 * Binds the cm_fontitem layout, whose RelativeLayout root holds one TextView, sampleText; inflate
 * builds the layout and bind checks that the text view is present before wrapping both.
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

public final class CmFontitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sampleText;

  private CmFontitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView sampleText) {
    this.rootView = rootView;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFontitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFontitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, with parent used only as a source of layout
    // params, so bind gets the RelativeLayout itself rather than parent.
    View root = inflater.inflate(R.layout.cm_fontitem, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch; the one-argument overload never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFontitemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.sampleText;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new CmFontitemBinding((RelativeLayout) rootView, sampleText);
    }
    // Reached only when sampleText is absent, so id here is always R.id.sampleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
