/*
 * Maps layout R.layout.cm_activity_customtab to seven typed fields under a RelativeLayout root,
 * among them an EditText and a RecyclerView. Control runs from inflate to bind to the private
 * constructor. bind checks the seven ids in order, from InnerRelative through recycler, and stops
 * at the first absent one with a NullPointerException carrying that id's resource name. The
 * constructor runs only when every lookup has succeeded.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmActivityCustomtabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout InnerRelative;

    @NonNull
    public final RelativeLayout MessageRelative;

    @NonNull
    public final EditText editmessagePersonalize;

    @NonNull
    public final ImageView fbimg;

    @NonNull
    public final TextView lblLetterText;

    @NonNull
    public final FrameLayout optionframe;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Only stores views that bind has already found; it checks nothing itself, which is why it
     * stays private.
     */
    private CmActivityCustomtabBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout InnerRelative, @NonNull RelativeLayout MessageRelative,
            @NonNull EditText editmessagePersonalize, @NonNull ImageView fbimg,
            @NonNull TextView lblLetterText, @NonNull FrameLayout optionframe,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.InnerRelative = InnerRelative;
        this.MessageRelative = MessageRelative;
        this.editmessagePersonalize = editmessagePersonalize;
        this.fbimg = fbimg;
        this.lblLetterText = lblLetterText;
        this.optionframe = optionframe;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmActivityCustomtabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmActivityCustomtabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attachToRoot false keeps the
        // return value as this layout's root.
        View root = inflater.inflate(R.layout.cm_activity_customtab, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must find a view of the declared class below rootView; a matching id on another
     * class throws ClassCastException at that assignment.
     */
    @NonNull
    public static CmActivityCustomtabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A break carries the last assigned id to the throw. For example, if the first four
        // lookups succeed and lblLetterText is absent, the message names R.id.lblLetterText.
        missingId: {
            id = R.id.InnerRelative;
            RelativeLayout InnerRelative = ViewBindings.findChildViewById(rootView, id);
            if (InnerRelative == null) {
                break missingId;
            }

            id = R.id.MessageRelative;
            RelativeLayout MessageRelative = ViewBindings.findChildViewById(rootView, id);
            if (MessageRelative == null) {
                break missingId;
            }

            id = R.id.editmessage_personalize;
            EditText editmessagePersonalize = ViewBindings.findChildViewById(rootView, id);
            if (editmessagePersonalize == null) {
                break missingId;
            }

            id = R.id.fbimg;
            ImageView fbimg = ViewBindings.findChildViewById(rootView, id);
            if (fbimg == null) {
                break missingId;
            }

            id = R.id.lblLetterText;
            TextView lblLetterText = ViewBindings.findChildViewById(rootView, id);
            if (lblLetterText == null) {
                break missingId;
            }

            id = R.id.optionframe;
            FrameLayout optionframe = ViewBindings.findChildViewById(rootView, id);
            if (optionframe == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // rootView is cast only after all seven lookups pass, so a non-RelativeLayout root
            // fails here with ClassCastException.
            return new CmActivityCustomtabBinding((RelativeLayout) rootView, InnerRelative,
                    MessageRelative, editmessagePersonalize, fbimg, lblLetterText, optionframe,
                    recycler);
        }
        // Only a break reaches this line, so id is set and names the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
