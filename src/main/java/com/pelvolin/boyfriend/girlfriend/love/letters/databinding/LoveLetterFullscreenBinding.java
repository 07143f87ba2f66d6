/*
 * Binds the fullscreen love letter layout, a LinearLayout root with one TextView, eight ImageViews
 * and nine RelativeLayouts found by ID. Both inflate overloads pass the new root to bind. bind
 * checks eighteen IDs in a fixed order, throws on the first one absent, and otherwise builds the
 * binding through the private constructor, so every public field is non-null. loveLetter and
 * getRoot refer to the same root object. Several fields share names with LoveLetterBinding but not
 * types: copytext, saveimg, shareimg and sharetext are ImageViews here.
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

public final class LoveLetterFullscreenBinding implements ViewBinding {
    /**
     * Holds the same view as loveLetter; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomOptions;

    /**
     * An ImageView here, whereas LoveLetterBinding's copytext is a RelativeLayout, so code shared
     * between the two must not assume one type.
     */
    @NonNull
    public final ImageView copytext;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final RelativeLayout editbg;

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
     * The root itself, not a child found by ID.
     */
    @NonNull
    public final LinearLayout loveLetter;

    /**
     * Looked up under the resource ID myImage_lock, which is the name an error message shows for
     * it.
     */
    @NonNull
    public final RelativeLayout myImageLock;

    /**
     * rel1 to rel4 are each required: bind throws if any of them is absent, checking them in
     * number order.
     */
    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final RelativeLayout rel3;

    @NonNull
    public final RelativeLayout rel4;

    @NonNull
    public final ImageView saveimg;

    @NonNull
    public final ImageView shareimg;

    @NonNull
    public final ImageView sharetext;

    @NonNull
    public final RelativeLayout topOptions;

    /**
     * Private, so the only way to get an instance is bind, which has null-checked every view
     * argument first.
     */
    private LoveLetterFullscreenBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomOptions,
            @NonNull ImageView copytext, @NonNull ImageView edit, @NonNull RelativeLayout editbg,
            @NonNull ImageView favimg, @NonNull ImageView fontch, @NonNull ImageView imgch,
            @NonNull TextView lblLetterText, @NonNull RelativeLayout linearLetterLayout,
            @NonNull LinearLayout loveLetter, @NonNull RelativeLayout myImageLock, @NonNull RelativeLayout rel1,
            @NonNull RelativeLayout rel2, @NonNull RelativeLayout rel3, @NonNull RelativeLayout rel4,
            @NonNull ImageView saveimg, @NonNull ImageView shareimg, @NonNull ImageView sharetext,
            @NonNull RelativeLayout topOptions) {
        this.rootView = rootView;
        this.bottomOptions = bottomOptions;
        this.copytext = copytext;
        this.edit = edit;
        this.editbg = editbg;
        this.favimg = favimg;
        this.fontch = fontch;
        this.imgch = imgch;
        this.lblLetterText = lblLetterText;
        this.linearLetterLayout = linearLetterLayout;
        this.loveLetter = loveLetter;
        this.myImageLock = myImageLock;
        this.rel1 = rel1;
        this.rel2 = rel2;
        this.rel3 = rel3;
        this.rel4 = rel4;
        this.saveimg = saveimg;
        this.shareimg = shareimg;
        this.sharetext = sharetext;
        this.topOptions = topOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoveLetterFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no parent-based layout params and the
        // caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoveLetterFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which bind needs. Attaching
        // is a separate addView below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.love_letter_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoveLetterFullscreenBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup keeps it pointing at the view being checked, so after
            // a break it names the absent view. With both bottomOptions and topOptions absent,
            // only bottomOptions is reported, since it is checked first.
            id = R.id.bottomOptions;
            RelativeLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
            if (bottomOptions == null) {
                break missingId;
            }

            id = R.id.copytext;
            // The lookup's result type comes from this ImageView variable, so a copytext view of
            // another class throws ClassCastException rather than being treated as missing.
            ImageView copytext = ViewBindings.findChildViewById(rootView, id);
            if (copytext == null) {
                break missingId;
            }

            id = R.id.edit;
            ImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.editbg;
            RelativeLayout editbg = ViewBindings.findChildViewById(rootView, id);
            if (editbg == null) {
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

            // The root is taken by a cast, not by ID lookup, so there is no missing check for it,
            // and a root that is not a LinearLayout throws ClassCastException.
            LinearLayout loveLetter = (LinearLayout) rootView;

            id = R.id.myImage_lock;
            RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
            if (myImageLock == null) {
                break missingId;
            }

            id = R.id.rel1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rel2;
            RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
            if (rel2 == null) {
                break missingId;
            }

            id = R.id.rel3;
            RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
            if (rel3 == null) {
                break missingId;
            }

            id = R.id.rel4;
            RelativeLayout rel4 = ViewBindings.findChildViewById(rootView, id);
            if (rel4 == null) {
                break missingId;
            }

            id = R.id.saveimg;
            ImageView saveimg = ViewBindings.findChildViewById(rootView, id);
            if (saveimg == null) {
                break missingId;
            }

            id = R.id.shareimg;
            ImageView shareimg = ViewBindings.findChildViewById(rootView, id);
            if (shareimg == null) {
                break missingId;
            }

            id = R.id.sharetext;
            ImageView sharetext = ViewBindings.findChildViewById(rootView, id);
            if (sharetext == null) {
                break missingId;
            }

            id = R.id.topOptions;
            RelativeLayout topOptions = ViewBindings.findChildViewById(rootView, id);
            if (topOptions == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the root is cast a second time for
            // the private rootView field.
            return new LoveLetterFullscreenBinding((LinearLayout) rootView, bottomOptions, copytext, edit, editbg,
                    favimg, fontch, imgch, lblLetterText, linearLetterLayout, loveLetter, myImageLock, rel1, rel2,
                    rel3, rel4, saveimg, shareimg, sharetext, topOptions);
        }
        // For example, with rel3 absent, id holds R.id.rel3 and the message ends with the resource
        // name, which ends in id/rel3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
