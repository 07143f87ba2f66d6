/*
 * Binds the love letter layout, whose root is a LinearLayout holding text views, image views and
 * RelativeLayouts looked up by ID. Callers inflate through either inflate overload, which passes
 * the new root to bind; bind may also be called on an already inflated view. bind checks sixteen
 * IDs in a fixed order and stops at the first missing one, so a built binding has every field
 * non-null. The root view is exposed both through getRoot and through the loveLetter field, which
 * hold the same object.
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

public final class LoveLetterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView copybtn;

    @NonNull
    public final RelativeLayout copytext;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final ImageView favimg;

    @NonNull
    public final ImageView fontch;

    @NonNull
    public final ImageView imgch;

    @NonNull
    public final TextView lblLetterText;

    @NonNull
    public final RelativeLayout linearLetterLayout;

    /**
     * Refers to the root itself rather than to a child, so it is not looked up by ID.
     */
    @NonNull
    public final LinearLayout loveLetter;

    /**
     * Bound from the ID resource named myImage_lock, so an error message for it shows that name
     * rather than the field name.
     */
    @NonNull
    public final RelativeLayout myImageLock;

    @NonNull
    public final TextView savebtn;

    @NonNull
    public final RelativeLayout saveimg;

    @NonNull
    public final RelativeLayout shareimg;

    @NonNull
    public final TextView shareimgbtn;

    @NonNull
    public final RelativeLayout sharetext;

    @NonNull
    public final TextView sharetextbtn;

    @NonNull
    public final RelativeLayout topOptions;

    /**
     * Private so instances come only from bind, after every view has passed its null check; it
     * stores references and does no checks of its own.
     */
    private LoveLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView copybtn,
            @NonNull RelativeLayout copytext, @NonNull ImageView edit, @NonNull ImageView favimg,
            @NonNull ImageView fontch, @NonNull ImageView imgch, @NonNull TextView lblLetterText,
            @NonNull RelativeLayout linearLetterLayout, @NonNull LinearLayout loveLetter,
            @NonNull RelativeLayout myImageLock, @NonNull TextView savebtn, @NonNull RelativeLayout saveimg,
            @NonNull RelativeLayout shareimg, @NonNull TextView shareimgbtn, @NonNull RelativeLayout sharetext,
            @NonNull TextView sharetextbtn, @NonNull RelativeLayout topOptions) {
        this.rootView = rootView;
        this.copybtn = copybtn;
        this.copytext = copytext;
        this.edit = edit;
        this.favimg = favimg;
        this.fontch = fontch;
        this.imgch = imgch;
        this.lblLetterText = lblLetterText;
        this.linearLetterLayout = linearLetterLayout;
        this.loveLetter = loveLetter;
        this.myImageLock = myImageLock;
        this.savebtn = savebtn;
        this.saveimg = saveimg;
        this.shareimg = shareimg;
        this.shareimgbtn = shareimgbtn;
        this.sharetext = sharetext;
        this.sharetextbtn = sharetextbtn;
        this.topOptions = topOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is not attached
        // anywhere; the caller adds getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoveLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself, which
        // bind needs. Attaching, when asked, is done by addView below and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.love_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoveLetterBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Each id assignment comes before its lookup so that, on a break, id still holds the
            // view that was not found. If both copybtn and savebtn were missing, only copybtn
            // would be reported.
            id = R.id.copybtn;
            // findChildViewById infers its return type from the variable, so a view with this ID
            // but of another class throws ClassCastException here instead of hitting the null
            // check.
            TextView copybtn = ViewBindings.findChildViewById(rootView, id);
            if (copybtn == null) {
                break missingId;
            }

            id = R.id.copytext;
            RelativeLayout copytext = ViewBindings.findChildViewById(rootView, id);
            if (copytext == null) {
                break missingId;
            }

            id = R.id.edit;
            ImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.favimg;
            ImageView favimg = ViewBindings.findChildViewById(rootView, id);
            if (favimg == null) {
                break missingId;
            }

            id = R.id.fontch;
            ImageView fontch = ViewBindings.findChildViewById(rootView, id);
            if (fontch == null) {
                break missingId;
            }

            id = R.id.imgch;
            ImageView imgch = ViewBindings.findChildViewById(rootView, id);
            if (imgch == null) {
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

            // The root is taken by casting rather than by an ID lookup, so there is no missing-ID
            // check for it. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout loveLetter = (LinearLayout) rootView;

            id = R.id.myImage_lock;
            RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
            if (myImageLock == null) {
                break missingId;
            }

            id = R.id.savebtn;
            TextView savebtn = ViewBindings.findChildViewById(rootView, id);
            if (savebtn == null) {
                break missingId;
            }

            id = R.id.saveimg;
            RelativeLayout saveimg = ViewBindings.findChildViewById(rootView, id);
            if (saveimg == null) {
                break missingId;
            }

            id = R.id.shareimg;
            RelativeLayout shareimg = ViewBindings.findChildViewById(rootView, id);
            if (shareimg == null) {
                break missingId;
            }

            id = R.id.shareimgbtn;
            TextView shareimgbtn = ViewBindings.findChildViewById(rootView, id);
            if (shareimgbtn == null) {
                break missingId;
            }

            id = R.id.sharetext;
            RelativeLayout sharetext = ViewBindings.findChildViewById(rootView, id);
            if (sharetext == null) {
                break missingId;
            }

            id = R.id.sharetextbtn;
            TextView sharetextbtn = ViewBindings.findChildViewById(rootView, id);
            if (sharetextbtn == null) {
                break missingId;
            }

            id = R.id.topOptions;
            RelativeLayout topOptions = ViewBindings.findChildViewById(rootView, id);
            if (topOptions == null) {
                break missingId;
            }

            return new LoveLetterBinding((LinearLayout) rootView, copybtn, copytext, edit, favimg, fontch, imgch,
                    lblLetterText, linearLetterLayout, loveLetter, myImageLock, savebtn, saveimg, shareimg, shareimgbtn,
                    sharetext, sharetextbtn, topOptions);
        }
        // getResourceName gives the full resource name that is appended to the message, such as
        // one ending in id/myImage_lock when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path; every caller of bind, including both inflate
        // overloads, gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
