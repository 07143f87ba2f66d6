/*
 * Binds layout R.layout.cm_bgchangeitem to a LinearLayout root and seven typed children, one of
 * them a CardView. inflate builds the tree and passes it to bind, which checks the seven ids in
 * order, from OpenImgRelate through sampleText. Only when all are found does bind call the private
 * constructor. The first missing id ends bind with a NullPointerException naming it.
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
 * Unlike the sibling bindings built here, the root is a LinearLayout, so getRoot and the final
 * cast in bind use that type.
 */
public final class CmBgchangeitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout OpenImgRelate;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final RelativeLayout checkRel;

    @NonNull
    public final CardView imagemusicCard;

    @NonNull
    public final RelativeLayout lock1;

    @NonNull
    public final ImageView plusImage;

    @NonNull
    public final TextView sampleText;

    /**
     * Stores the root and the seven found views unchanged; only bind calls it.
     */
    private CmBgchangeitemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout OpenImgRelate, @NonNull ImageView bgImage,
            @NonNull RelativeLayout checkRel, @NonNull CardView imagemusicCard,
            @NonNull RelativeLayout lock1, @NonNull ImageView plusImage,
            @NonNull TextView sampleText) {
        this.rootView = rootView;
        this.OpenImgRelate = OpenImgRelate;
        this.bgImage = bgImage;
        this.checkRel = checkRel;
        this.imagemusicCard = imagemusicCard;
        this.lock1 = lock1;
        this.plusImage = plusImage;
        this.sampleText = sampleText;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmBgchangeitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmBgchangeitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root; the parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.cm_bgchangeitem, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must find a view of its declared class below rootView, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public static CmBgchangeitemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // A break skips the return and reaches the throw with id still set. For example, if
        // OpenImgRelate and bgImage exist but checkRel does not, the message names R.id.checkRel.
        missingId: {
            id = R.id.OpenImgRelate;
            RelativeLayout OpenImgRelate = ViewBindings.findChildViewById(rootView, id);
            if (OpenImgRelate == null) {
                break missingId;
            }

            id = R.id.bgImage;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.checkRel;
            RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
            if (checkRel == null) {
                break missingId;
            }

            id = R.id.imagemusic_card;
            CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
            if (imagemusicCard == null) {
                break missingId;
            }

            id = R.id.lock1;
            RelativeLayout lock1 = ViewBindings.findChildViewById(rootView, id);
            if (lock1 == null) {
                break missingId;
            }

            id = R.id.plusImage;
            ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.sampleText;
            TextView sampleText = ViewBindings.findChildViewById(rootView, id);
            if (sampleText == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all seven lookups pass, so a root of another
            // type fails here with ClassCastException.
            return new CmBgchangeitemBinding((LinearLayout) rootView, OpenImgRelate, bgImage,
                    checkRel, imagemusicCard, lock1, plusImage, sampleText);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
