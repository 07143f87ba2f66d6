/*
 * Binds layout R.layout.cm_actionbar_done to a RelativeLayout root and two TextView fields.
 * inflate builds the tree and passes it to bind, which finds action_bar_title, then doneButton,
 * and only then builds the object. If either id is absent, bind throws a NullPointerException
 * naming the first missing one.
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

public final class CmActionbarDoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final TextView doneButton;

    private CmActionbarDoneBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionBarTitle, @NonNull TextView doneButton) {
        this.rootView = rootView;
        this.actionBarTitle = actionBarTitle;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmActionbarDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmActionbarDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, not the parent. Any
        // attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_actionbar_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmActionbarDoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        missingId: {
            id = R.id.action_bar_title;
            TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionBarTitle == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root of another type fails here
            // with ClassCastException rather than with the missing-view error.
            return new CmActionbarDoneBinding((RelativeLayout) rootView, actionBarTitle, doneButton);
        }
        // id holds the lookup that broke out, e.g. R.id.doneButton when only the title was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
