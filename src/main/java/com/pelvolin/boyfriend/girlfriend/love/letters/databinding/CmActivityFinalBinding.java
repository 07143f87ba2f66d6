/*
 * Binds layout R.layout.cm_activity_final to a RelativeLayout root and thirteen typed fields,
 * including a RecyclerView and a ShimmerFrameLayout from the Facebook shimmer library. inflate
 * creates the tree and passes it straight to bind. bind resolves the thirteen ids one by one in
 * declaration order and calls the private constructor only after all are found. The first absent
 * id stops bind with a NullPointerException whose message carries that id's resource name, so
 * callers never see a partly filled binding.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Fields are public and final; each is assigned once in the private constructor, which only bind
 * calls.
 */
public final class CmActivityFinalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addlayout;

    @NonNull
    public final LinearLayout adslayoutq2;

    @NonNull
    public final ImageView finalImage;

    @NonNull
    public final TextView finalText;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final RelativeLayout imagesOptions;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final LinearLayout layoutadd;

    @NonNull
    public final RecyclerView moreappsRecycler;

    @NonNull
    public final TextView moreappsText;

    @NonNull
    public final ImageView saveBtn;

    @NonNull
    public final ImageView shareBtn;

    /**
     * Typed as ShimmerFrameLayout, so the view under R.id.shimmer must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Receives the thirteen views bind found plus the cast root and stores them unchanged.
     */
    private CmActivityFinalBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addlayout, @NonNull LinearLayout adslayoutq2,
            @NonNull ImageView finalImage, @NonNull TextView finalText,
            @NonNull FrameLayout flAdplaceholder, @NonNull RelativeLayout imagesOptions,
            @NonNull LinearLayout layoutNative, @NonNull LinearLayout layoutadd,
            @NonNull RecyclerView moreappsRecycler, @NonNull TextView moreappsText,
            @NonNull ImageView saveBtn, @NonNull ImageView shareBtn,
            @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.addlayout = addlayout;
        this.adslayoutq2 = adslayoutq2;
        this.finalImage = finalImage;
        this.finalText = finalText;
        this.flAdplaceholder = flAdplaceholder;
        this.imagesOptions = imagesOptions;
        this.layoutNative = layoutNative;
        this.layoutadd = layoutadd;
        this.moreappsRecycler = moreappsRecycler;
        this.moreappsText = moreappsText;
        this.saveBtn = saveBtn;
        this.shareBtn = shareBtn;
        this.shimmer = shimmer;
    }

    /**
     * Returns the root as RelativeLayout, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static CmActivityFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmActivityFinalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's root; the parent,
        // if any, only shapes its layout params.
        View root = inflater.inflate(R.layout.cm_activity_final, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding these ids below rootView, not only one from inflate. The views
     * must have the declared classes, or the assignment from the generic lookup throws
     * ClassCastException.
     */
    @NonNull
    public static CmActivityFinalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Lookups run in a fixed order and the first failure wins. For example, with addlayout and
        // adslayoutq2 present but finalImage absent, the break leaves id at R.id.finalImage and
        // later ids are never checked.
        missingId: {
            id = R.id.addlayout;
            RelativeLayout addlayout = ViewBindings.findChildViewById(rootView, id);
            if (addlayout == null) {
                break missingId;
            }

            id = R.id.adslayoutq2;
            LinearLayout adslayoutq2 = ViewBindings.findChildViewById(rootView, id);
            if (adslayoutq2 == null) {
                break missingId;
            }

            id = R.id.finalImage;
            ImageView finalImage = ViewBindings.findChildViewById(rootView, id);
            if (finalImage == null) {
                break missingId;
            }

            id = R.id.finalText;
            TextView finalText = ViewBindings.findChildViewById(rootView, id);
            if (finalText == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.imagesOptions;
            RelativeLayout imagesOptions = ViewBindings.findChildViewById(rootView, id);
            if (imagesOptions == null) {
                break missingId;
            }

            id = R.id.layoutNative;
            LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }

            id = R.id.layoutadd;
            LinearLayout layoutadd = ViewBindings.findChildViewById(rootView, id);
            if (layoutadd == null) {
                break missingId;
            }

            id = R.id.moreappsRecycler;
            RecyclerView moreappsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (moreappsRecycler == null) {
                break missingId;
            }

            id = R.id.moreappsText;
            TextView moreappsText = ViewBindings.findChildViewById(rootView, id);
            if (moreappsText == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // The RelativeLayout cast happens last, after every lookup, so a root of another type
            // with all ids present fails here with ClassCastException.
            return new CmActivityFinalBinding((RelativeLayout) rootView, addlayout, adslayoutq2,
                    finalImage, finalText, flAdplaceholder, imagesOptions, layoutNative, layoutadd,
                    moreappsRecycler, moreappsText, saveBtn, shareBtn, shimmer);
        }
        // getResourceName converts the int id left by the break into a readable resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
