/*
 * Wraps the list item layout, whose root is a RelativeLayout, with direct references to its image
 * view, card and name text view. Both inflate overloads end in bind, which looks each view up by
 * ID once and either builds the binding or throws naming the first absent view. The constructor is
 * private, so every instance comes from bind and all three public fields are non-null.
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

public final class LayoutListitemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView mycard;

    @NonNull
    public final TextView name;

    private LayoutListitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull CardView mycard, @NonNull TextView name) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mycard = mycard;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching is done
        // separately below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListitemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image_view;
            // findChildViewById returns its result typed to the variable, so a view with this ID
            // but of another class fails with ClassCastException rather than reaching the null
            // check.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mycard;
            CardView mycard = ViewBindings.findChildViewById(rootView, id);
            if (mycard == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root is cast without a check, so binding a view whose root is not a
            // RelativeLayout throws ClassCastException.
            return new LayoutListitemBinding((RelativeLayout) rootView, imageView, mycard, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
