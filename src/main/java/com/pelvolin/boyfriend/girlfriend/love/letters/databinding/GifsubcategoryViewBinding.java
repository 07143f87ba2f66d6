/*
 * Binds a tree from R.layout.gifsubcategory_view, whose root must be a CardView, and exposes its
 * two TextViews. bind checks both ids and throws naming the first one absent; otherwise it builds
 * the instance through the private constructor.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class GifsubcategoryViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found under R.id.subcategory_textview. The other field uses R.id.subcategorycount_textview,
   * and both are TextView, so swapping them in the constructor call would compile.
   */
  @NonNull
  public final TextView subcategoryTextview;

  @NonNull
  public final TextView subcategorycountTextview;

  private GifsubcategoryViewBinding(@NonNull CardView rootView,
      @NonNull TextView subcategoryTextview, @NonNull TextView subcategorycountTextview) {
    this.rootView = rootView;
    this.subcategoryTextview = subcategoryTextview;
    this.subcategorycountTextview = subcategorycountTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifsubcategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifsubcategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gifsubcategory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifsubcategoryViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Only two lookups: if subcategory_textview is absent, the second is never tried, and id still
    // holds R.id.subcategory_textview when control leaves the block.
    missingId: {
      id = R.id.subcategory_textview;
      TextView subcategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTextview == null) {
        break missingId;
      }

      id = R.id.subcategorycount_textview;
      TextView subcategorycountTextview = ViewBindings.findChildViewById(rootView, id);
      if (subcategorycountTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new GifsubcategoryViewBinding((CardView) rootView, subcategoryTextview,
          subcategorycountTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
