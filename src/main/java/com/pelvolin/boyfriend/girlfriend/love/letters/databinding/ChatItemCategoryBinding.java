/*
 * Binds the chat_item_category layout: a root RelativeLayout with a left LinearLayout, a right
 * LinearLayout, seven left text views and one right text view. The inflate overloads inflate
 * without attaching, add the root to a parent only on request, then call bind. bind looks up ten
 * children in declaration order and builds the binding only if none is missing. The ids
 * leftMessage and rightMessage are the same ones ChatItemBinding looks up, and both classes treat
 * their root as the parent field.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ChatItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of seven separate fields, categoryLeft1 through categoryLeft7, each bound to its own id.
   * All seven must exist in the layout.
   */
  @NonNull
  public final TextView categoryLeft1;

  @NonNull
  public final TextView categoryLeft2;

  @NonNull
  public final TextView categoryLeft3;

  @NonNull
  public final TextView categoryLeft4;

  @NonNull
  public final TextView categoryLeft5;

  @NonNull
  public final TextView categoryLeft6;

  @NonNull
  public final TextView categoryLeft7;

  @NonNull
  public final TextView categoryRight;

  @NonNull
  public final LinearLayout leftMessage;

  /**
   * The root itself, filled by a cast in bind and identical to getRoot(). It is not the parent
   * argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout rightMessage;

  /**
   * Private, so the only instances come from bind with all eleven views already verified non-null.
   */
  private ChatItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryLeft1, @NonNull TextView categoryLeft2,
      @NonNull TextView categoryLeft3, @NonNull TextView categoryLeft4,
      @NonNull TextView categoryLeft5, @NonNull TextView categoryLeft6,
      @NonNull TextView categoryLeft7, @NonNull TextView categoryRight,
      @NonNull LinearLayout leftMessage, @NonNull RelativeLayout parent,
      @NonNull LinearLayout rightMessage) {
    this.rootView = rootView;
    this.categoryLeft1 = categoryLeft1;
    this.categoryLeft2 = categoryLeft2;
    this.categoryLeft3 = categoryLeft3;
    this.categoryLeft4 = categoryLeft4;
    this.categoryLeft5 = categoryLeft5;
    this.categoryLeft6 = categoryLeft6;
    this.categoryLeft7 = categoryLeft7;
    this.categoryRight = categoryRight;
    this.leftMessage = leftMessage;
    this.parent = parent;
    this.rightMessage = rightMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false prevents the inflater from attaching the root, so attachment is controlled only by
    // the check below.
    View root = inflater.inflate(R.layout.chat_item_category, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // Ten lookups in order: categoryLeft1 through categoryLeft7, then categoryRight, leftMessage
    // and rightMessage. If both categoryLeft3 and categoryRight are absent, the message names
    // categoryLeft3.
    missingId: {
      id = R.id.categoryLeft1;
      TextView categoryLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft1 == null) {
        break missingId;
      }

      id = R.id.categoryLeft2;
      TextView categoryLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft2 == null) {
        break missingId;
      }

      id = R.id.categoryLeft3;
      TextView categoryLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft3 == null) {
        break missingId;
      }

      id = R.id.categoryLeft4;
      TextView categoryLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft4 == null) {
        break missingId;
      }

      id = R.id.categoryLeft5;
      TextView categoryLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft5 == null) {
        break missingId;
      }

      id = R.id.categoryLeft6;
      TextView categoryLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft6 == null) {
        break missingId;
      }

      id = R.id.categoryLeft7;
      TextView categoryLeft7 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLeft7 == null) {
        break missingId;
      }

      id = R.id.categoryRight;
      TextView categoryRight = ViewBindings.findChildViewById(rootView, id);
      if (categoryRight == null) {
        break missingId;
      }

      id = R.id.leftMessage;
      LinearLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, before
      // rightMessage is searched.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rightMessage;
      LinearLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views. The cast of rootView also supplies
      // the private root.
      return new ChatItemCategoryBinding((RelativeLayout) rootView, categoryLeft1, categoryLeft2,
          categoryLeft3, categoryLeft4, categoryLeft5, categoryLeft6, categoryLeft7, categoryRight,
          leftMessage, parent, rightMessage);
    }
    // id still holds the id of the first missing view in lookup order, converted here into its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views make bind throw at once, so the caller's inflate fails instead of returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
