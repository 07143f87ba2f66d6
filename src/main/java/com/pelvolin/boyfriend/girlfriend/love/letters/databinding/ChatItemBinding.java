/*
 * Binds one chat_item row, whose root RelativeLayout holds a left message and a right message,
 * each a LinearLayout with a TextView. The inflate overloads create the row, optionally attach it,
 * then call bind. bind requires all four child views, so a layout missing either side fails
 * immediately. The parent field is the root itself.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftChatTextView;

  @NonNull
  public final LinearLayout leftMessage;

  /**
   * The row's root, set in bind by a cast. It is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView rightChatTextView;

  @NonNull
  public final LinearLayout rightMessage;

  /**
   * Only bind creates instances, once all four children have been found.
   */
  private ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftChatTextView,
      @NonNull LinearLayout leftMessage, @NonNull RelativeLayout parent,
      @NonNull TextView rightChatTextView, @NonNull LinearLayout rightMessage) {
    this.rootView = rootView;
    this.leftChatTextView = leftChatTextView;
    this.leftMessage = leftMessage;
    this.parent = parent;
    this.rightChatTextView = rightChatTextView;
    this.rightMessage = rightMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. The check below decides alone whether the row
    // is added.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    // If true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // If both text views are absent, left_chat_text_view is checked first and is the one named in
    // the error.
    missingId: {
      id = R.id.left_chat_text_view;
      TextView leftChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftChatTextView == null) {
        break missingId;
      }

      id = R.id.leftMessage;
      LinearLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout. It sets no id
      // because no lookup happens.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.right_chat_text_view;
      TextView rightChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightChatTextView == null) {
        break missingId;
      }

      id = R.id.rightMessage;
      LinearLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      // Every looked-up view is non-null at this point.
      return new ChatItemBinding((RelativeLayout) rootView, leftChatTextView, leftMessage, parent,
          rightChatTextView, rightMessage);
    }
    // Resolves the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
