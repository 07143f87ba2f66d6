/*
 * Binds the cm_fragment_fontcolor layout, a FrameLayout root holding one RecyclerView,
 * fontColorReycler. inflate creates the layout and passes the root to bind, which wraps both views
 * only if the RecyclerView is present and throws otherwise.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmFragmentFontcolorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fontColorReycler;

  /**
   * Private, so the only way to get an instance is through bind's check.
   */
  private CmFragmentFontcolorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fontColorReycler) {
    this.rootView = rootView;
    this.fontColorReycler = fontColorReycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentFontcolorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentFontcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.cm_fragment_fontcolor, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentFontcolorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.fontColorReycler;
      RecyclerView fontColorReycler = ViewBindings.findChildViewById(rootView, id);
      if (fontColorReycler == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CmFragmentFontcolorBinding((FrameLayout) rootView, fontColorReycler);
    }
    // The only lookup is fontColorReycler, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
