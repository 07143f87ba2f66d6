/*
 * Inflates the countrycard layout, whose root is a CardView, and binds that root plus an
 * ImageView, a TextView and a second ImageView to final fields. The inflate overloads lead to
 * bind, which takes the root as one field by casting and finds the other three by id. A missing
 * child raises a NullPointerException naming its resource, and a root that is not a CardView
 * raises ClassCastException.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Each instance is tied to one inflated card, so a row reused in a list can keep its binding.
 */
public final class CountrycardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; bind fills it by a cast, not a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cflag;

  @NonNull
  public final TextView cname;

  @NonNull
  public final ImageView selected;

  private CountrycardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView cflag, @NonNull TextView cname, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cflag = cflag;
    this.cname = cname;
    this.selected = selected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the card's root layout params come from no parent.
   */
  @NonNull
  public static CountrycardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; because attachToRoot is false it returns
    // the card, not parent.
    View root = inflater.inflate(R.layout.countrycard, parent, false);
    // Calling with attachToParent true needs a non-null parent, which is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, checked by the first cast in the block before any id lookup.
   */
  @NonNull
  public static CountrycardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      // No id is set before this cast; every break below follows an id assignment, so id is always
      // assigned when the throw is reached.
      CardView cardView = (CardView) rootView;

      // If cflag is missing, the break leaves id equal to R.id.cflag and the message names it.
      id = R.id.cflag;
      ImageView cflag = ViewBindings.findChildViewById(rootView, id);
      if (cflag == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and cardView are the same object.
      return new CountrycardBinding((CardView) rootView, cardView, cflag, cname, selected);
    }
    // Reached only by break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
