/*
 * Inflates the consent_iagree layout and binds its LinearLayout root, one Button and two TextViews
 * to final fields. Both inflate overloads end in bind, which looks the three children up by id in
 * turn and builds the binding only if all exist. The first missing child aborts with a
 * NullPointerException that names its resource, so any binding returned has every view set.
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
 * Created only through bind; the private constructor takes views already checked non-null.
 */
public final class ConsentIagreeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException on a root of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView displayadsText;

  @NonNull
  public final TextView displayadsText2;

  private ConsentIagreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView displayadsText, @NonNull TextView displayadsText2) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.displayadsText = displayadsText;
    this.displayadsText2 = displayadsText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentIagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.consent_iagree, parent, false);
    // parent must be non-null when attaching, as it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reusable on a tree inflated elsewhere that has a LinearLayout root and these three ids.
   */
  @NonNull
  public static ConsentIagreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // The block is left by break at the first null lookup; leaving it by falling out always means
    // failure.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // Shares its id name with the one in ConsentDialogBinding, but each binding searches only
      // the tree it was given.
      id = R.id.displayads_text;
      TextView displayadsText = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText == null) {
        break missingId;
      }

      id = R.id.displayads_text2;
      TextView displayadsText2 = ViewBindings.findChildViewById(rootView, id);
      if (displayadsText2 == null) {
        break missingId;
      }

      // All three children were found, so none of the @NonNull constructor parameters is null.
      return new ConsentIagreeBinding((LinearLayout) rootView, btnAgree, displayadsText, displayadsText2);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
