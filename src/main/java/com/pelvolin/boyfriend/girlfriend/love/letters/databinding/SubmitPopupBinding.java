/*
 * Binds the submit_popup layout: a CardView root holding a clickable RelativeLayout with its
 * label, an image and a message text. inflate builds the tree and passes it to bind, which finds
 * btn, btntxt, img and txt in that order and throws naming the first one missing. The public
 * fields keep these view references for as long as the binding is held.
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

public final class SubmitPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final TextView btntxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  /**
   * Private, so a binding can only be made through bind once all four child views are known to
   * exist.
   */
  private SubmitPopupBinding(@NonNull CardView rootView, @NonNull RelativeLayout btn,
      @NonNull TextView btntxt, @NonNull ImageView img, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btn = btn;
    this.btntxt = btntxt;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.submit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btn and img are both missing, the exception names btn, since it is checked first.
      id = R.id.btn;
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btntxt;
      TextView btntxt = ViewBindings.findChildViewById(rootView, id);
      if (btntxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a CardView.
      return new SubmitPopupBinding((CardView) rootView, btn, btntxt, img, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
