/*
 * Inflates the comment_item layout and binds its RelativeLayout root plus four child views (two
 * TextViews, a RelativeLayout and an ImageView) to final fields. The inflate overloads funnel into
 * bind, which resolves the children by id one after another and builds the binding only when all
 * four exist. A missing child stops binding at the first gap and raises a NullPointerException
 * naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Holds no state beyond the view references; it neither listens to nor changes the views it
 * exposes.
 */
public final class CommentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to add to a list row or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final ImageView user;

  @NonNull
  public final TextView username;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView comments,
      @NonNull RelativeLayout rel1, @NonNull ImageView user, @NonNull TextView username) {
    this.rootView = rootView;
    this.comments = comments;
    this.rel1 = rel1;
    this.user = user;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent, because attachToRoot is false; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // parent must be non-null here, as it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the constructor call casts it.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    // Lookups run in the order comments, rel1, user, username; only the first missing one is
    // reported, even if several are absent.
    missingId: {
      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after any break it holds exactly the id that
      // returned null.
      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Every argument has been checked non-null above, which keeps the constructor's @NonNull
      // contract.
      return new CommentItemBinding((RelativeLayout) rootView, comments, rel1, user, username);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
