/*
 * Binds the cm_fragment_bgimages layout, exposing a RecyclerView and a HorizontalScrollView found
 * under its FrameLayout root. inflate creates the layout and forwards the root to bind. bind
 * checks the RecyclerView first and the scroll view second, so a layout lacking both reports
 * bgImgsReycler.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmFragmentBgimagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bgImgsReycler;

  @NonNull
  public final HorizontalScrollView bgScrollview;

  private CmFragmentBgimagesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bgImgsReycler, @NonNull HorizontalScrollView bgScrollview) {
    this.rootView = rootView;
    this.bgImgsReycler = bgImgsReycler;
    this.bgScrollview = bgScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentBgimagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentBgimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout root, which bind casts; attaching,
    // when asked for, happens afterwards.
    View root = inflater.inflate(R.layout.cm_fragment_bgimages, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentBgimagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.bgImgsReycler;
      RecyclerView bgImgsReycler = ViewBindings.findChildViewById(rootView, id);
      if (bgImgsReycler == null) {
        break missingId;
      }

      // Runs only after bgImgsReycler was found; if this lookup fails, the message names
      // bg_Scrollview.
      id = R.id.bg_Scrollview;
      HorizontalScrollView bgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgScrollview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CmFragmentBgimagesBinding((FrameLayout) rootView, bgImgsReycler, bgScrollview);
    }
    // id is the id of whichever of the two lookups failed, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
