/*
 * Binds the cm_fragment_bgblur layout, giving callers typed access to three blur-named views (a
 * relative layout, a SeekBar and a TextView), three border-named views of the same kinds, and a
 * RecyclerView. inflate creates the tree from the layout resource, and bind resolves all seven
 * views under the FrameLayout root. A binding is constructed only when every view is found;
 * otherwise bind throws, naming the first missing id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmFragmentBgblurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bgblurRelative;

  @NonNull
  public final SeekBar blurSeekbar;

  @NonNull
  public final TextView blurText;

  @NonNull
  public final RecyclerView borderColorRecycler;

  @NonNull
  public final RelativeLayout borderRelative;

  @NonNull
  public final SeekBar borderSeekbar;

  @NonNull
  public final TextView borderText;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private CmFragmentBgblurBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bgblurRelative, @NonNull SeekBar blurSeekbar,
      @NonNull TextView blurText, @NonNull RecyclerView borderColorRecycler,
      @NonNull RelativeLayout borderRelative, @NonNull SeekBar borderSeekbar,
      @NonNull TextView borderText) {
    this.rootView = rootView;
    this.bgblurRelative = bgblurRelative;
    this.blurSeekbar = blurSeekbar;
    this.blurText = blurText;
    this.borderColorRecycler = borderColorRecycler;
    this.borderRelative = borderRelative;
    this.borderSeekbar = borderSeekbar;
    this.borderText = borderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the FrameLayout handed to bind, never a wrapper.
    return rootView;
  }

  @NonNull
  public static CmFragmentBgblurBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentBgblurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root even when parent
    // is given; parent contributes only layout params.
    View root = inflater.inflate(R.layout.cm_fragment_bgblur, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmFragmentBgblurBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.bgblur_relative;
      RelativeLayout bgblurRelative = ViewBindings.findChildViewById(rootView, id);
      if (bgblurRelative == null) {
        break missingId;
      }

      id = R.id.blurSeekbar;
      SeekBar blurSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (blurSeekbar == null) {
        break missingId;
      }

      id = R.id.blurText;
      TextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails the implicit cast with
      // ClassCastException instead of taking the missing-view path.
      id = R.id.borderColorRecycler;
      RecyclerView borderColorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (borderColorRecycler == null) {
        break missingId;
      }

      id = R.id.border_relative;
      RelativeLayout borderRelative = ViewBindings.findChildViewById(rootView, id);
      if (borderRelative == null) {
        break missingId;
      }

      id = R.id.borderSeekbar;
      SeekBar borderSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (borderSeekbar == null) {
        break missingId;
      }

      id = R.id.borderText;
      TextView borderText = ViewBindings.findChildViewById(rootView, id);
      if (borderText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new CmFragmentBgblurBinding((FrameLayout) rootView, bgblurRelative, blurSeekbar,
          blurText, borderColorRecycler, borderRelative, borderSeekbar, borderText);
    }
    // For example, if the first six views are found and borderText is not, id is R.id.borderText
    // and the message ends in id/borderText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
