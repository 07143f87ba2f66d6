/*
 * Inflates the collection_msg layout and keeps typed references to its root RelativeLayout and
 * nine views found beneath it, so callers reach them without repeated id lookups. Control runs
 * from inflate(inflater) to the three-argument inflate and then to bind, which looks up each child
 * by id in a fixed order. bind either builds the binding through the private constructor or throws
 * on the first id it cannot find. All fields are final and set once, so a binding refers to the
 * views of the single tree it was bound to.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Instances come only from bind, reached directly or through the inflate overloads, because the
 * constructor is private and needs every view already found.
 */
public final class CollectionMsgLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object also backs the public mainLayout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final LinearLayout favBtn;

  @NonNull
  public final ImageView favimg;

  @NonNull
  public final TextView lblLetterText;

  @NonNull
  public final RelativeLayout linearLetterLayout;

  /**
   * Not a descendant but the root view itself: bind fills it by casting rootView rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CardView messageViewLayout;

  @NonNull
  public final RelativeLayout myImageLock;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout shareBtn;

  private CollectionMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout copyBtn, @NonNull LinearLayout favBtn, @NonNull ImageView favimg,
      @NonNull TextView lblLetterText, @NonNull RelativeLayout linearLetterLayout,
      @NonNull RelativeLayout mainLayout, @NonNull CardView messageViewLayout,
      @NonNull RelativeLayout myImageLock, @NonNull LinearLayout saveBtn,
      @NonNull LinearLayout shareBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.favBtn = favBtn;
    this.favimg = favimg;
    this.lblLetterText = lblLetterText;
    this.linearLetterLayout = linearLetterLayout;
    this.mainLayout = mainLayout;
    this.messageViewLayout = messageViewLayout;
    this.myImageLock = myImageLock;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static CollectionMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while still returning the inflated root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.collection_msg_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree has this layout's shape, including one inflated elsewhere;
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CollectionMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Each failed lookup leaves this labeled block through break and lands on the throw after it;
    // success returns from inside, so code after the block runs only on failure.
    missingId: {
      id = R.id.copyBtn;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id, including when rootView is not a ViewGroup.
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      LinearLayout favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.favimg;
      ImageView favimg = ViewBindings.findChildViewById(rootView, id);
      if (favimg == null) {
        break missingId;
      }

      id = R.id.lblLetterText;
      TextView lblLetterText = ViewBindings.findChildViewById(rootView, id);
      if (lblLetterText == null) {
        break missingId;
      }

      id = R.id.linearLetterLayout;
      RelativeLayout linearLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLetterLayout == null) {
        break missingId;
      }

      // No id is assigned for this step, so id still holds the linearLetterLayout value; it cannot
      // fail except by ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.message_view_layout;
      CardView messageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageViewLayout == null) {
        break missingId;
      }

      id = R.id.myImage_lock;
      RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
      if (myImageLock == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; rootView goes in both as the root and,
      // through mainLayout, as a public field.
      return new CollectionMsgLayoutBinding((RelativeLayout) rootView, copyBtn, favBtn, favimg,
          lblLetterText, linearLetterLayout, mainLayout, messageViewLayout, myImageLock, saveBtn,
          shareBtn);
    }
    // id names the lookup that failed: if favimg is absent, the break right after id = R.id.favimg
    // leaves that value here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate need no throws clause, and a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
