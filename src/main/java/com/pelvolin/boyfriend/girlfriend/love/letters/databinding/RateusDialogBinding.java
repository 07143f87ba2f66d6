/*
 * Wraps the rateus_dialog layout, exposing its LinearLayout root, two buttons and one text view as
 * typed fields. The inflate methods inflate it, optionally attach it, and call bind, which looks
 * up the three ids in field order. The first missing id stops bind with a NullPointerException
 * naming it; otherwise every field is non-null.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class RateusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnlater;

  @NonNull
  public final Button btnrateus;

  @NonNull
  public final TextView displayadsText;

  /**
   * Private; bind calls it only once all three lookups succeed.
   */
  private RateusDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnlater,
      @NonNull Button btnrateus, @NonNull TextView displayadsText) {
    this.rootView = rootView;
    this.btnlater = btnlater;
    this.btnrateus = btnrateus;
    this.displayadsText = displayadsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching depends on the addView below and on parent being
    // non-null.
    View root = inflater.inflate(R.layout.rateus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateusDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnlater;
      Button btnlater = ViewBindings.findChildViewById(rootView, id);
      if (btnlater == null) {
        break missingId;
      }

      id = R.id.btnrateus;
      Button btnrateus = ViewBindings.findChildViewById(rootView, id);
      if (btnrateus == null) {
        break missingId;
      }

      // The resource id is displayads_text while the field is displayadsText; renaming the id in
      // the layout requires changing this lookup.
      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RateusDialogBinding((LinearLayout) rootView, btnlater, btnrateus, displayadsText);
    }
    // Example: with both buttons found but displayads_text missing, the message names
    // displayads_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
