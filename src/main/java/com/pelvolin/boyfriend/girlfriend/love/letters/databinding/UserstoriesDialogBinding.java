/*
 * Binds the userstories_dialog layout: a CardView root holding a clickable RelativeLayout with its
 * label, a cancel image and a message text. inflate builds the tree and hands it to bind, which
 * checks btn, btntxt, cancel and txt in that order. It returns a binding only when all four are
 * present and otherwise throws with the first id not found.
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

public final class UserstoriesDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final TextView btntxt;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView txt;

  /**
   * Private, so each instance comes from bind with every child view already confirmed.
   */
  private UserstoriesDialogBinding(@NonNull CardView rootView, @NonNull RelativeLayout btn,
      @NonNull TextView btntxt, @NonNull ImageView cancel, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btn = btn;
    this.btntxt = btntxt;
    this.cancel = cancel;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserstoriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserstoriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding to it is done afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.userstories_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserstoriesDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root only, so none of these ids can belong to the
      // CardView root itself.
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

      // Checked after btn and btntxt, so a missing cancel is reported only when those two were
      // found.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new UserstoriesDialogBinding((CardView) rootView, btn, btntxt, cancel, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
