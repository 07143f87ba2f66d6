/*
 * Holds typed references to seven views in a tree built from R.layout.generatored_love_letter,
 * whose root must be a RelativeLayout. inflate builds the tree and passes its root to bind. bind
 * looks up each id in turn and throws on the first one absent; otherwise it hands all seven views
 * to the private constructor, so every field of an instance is non-null.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class GeneratoredLoveLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * copyBtn, refreshBtn, saveBtn and shareBtn are typed as LinearLayout, so only View and
   * LinearLayout methods can be reached through them.
   */
  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout shareBtn;

  /**
   * Only bind calls this. backBtn and imageView are both ImageView, and five parameters are
   * LinearLayout, so reordered arguments would compile silently.
   */
  private GeneratoredLoveLetterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout copyBtn, @NonNull ImageView imageView,
      @NonNull LinearLayout layout, @NonNull LinearLayout refreshBtn,
      @NonNull LinearLayout saveBtn, @NonNull LinearLayout shareBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.copyBtn = copyBtn;
    this.imageView = imageView;
    this.layout = layout;
    this.refreshBtn = refreshBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneratoredLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratoredLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, but attaching is done separately; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.generatored_love_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneratoredLoveLetterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // A break lands after this block with id naming the failed lookup; falling through to the
    // return means all seven views were found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      LinearLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every lookup has
      // passed.
      return new GeneratoredLoveLetterBinding((RelativeLayout) rootView, backBtn, copyBtn, imageView,
          layout, refreshBtn, saveBtn, shareBtn);
    }
    // Example: if saveBtn is missing, the five lookups before it pass and id holds R.id.saveBtn
    // when the break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
