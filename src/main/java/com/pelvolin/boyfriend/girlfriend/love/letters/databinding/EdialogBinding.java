/*
 * Inflates the edialog layout and binds its RelativeLayout root, a LinearLayout, an EditText and a
 * Button to final fields. The inflate overloads pass the new root to bind, which finds the three
 * children by id in order and builds the binding only if all exist. The first missing one stops
 * binding with a NullPointerException naming its resource.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Only holds view references; reading the EditText and handling clicks are left to the caller.
 */
public final class EdialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException on any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final Button subscribeBtn;

  private EdialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout closeBtn,
      @NonNull EditText emailEt, @NonNull Button subscribeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.emailEt = emailEt;
    this.subscribeBtn = subscribeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static EdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.edialog, parent, false);
    // Attaching requires a non-null parent, which addView uses without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from another inflation if it has a RelativeLayout root and the closeBtn,
   * emailEt and subscribeBtn ids.
   */
  @NonNull
  public static EdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // A break at any null lookup skips the return and reaches the throw below with id still set.
    missingId: {
      id = R.id.closeBtn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emailEt;
      // The type comes from the declared variable, so a view with this id that is not an EditText
      // fails with ClassCastException rather than null.
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.subscribeBtn;
      Button subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      // Reached only when all three children were found, so none of the fields is null.
      return new EdialogBinding((RelativeLayout) rootView, closeBtn, emailEt, subscribeBtn);
    }
    // If only subscribeBtn is missing, id equals R.id.subscribeBtn here and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
