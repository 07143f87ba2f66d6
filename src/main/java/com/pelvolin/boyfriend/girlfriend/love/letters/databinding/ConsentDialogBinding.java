/*
 * Inflates the consent_dialog layout and binds its LinearLayout root, three Buttons and one
 * TextView to final fields. inflate with or without a parent ends in bind, which finds each child
 * by id in field order and constructs the binding only when every one is present. The first id not
 * found stops the process with a NullPointerException naming that resource, so a caller never gets
 * a binding with null views.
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

/**
 * Only exposes views; click handling and text are left to whoever holds the binding.
 */
public final class ConsentDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLmore;

  @NonNull
  public final Button btnNp;

  @NonNull
  public final Button btnP;

  @NonNull
  public final TextView displayadsText;

  private ConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLmore,
      @NonNull Button btnNp, @NonNull Button btnP, @NonNull TextView displayadsText) {
    this.rootView = rootView;
    this.btnLmore = btnLmore;
    this.btnNp = btnNp;
    this.btnP = btnP;
    this.displayadsText = displayadsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout attributes resolve from parent, while
    // the call still returns the new root.
    View root = inflater.inflate(R.layout.consent_dialog, parent, false);
    // With attachToParent true a null parent cannot be used, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a tree inflated elsewhere, as long as it has this layout's ids and a LinearLayout
   * root.
   */
  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Any break jumps past the return to the throw below; a clean pass returns from inside the
    // block.
    missingId: {
      id = R.id.btn_lmore;
      Button btnLmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLmore == null) {
        break missingId;
      }

      id = R.id.btn_np;
      Button btnNp = ViewBindings.findChildViewById(rootView, id);
      if (btnNp == null) {
        break missingId;
      }

      id = R.id.btn_p;
      Button btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // Reached only if btn_lmore, btn_np, btn_p and displayads_text were all found.
      return new ConsentDialogBinding((LinearLayout) rootView, btnLmore, btnNp, btnP, displayadsText);
    }
    // If, for example, btn_np is the first absent view, id still equals R.id.btn_np and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
