/*
 * Binds layout R.layout.cm_activity_selectgreeting to a RelativeLayout root and nine typed child
 * fields, among them a RecyclerView and a ShimmerFrameLayout. The inflate overloads create the
 * tree, and bind fills the fields. bind searches for each of the nine ids in turn and builds the
 * object through its private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
 * Created only by bind; its fields are assigned once and stay fixed for the life of the instance.
 */
public final class CmActivitySelectgreetingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adds;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final LinearLayout adslayoutq2;

    @NonNull
    public final RelativeLayout createNew;

    @NonNull
    public final ImageView createimage;

    @NonNull
    public final TextView createtext;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final RecyclerView greetingCards;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Stores views already found by bind; it performs no lookups or checks.
     */
    private CmActivitySelectgreetingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adds, @NonNull LinearLayout adsLayout,
            @NonNull LinearLayout adslayoutq2, @NonNull RelativeLayout createNew,
            @NonNull ImageView createimage, @NonNull TextView createtext,
            @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView greetingCards,
            @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.adds = adds;
        this.adsLayout = adsLayout;
        this.adslayoutq2 = adslayoutq2;
        this.createNew = createNew;
        this.createimage = createimage;
        this.createtext = createtext;
        this.flAdplaceholder = flAdplaceholder;
        this.greetingCards = greetingCards;
        this.shimmer = shimmer;
    }

    /**
     * Covariant override: callers get the root as RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, leaving the root detached and without parent-derived
     * layout params.
     */
    @NonNull
    public static CmActivitySelectgreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmActivitySelectgreetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; the optional parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.cm_activity_selectgreeting, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view found must match its declared class; a mismatch throws ClassCastException at the
     * assignment, not the missing-view NullPointerException.
     */
    @NonNull
    public static CmActivitySelectgreetingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Order decides which id the error names. For example, if adds, adsLayout and adslayoutq2
        // exist but createNew does not, the break leaves id at R.id.createNew.
        missingId: {
            id = R.id.adds;
            RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
            if (adds == null) {
                break missingId;
            }

            id = R.id.adsLayout;
            LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = R.id.adslayoutq2;
            LinearLayout adslayoutq2 = ViewBindings.findChildViewById(rootView, id);
            if (adslayoutq2 == null) {
                break missingId;
            }

            id = R.id.createNew;
            RelativeLayout createNew = ViewBindings.findChildViewById(rootView, id);
            if (createNew == null) {
                break missingId;
            }

            id = R.id.createimage;
            ImageView createimage = ViewBindings.findChildViewById(rootView, id);
            if (createimage == null) {
                break missingId;
            }

            id = R.id.createtext;
            TextView createtext = ViewBindings.findChildViewById(rootView, id);
            if (createtext == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.greetingCards;
            RecyclerView greetingCards = ViewBindings.findChildViewById(rootView, id);
            if (greetingCards == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all nine lookups succeed, so a wrong
            // root type surfaces here as ClassCastException.
            return new CmActivitySelectgreetingBinding((RelativeLayout) rootView, adds, adsLayout,
                    adslayoutq2, createNew, createimage, createtext, flAdplaceholder, greetingCards,
                    shimmer);
        }
        // Only reachable through a break, so id holds the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
