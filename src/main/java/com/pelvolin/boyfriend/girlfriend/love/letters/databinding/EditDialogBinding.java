/*
 * Inflates the edit_dialog layout and binds its RelativeLayout root and four TextViews to final
 * fields. Both inflate overloads end in bind, which looks the children up by id in the order
 * discard, displayads_text, displayads_text2, save, and builds the binding only when every one is
 * found. The first missing view stops binding with a NullPointerException that names it, so a
 * returned binding never has a null field.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * The private constructor is reached only from bind, after each view has been checked.
 */
public final class EditDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so a tree with another root type fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discard;

  @NonNull
  public final TextView displayadsText;

  @NonNull
  public final TextView displayadsText2;

  @NonNull
  public final TextView save;

  private EditDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView discard,
      @NonNull TextView displayadsText, @NonNull TextView displayadsText2,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.discard = discard;
    this.displayadsText = displayadsText;
    this.displayadsText2 = displayadsText2;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.edit_dialog, parent, false);
    // parent must be non-null when attachToParent is true, as it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a RelativeLayout root and these four ids, however it was inflated.
   */
  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Lookups stop at the first null, so if several ids are missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.discard;
      TextView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      // The id names match those in ConsentIagreeBinding, but each lookup searches only this
      // rootView's tree.
      id = R.id.displayads_text2;
      TextView displayadsText2 = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText2 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new EditDialogBinding((RelativeLayout) rootView, discard, displayadsText,
          displayadsText2, save);
    }
    // id holds the last id tried: if save alone is absent, it equals R.id.save and the message
    // names save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
