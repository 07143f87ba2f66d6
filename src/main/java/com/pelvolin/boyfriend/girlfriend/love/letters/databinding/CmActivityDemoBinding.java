/*
 * Binds the cm_activity_demo layout to typed, final fields so callers can reach its 78 child views
 * without looking them up themselves. Either inflate overload inflates the layout and hands its
 * root to bind, and bind can also be called on a root view inflated elsewhere. bind looks up every
 * required id beneath the root in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find; otherwise it passes all views to the private constructor. The root must be a
 * CoordinatorLayout and is stored twice, as the private root returned by getRoot and as the public
 * coordinatorLayout field.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. Each instance holds one root and the 78 views found beneath it, and none of these
 * references change after construction.
 */
public final class CmActivityDemoBinding implements ViewBinding {
    /**
     * The layout's top view as passed to bind, cast to CoordinatorLayout. getRoot returns it, and
     * it is the same object as the public coordinatorLayout field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Like every public view field below, bg is final and set once by the constructor from a
     * lookup that bind has already checked for null, so it can be read without a null check for as
     * long as the binding exists.
     */
    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView bgimg;

    @NonNull
    public final ImageView bold;

    /**
     * btn1 through btn28 are 28 separate Button fields declared in the lexical order of their ids.
     * There is no array, so code that treats them as a sequence must name each one.
     */
    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn10;

    @NonNull
    public final Button btn11;

    @NonNull
    public final Button btn12;

    @NonNull
    public final Button btn13;

    @NonNull
    public final Button btn14;

    @NonNull
    public final Button btn15;

    @NonNull
    public final Button btn16;

    @NonNull
    public final Button btn17;

    @NonNull
    public final Button btn18;

    @NonNull
    public final Button btn19;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn20;

    @NonNull
    public final Button btn21;

    @NonNull
    public final Button btn22;

    @NonNull
    public final Button btn23;

    @NonNull
    public final Button btn24;

    @NonNull
    public final Button btn25;

    @NonNull
    public final Button btn26;

    @NonNull
    public final Button btn27;

    @NonNull
    public final Button btn28;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    @NonNull
    public final ImageView centeralign;

    /**
     * Holds the same CoordinatorLayout as rootView, because bind passes the cast root view for
     * both. Reading this field or calling getRoot yields one instance, so a change made through
     * either is seen through the other.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView desc1;

    @NonNull
    public final TextView desc2;

    @NonNull
    public final TextView desc3;

    @NonNull
    public final TextView desc4;

    @NonNull
    public final TextView desc5;

    @NonNull
    public final TextView desc6;

    @NonNull
    public final TextView desc7;

    /**
     * Declared as EditText, so the view with this id must be an EditText or a subclass of it. A
     * plain TextView under that id makes bind fail with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final EditText editmsg;

    @NonNull
    public final RelativeLayout editoptions;

    @NonNull
    public final ImageView edittxt;

    @NonNull
    public final LinearLayout firstrow;

    @NonNull
    public final LinearLayout firstrowsub;

    @NonNull
    public final LinearLayout fourthrow;

    @NonNull
    public final ImageView italic;

    @NonNull
    public final ImageView leftalign;

    @NonNull
    public final ImageView movableimg1;

    @NonNull
    public final ImageView movableimg2;

    @NonNull
    public final RelativeLayout rel;

    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final ImageView rightalign;

    @NonNull
    public final LinearLayout secondrow;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final LinearLayout thirdrow;

    /**
     * txt1 through txt18, together with txtmsg, txtview, txtviewy and desc1 to desc7, make up the
     * 28 TextView fields. None of them is checked for content, only for presence and class.
     */
    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt10;

    @NonNull
    public final TextView txt11;

    @NonNull
    public final TextView txt12;

    @NonNull
    public final TextView txt13;

    @NonNull
    public final TextView txt14;

    @NonNull
    public final TextView txt15;

    @NonNull
    public final TextView txt16;

