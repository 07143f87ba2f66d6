/*
 * Binds the collection_cat_item layout, a RelativeLayout root holding a CardView, a heading
 * TextView and an ImageView, to public final fields. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the three children by id in the order cardView, heading,
 * imageCat, and builds the binding only when all are present.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CollectionCatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, not the root; the root is reached only through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView imageCat;

  private CollectionCatItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView heading, @NonNull ImageView imageCat) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.heading = heading;
    this.imageCat = imageCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the returned view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.collection_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionCatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageCat;
      ImageView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CollectionCatItemBinding((RelativeLayout) rootView, cardView, heading, imageCat);
    }
    // For example, a tree with cardView and heading but no imageCat reaches this line with id
    // equal to R.id.imageCat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
