/*
 * Binds the unlock_popup layout: a CardView root with a cancel image, a follow button and a text
 * view. inflate builds the tree and hands it to bind, which checks cancel, followBtn and textView
 * in that order. It returns a binding only if all three are found and otherwise throws naming the
 * first missing id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class UnlockPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance has passed bind's presence checks for all three children.
   */
  private UnlockPopupBinding(@NonNull CardView rootView, @NonNull ImageView cancel,
      @NonNull Button followBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.followBtn = followBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; adding to it happens below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.unlock_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If followBtn and textView are both missing, the message names followBtn, which is checked
      // first.
      id = R.id.followBtn;
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new UnlockPopupBinding((CardView) rootView, cancel, followBtn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
