/*
 * Wraps the refresh_popup layout so callers reach its button, clickable layout and text view
 * through typed fields instead of repeated id lookups. Both inflate overloads funnel into bind,
 * which finds each required child under the root and either builds the binding or throws naming
 * the first id it could not find. The one-argument inflate passes no parent, so its root gets no
 * layout params from any container.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class RefreshPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnok;

  @NonNull
  public final RelativeLayout refreshBtn;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private RefreshPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnok,
      @NonNull RelativeLayout refreshBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.refreshBtn = refreshBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it; attaching
    // happens by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btnok, refreshBtn, text, so if btnok and text are both absent the message
      // names btnok.
      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      RelativeLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RefreshPopupBinding((RelativeLayout) rootView, btnok, refreshBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
