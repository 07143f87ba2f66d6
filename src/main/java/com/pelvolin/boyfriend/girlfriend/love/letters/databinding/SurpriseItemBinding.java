/*
 * Binds the surprise_item layout: a CardView root plus a category image, category name and a
 * LinearLayout. The root itself doubles as the category card, so only three views are looked up by
 * id. inflate builds the tree and bind checks the three lookups in order, throwing with the first
 * missing id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class SurpriseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout surprise;

  private SurpriseItemBinding(@NonNull CardView rootView, @NonNull CardView categoryCardView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName,
      @NonNull LinearLayout surprise) {
    this.rootView = rootView;
    this.categoryCardView = categoryCardView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.surprise = surprise;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params; adding to it is done separately and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.surprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurpriseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is taken by casting the root rather than by lookup, since findChildViewById
      // searches only below the root and would never return it; a non-CardView root throws
      // ClassCastException here, before any id check.
      CardView categoryCardView = (CardView) rootView;

      // Order is category_image, category_name, surprise, so that is the priority for which
      // missing id the message names.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.surprise;
      LinearLayout surprise = ViewBindings.findChildViewById(rootView, id);
      if (surprise == null) {
        break missingId;
      }

      return new SurpriseItemBinding((CardView) rootView, categoryCardView, categoryImage,
          categoryName, surprise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