    @NonNull
    public final TextView txt17;

    @NonNull
    public final TextView txt18;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt5;

    @NonNull
    public final TextView txt6;

    @NonNull
    public final TextView txt7;

    @NonNull
    public final TextView txt8;

    @NonNull
    public final TextView txt9;

    @NonNull
    public final TextView txtmsg;

    @NonNull
    public final TextView txtview;

    @NonNull
    public final TextView txtviewy;

    @NonNull
    public final ImageView underline;

    /**
     * Declared as ImageView, so bind accepts any ImageView or subclass under this id, and callers
     * can use only ImageView methods on it without a cast.
     */
    @NonNull
    public final ImageView uploadbtn;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check. Arguments follow the fields in lexical id order, so btn10 through btn19 come
     * before btn2. Many neighbours share a type, such as the 28 Buttons and 28 TextViews. Swapping
     * two of them still compiles, so any edit here must keep the same order as the call in bind.
     */
    private CmActivityDemoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bg,
            @NonNull ImageView bgimg, @NonNull ImageView bold, @NonNull Button btn1,
            @NonNull Button btn10, @NonNull Button btn11, @NonNull Button btn12,
            @NonNull Button btn13, @NonNull Button btn14, @NonNull Button btn15,
            @NonNull Button btn16, @NonNull Button btn17, @NonNull Button btn18,
            @NonNull Button btn19, @NonNull Button btn2, @NonNull Button btn20,
            @NonNull Button btn21, @NonNull Button btn22, @NonNull Button btn23,
            @NonNull Button btn24, @NonNull Button btn25, @NonNull Button btn26,
            @NonNull Button btn27, @NonNull Button btn28, @NonNull Button btn3,
            @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6,
            @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
            @NonNull ImageView centeralign, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
            @NonNull TextView desc4, @NonNull TextView desc5, @NonNull TextView desc6,
            @NonNull TextView desc7, @NonNull EditText editmsg,
            @NonNull RelativeLayout editoptions, @NonNull ImageView edittxt,
            @NonNull LinearLayout firstrow, @NonNull LinearLayout firstrowsub,
            @NonNull LinearLayout fourthrow, @NonNull ImageView italic,
            @NonNull ImageView leftalign, @NonNull ImageView movableimg1,
            @NonNull ImageView movableimg2, @NonNull RelativeLayout rel,
            @NonNull RelativeLayout rel1, @NonNull ImageView rightalign,
            @NonNull LinearLayout secondrow, @NonNull SeekBar seekbar,
            @NonNull LinearLayout thirdrow, @NonNull TextView txt1, @NonNull TextView txt10,
            @NonNull TextView txt11, @NonNull TextView txt12, @NonNull TextView txt13,
            @NonNull TextView txt14, @NonNull TextView txt15, @NonNull TextView txt16,
            @NonNull TextView txt17, @NonNull TextView txt18, @NonNull TextView txt2,
            @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
            @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
            @NonNull TextView txt9, @NonNull TextView txtmsg, @NonNull TextView txtview,
            @NonNull TextView txtviewy, @NonNull ImageView underline,
            @NonNull ImageView uploadbtn) {
        // Each final field is assigned exactly once here, as Java requires. The parameter list
        // alone decides which view lands in which field, so every right-hand name must match its
        // parameter one for one.
        this.rootView = rootView;
        this.bg = bg;
        this.bgimg = bgimg;
        this.bold = bold;
        this.btn1 = btn1;
        this.btn10 = btn10;
        this.btn11 = btn11;
        this.btn12 = btn12;
        this.btn13 = btn13;
        this.btn14 = btn14;
        this.btn15 = btn15;
        this.btn16 = btn16;
        this.btn17 = btn17;
        this.btn18 = btn18;
        this.btn19 = btn19;
        this.btn2 = btn2;
        this.btn20 = btn20;
        this.btn21 = btn21;
        this.btn22 = btn22;
        this.btn23 = btn23;
        this.btn24 = btn24;
        this.btn25 = btn25;
        this.btn26 = btn26;
        this.btn27 = btn27;
        this.btn28 = btn28;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.centeralign = centeralign;
        // coordinatorLayout has its own parameter, although bind passes the same object here that
        // also becomes rootView.
        this.coordinatorLayout = coordinatorLayout;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.desc4 = desc4;
        this.desc5 = desc5;
        this.desc6 = desc6;
        this.desc7 = desc7;
        this.editmsg = editmsg;
        this.editoptions = editoptions;
        this.edittxt = edittxt;
        this.firstrow = firstrow;
        this.firstrowsub = firstrowsub;
        this.fourthrow = fourthrow;
        this.italic = italic;
        this.leftalign = leftalign;
        this.movableimg1 = movableimg1;
        this.movableimg2 = movableimg2;
        this.rel = rel;
        this.rel1 = rel1;
        this.rightalign = rightalign;
        this.secondrow = secondrow;
        this.seekbar = seekbar;
        this.thirdrow = thirdrow;
        this.txt1 = txt1;
        this.txt10 = txt10;
        this.txt11 = txt11;
        this.txt12 = txt12;
        this.txt13 = txt13;
        this.txt14 = txt14;
        this.txt15 = txt15;
        this.txt16 = txt16;
        this.txt17 = txt17;
        this.txt18 = txt18;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txt8 = txt8;
        this.txt9 = txt9;
        this.txtmsg = txtmsg;
        this.txtview = txtview;
        this.txtviewy = txtviewy;
        this.underline = underline;
        this.uploadbtn = uploadbtn;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns CoordinatorLayout rather than View. This is a covariant override of
        // ViewBinding.getRoot, so callers get the layout's real root type without a cast.
        return rootView;
    }

    @NonNull
    public static CmActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. The returned root therefore sits in no hierarchy
        // and gets no LayoutParams from a container, and the caller must place getRoot() into a
        // window or view group itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. In that case this overload behaves
     * exactly like the one-argument form.
     */
    @NonNull
    public static CmActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true,
        // LayoutInflater would return parent instead of the layout's own top view, and bind needs
        // the latter. A non-null parent is still passed so the inflater can build the root's
        // LayoutParams from it.
        View root = inflater.inflate(R.layout.cm_activity_demo, parent, false);
        if (attachToParent) {
            // Attaching by hand appends root as the last child of parent. attachToParent set to
            // true needs a non-null parent; with null, addView throws NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        // When attachToParent is true, root is already in parent at this point, so an exception
        // thrown by bind leaves it attached there.
        return bind(root);
    }

    /**
     * Accepts any root whose subtree holds the layout's ids, not only one built by inflate. It
     * never returns null: it either returns a complete binding or throws.
     */
    @NonNull
    public static CmActivityDemoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing ends the search.
        int id;
        // missingId labels a plain block, not a loop. Every failed lookup breaks out to the throw
        // after it, and the only normal exit is the return at its end. The label and the local
        // String of the same name do not clash, because Java keeps labels in their own namespace.
        missingId: {
            // id is declared outside the block and set before each lookup. After a break it still
            // holds the id that failed, which the error message below needs.
            id = R.id.bg;
            // findChildViewById searches beneath rootView by id, and its result type is inferred
            // from the variable. A view found with the right id but the wrong class therefore
            // throws ClassCastException at this assignment instead of yielding null.
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bgimg;
            ImageView bgimg = ViewBindings.findChildViewById(rootView, id);
            if (bgimg == null) {
                break missingId;
            }

            id = R.id.bold;
            ImageView bold = ViewBindings.findChildViewById(rootView, id);
            if (bold == null) {
                break missingId;
            }

            // Ids are checked in lexical order, so btn10 follows btn1, and btn2 is checked only
            // after btn19. If both btn2 and btn10 are missing, btn10 is the one reported.
            id = R.id.btn1;
            Button btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn10;
            Button btn10 = ViewBindings.findChildViewById(rootView, id);
            if (btn10 == null) {
                break missingId;
            }

            id = R.id.btn11;
            Button btn11 = ViewBindings.findChildViewById(rootView, id);
            if (btn11 == null) {
                break missingId;
            }

            id = R.id.btn12;
            Button btn12 = ViewBindings.findChildViewById(rootView, id);
            if (btn12 == null) {
                break missingId;
            }

            id = R.id.btn13;
            Button btn13 = ViewBindings.findChildViewById(rootView, id);
            if (btn13 == null) {
                break missingId;
            }

            id = R.id.btn14;
            Button btn14 = ViewBindings.findChildViewById(rootView, id);
            if (btn14 == null) {
                break missingId;
            }

            id = R.id.btn15;
            Button btn15 = ViewBindings.findChildViewById(rootView, id);
            if (btn15 == null) {
                break missingId;
            }

            id = R.id.btn16;
            Button btn16 = ViewBindings.findChildViewById(rootView, id);
            if (btn16 == null) {
                break missingId;
            }

            id = R.id.btn17;
            Button btn17 = ViewBindings.findChildViewById(rootView, id);
            if (btn17 == null) {
                break missingId;
            }

            id = R.id.btn18;
            Button btn18 = ViewBindings.findChildViewById(rootView, id);
            if (btn18 == null) {
                break missingId;
            }

            id = R.id.btn19;
            Button btn19 = ViewBindings.findChildViewById(rootView, id);
            if (btn19 == null) {
                break missingId;
            }

            // btn2 is the 15th lookup overall. It is reached only once bg, bgimg, bold, btn1 and
            // btn10 through btn19 have all been found.
            id = R.id.btn2;
            Button btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn20;
            Button btn20 = ViewBindings.findChildViewById(rootView, id);
            if (btn20 == null) {
                break missingId;
            }

            id = R.id.btn21;
            Button btn21 = ViewBindings.findChildViewById(rootView, id);
            if (btn21 == null) {
                break missingId;
            }

            id = R.id.btn22;
            Button btn22 = ViewBindings.findChildViewById(rootView, id);
            if (btn22 == null) {
                break missingId;
            }

            id = R.id.btn23;
            Button btn23 = ViewBindings.findChildViewById(rootView, id);
            if (btn23 == null) {
                break missingId;
            }

            id = R.id.btn24;
            Button btn24 = ViewBindings.findChildViewById(rootView, id);
            if (btn24 == null) {
                break missingId;
            }

            id = R.id.btn25;
            Button btn25 = ViewBindings.findChildViewById(rootView, id);
            if (btn25 == null) {
                break missingId;
            }

            id = R.id.btn26;
            Button btn26 = ViewBindings.findChildViewById(rootView, id);
            if (btn26 == null) {
                break missingId;
            }

            id = R.id.btn27;
            Button btn27 = ViewBindings.findChildViewById(rootView, id);
            if (btn27 == null) {
                break missingId;
            }

            // btn28 comes before btn3 under the same ordering. The 28 Button lookups fill
            // positions 4 to 31 in this sequence.
            id = R.id.btn28;
            Button btn28 = ViewBindings.findChildViewById(rootView, id);
            if (btn28 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn4;
            Button btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn5;
            Button btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn6;
            Button btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn7;
            Button btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn8;
            Button btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn9;
            Button btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            // centeralign is the 32nd lookup and the last one before the root cast below. Every
            // lookup from desc1 on runs only if the root is a CoordinatorLayout.
            id = R.id.centeralign;
            ImageView centeralign = ViewBindings.findChildViewById(rootView, id);
            if (centeralign == null) {
                break missingId;
            }

            // The root has no lookup or null check. A root of another type throws
            // ClassCastException here, but only after the 32 lookups above have succeeded. So a
            // layout missing both bg and the expected root type reports bg first.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // desc1 through desc7 are the first lookups after the cast. A missing desc view is
            // therefore reported only for a root of the right type; with a wrong root, the
            // ClassCastException comes first.
            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.desc3;
            TextView desc3 = ViewBindings.findChildViewById(rootView, id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.desc4;
            TextView desc4 = ViewBindings.findChildViewById(rootView, id);
            if (desc4 == null) {
                break missingId;
            }

            id = R.id.desc5;
            TextView desc5 = ViewBindings.findChildViewById(rootView, id);
            if (desc5 == null) {
                break missingId;
            }

            id = R.id.desc6;
            TextView desc6 = ViewBindings.findChildViewById(rootView, id);
            if (desc6 == null) {
                break missingId;
            }

            id = R.id.desc7;
            TextView desc7 = ViewBindings.findChildViewById(rootView, id);
            if (desc7 == null) {
                break missingId;
            }

            // editmsg, editoptions and edittxt are checked in that order even though their classes
            // differ, because the order follows the id name only and not the view type.
            id = R.id.editmsg;
            EditText editmsg = ViewBindings.findChildViewById(rootView, id);
            if (editmsg == null) {
                break missingId;
            }

            id = R.id.editoptions;
            RelativeLayout editoptions = ViewBindings.findChildViewById(rootView, id);
            if (editoptions == null) {
                break missingId;
            }

            id = R.id.edittxt;
            ImageView edittxt = ViewBindings.findChildViewById(rootView, id);
            if (edittxt == null) {
                break missingId;
            }

            // firstrowsub follows firstrow because it shares that prefix. fourthrow, secondrow and
            // thirdrow appear further down for the same lexical reason, not in row order.
            id = R.id.firstrow;
            LinearLayout firstrow = ViewBindings.findChildViewById(rootView, id);
            if (firstrow == null) {
                break missingId;
            }

            id = R.id.firstrowsub;
            LinearLayout firstrowsub = ViewBindings.findChildViewById(rootView, id);
            if (firstrowsub == null) {
                break missingId;
            }

            id = R.id.fourthrow;
            LinearLayout fourthrow = ViewBindings.findChildViewById(rootView, id);
            if (fourthrow == null) {
                break missingId;
            }

            id = R.id.italic;
            ImageView italic = ViewBindings.findChildViewById(rootView, id);
            if (italic == null) {
                break missingId;
            }

            id = R.id.leftalign;
            ImageView leftalign = ViewBindings.findChildViewById(rootView, id);
            if (leftalign == null) {
                break missingId;
            }

            id = R.id.movableimg1;
            ImageView movableimg1 = ViewBindings.findChildViewById(rootView, id);
            if (movableimg1 == null) {
                break missingId;
            }

            id = R.id.movableimg2;
            ImageView movableimg2 = ViewBindings.findChildViewById(rootView, id);
            if (movableimg2 == null) {
                break missingId;
            }

            id = R.id.rel;
            RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }

            // rel1 follows rel because a shorter name that is a prefix of a longer one sorts
            // first.
            id = R.id.rel1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rightalign;
            ImageView rightalign = ViewBindings.findChildViewById(rootView, id);
            if (rightalign == null) {
                break missingId;
            }

            id = R.id.secondrow;
            LinearLayout secondrow = ViewBindings.findChildViewById(rootView, id);
            if (secondrow == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.thirdrow;
            LinearLayout thirdrow = ViewBindings.findChildViewById(rootView, id);
            if (thirdrow == null) {
                break missingId;
            }

            // The txt ids repeat the Button pattern: txt10 through txt18 are checked before txt2,
            // so a missing txt2 is reported only after those nine are found.
            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt10;
            TextView txt10 = ViewBindings.findChildViewById(rootView, id);
            if (txt10 == null) {
                break missingId;
            }

            id = R.id.txt11;
            TextView txt11 = ViewBindings.findChildViewById(rootView, id);
            if (txt11 == null) {
                break missingId;
            }

            id = R.id.txt12;
            TextView txt12 = ViewBindings.findChildViewById(rootView, id);
            if (txt12 == null) {
                break missingId;
            }

            id = R.id.txt13;
            TextView txt13 = ViewBindings.findChildViewById(rootView, id);
            if (txt13 == null) {
                break missingId;
            }

            id = R.id.txt14;
            TextView txt14 = ViewBindings.findChildViewById(rootView, id);
            if (txt14 == null) {
                break missingId;
            }

            id = R.id.txt15;
            TextView txt15 = ViewBindings.findChildViewById(rootView, id);
            if (txt15 == null) {
                break missingId;
            }

            id = R.id.txt16;
            TextView txt16 = ViewBindings.findChildViewById(rootView, id);
            if (txt16 == null) {
                break missingId;
            }

            id = R.id.txt17;
            TextView txt17 = ViewBindings.findChildViewById(rootView, id);
            if (txt17 == null) {
                break missingId;
            }

            id = R.id.txt18;
            TextView txt18 = ViewBindings.findChildViewById(rootView, id);
            if (txt18 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txt6;
            TextView txt6 = ViewBindings.findChildViewById(rootView, id);
            if (txt6 == null) {
                break missingId;
            }

            id = R.id.txt7;
            TextView txt7 = ViewBindings.findChildViewById(rootView, id);
            if (txt7 == null) {
                break missingId;
            }

            id = R.id.txt8;
            TextView txt8 = ViewBindings.findChildViewById(rootView, id);
            if (txt8 == null) {
                break missingId;
            }

            id = R.id.txt9;
            TextView txt9 = ViewBindings.findChildViewById(rootView, id);
            if (txt9 == null) {
                break missingId;
            }

            // txtmsg, txtview and txtviewy come after every numbered txt id because digits sort
            // before lowercase letters.
            id = R.id.txtmsg;
            TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
            if (txtmsg == null) {
                break missingId;
            }

            id = R.id.txtview;
            TextView txtview = ViewBindings.findChildViewById(rootView, id);
            if (txtview == null) {
                break missingId;
            }

            id = R.id.txtviewy;
            TextView txtviewy = ViewBindings.findChildViewById(rootView, id);
            if (txtviewy == null) {
                break missingId;
            }

            id = R.id.underline;
            ImageView underline = ViewBindings.findChildViewById(rootView, id);
            if (underline == null) {
                break missingId;
            }

            // uploadbtn is the 78th and last lookup. Once this check passes, all 78 required views
            // have been found and are non-null.
            id = R.id.uploadbtn;
            ImageView uploadbtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadbtn == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout a second time; the cast above has already
            // shown it succeeds. The same object fills both the root slot and the
            // coordinatorLayout parameter, and the arguments follow the constructor's lexical
            // order exactly.
            return new CmActivityDemoBinding((CoordinatorLayout) rootView, bg, bgimg, bold, btn1,
                    btn10, btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn2,
                    btn20, btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28, btn3, btn4, btn5,
                    btn6, btn7, btn8, btn9, centeralign, coordinatorLayout, desc1, desc2, desc3,
                    desc4, desc5, desc6, desc7, editmsg, editoptions, edittxt, firstrow, firstrowsub,
                    fourthrow, italic, leftalign, movableimg1, movableimg2, rel, rel1, rightalign,
                    secondrow, seekbar, thirdrow, txt1, txt10, txt11, txt12, txt13, txt14, txt15,
                    txt16, txt17, txt18, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtmsg,
                    txtview, txtviewy, underline, uploadbtn);
        }
        // This line is reached only through a break, so id is the first missing id in lookup
        // order. getResourceName turns it into a full resource name of the form package:id/entry;
        // for example, a missing txt5 yields a name ending in id/txt5.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed text with that name. No binding is returned, and the views
        // found before the failure are dropped along with the locals.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
