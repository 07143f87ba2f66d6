/*
 * Turns the view tree of layout R.layout.chat_item_message into one object whose public final
 * fields hold its child views, so callers skip repeated id lookups. Either inflate overload builds
 * the tree and hands it to bind. bind looks up ten ids in a fixed order and only then calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. A missing id
 * ends bind with a NullPointerException naming that id, so a returned instance has every field
 * filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * there.
 */
public final class ChatItemMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backward;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout buttonLayout1;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final ImageView forward;

    @NonNull
    public final LinearLayout leftMessage;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView no;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so parent and getRoot() are
     * the same object.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final TextView seeMoreMessages;

    @NonNull
    public final ImageView share;

    private ChatItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backward,
            @NonNull LinearLayout buttonLayout, @NonNull LinearLayout buttonLayout1,
            @NonNull ImageView copy, @NonNull ImageView forward,
            @NonNull LinearLayout leftMessage, @NonNull TextView message, @NonNull TextView no,
            @NonNull RelativeLayout parent, @NonNull TextView seeMoreMessages,
            @NonNull ImageView share) {
        this.rootView = rootView;
        this.backward = backward;
        this.buttonLayout = buttonLayout;
        this.buttonLayout1 = buttonLayout1;
        this.copy = copy;
        this.forward = forward;
        this.leftMessage = leftMessage;
        this.message = message;
        this.no = no;
        this.parent = parent;
        this.seeMoreMessages = seeMoreMessages;
        this.share = share;
    }

    /**
     * Narrows ViewBinding's View-returning getRoot to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root gets no layout params from a parent; the caller
     * places it later.
     */
    @NonNull
    public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // and inflate returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.chat_item_message, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView. A view whose id matches but whose class differs fails
     * with ClassCastException at its assignment, since the generic result is cast to the declared
     * type.
     */
    @NonNull
    public static ChatItemMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Any break skips the return and lands on the throw below, with id still holding the id
        // that was not found. For example, if backward, buttonLayout and buttonLayout1 exist but
        // copy does not, id is R.id.copy when the block ends.
        missingId: {
            id = R.id.backward;
            ImageView backward = ViewBindings.findChildViewById(rootView, id);
            if (backward == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.buttonLayout1;
            LinearLayout buttonLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout1 == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.forward;
            ImageView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.leftMessage;
            LinearLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
            if (leftMessage == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.no;
            TextView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            // The cast comes after eight lookups and before the last two, so a root that is not a
            // RelativeLayout fails here only when those eight ids exist.
            RelativeLayout parent = (RelativeLayout) rootView;

            id = R.id.seeMoreMessages;
            TextView seeMoreMessages = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreMessages == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            return new ChatItemMessageBinding((RelativeLayout) rootView, backward, buttonLayout,
                    buttonLayout1, copy, forward, leftMessage, message, no, parent,
                    seeMoreMessages, share);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
