/*
 * Wraps a layout tree whose root is a RelativeLayout and exposes 26 of its descendant views as
 * typed final fields. Both inflate methods build the tree from R.layout.generator_question and
 * pass its root to bind. bind looks up each required view by id and stops at the first one that is
 * absent; if all are found, it passes them to the private constructor. Because bind is the only
 * way to build an instance, every field is non-null for the object's whole lifetime.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class GeneratorQuestionBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so getRoot can return it; it is the same view the lookups in
   * bind searched below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RadioButton bfRadioBtn;

  /**
   * editText1 to editText6 map one-to-one to ids editText1 to editText6, and bind looks them up in
   * that ascending order.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final EditText editText6;

  /**
   * Looked up under R.id.fl_adplaceholder, the only id in this class whose spelling differs from
   * its field name by more than case.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button generateBtn;

  @NonNull
  public final RadioButton gfRadioBtn;

  @NonNull
  public final RadioButton husbandRadioBtn;

  @NonNull
  public final RadioButton notRadioBtn;

  @NonNull
  public final LinearLayout questionLayout;

  /**
   * questionTitle1 to questionTitle6 map one-to-one to ids questionTitle1 to questionTitle6;
   * radioQuestionTitle1 has its own separate id.
   */
  @NonNull
  public final TextView questionTitle1;

  @NonNull
  public final TextView questionTitle2;

  @NonNull
  public final TextView questionTitle3;

  @NonNull
  public final TextView questionTitle4;

  @NonNull
  public final TextView questionTitle5;

  @NonNull
  public final TextView questionTitle6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final TextView radioQuestionTitle1;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view under R.id.shimmer must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RadioButton wifeRadioBtn;

  /**
   * Private, so bind is the only caller; it stores what it receives without checks and relies on
   * bind having rejected nulls. Several neighbouring parameters share a type (six EditText, five
   * RadioButton, seven TextView), so a swapped argument would still compile and would bind the
   * wrong view.
   */
  private GeneratorQuestionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull LinearLayout adsLayout, @NonNull RadioButton bfRadioBtn,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull EditText editText5, @NonNull EditText editText6,
      @NonNull FrameLayout flAdplaceholder, @NonNull Button generateBtn,
      @NonNull RadioButton gfRadioBtn, @NonNull RadioButton husbandRadioBtn,
      @NonNull RadioButton notRadioBtn, @NonNull LinearLayout questionLayout,
      @NonNull TextView questionTitle1, @NonNull TextView questionTitle2,
      @NonNull TextView questionTitle3, @NonNull TextView questionTitle4,
      @NonNull TextView questionTitle5, @NonNull TextView questionTitle6,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout radioLayout,
      @NonNull TextView radioQuestionTitle1, @NonNull ShimmerFrameLayout shimmer,
      @NonNull RadioButton wifeRadioBtn) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.bfRadioBtn = bfRadioBtn;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.flAdplaceholder = flAdplaceholder;
    this.generateBtn = generateBtn;
    this.gfRadioBtn = gfRadioBtn;
    this.husbandRadioBtn = husbandRadioBtn;
    this.notRadioBtn = notRadioBtn;
    this.questionLayout = questionLayout;
    this.questionTitle1 = questionTitle1;
    this.questionTitle2 = questionTitle2;
    this.questionTitle3 = questionTitle3;
    this.questionTitle4 = questionTitle4;
    this.questionTitle5 = questionTitle5;
    this.questionTitle6 = questionTitle6;
    this.radioGroup = radioGroup;
    this.radioLayout = radioLayout;
    this.radioQuestionTitle1 = radioQuestionTitle1;
    this.shimmer = shimmer;
    this.wifeRadioBtn = wifeRadioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static GeneratorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; same as calling
    // the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneratorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but false stops the
    // inflater from attaching; attaching, if asked for, is done by hand on the next line.
    View root = inflater.inflate(R.layout.generator_question, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind searches the freshly inflated tree, so a layout that lacks any required id fails here
    // rather than at a later use.
    return bind(root);
  }

  @NonNull
  public static GeneratorQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Any failed lookup jumps straight past this labeled block to the error code below, with id
    // still holding the id that was not found; reaching the return inside means every lookup
    // succeeded.
    missingId: {
      // id is set before each lookup so that, on a break, it names the failing view.
      // findChildViewById searches below rootView, and a view with the right id but a different
      // class makes the assignment throw ClassCastException instead of reaching the null check.
      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.bfRadioBtn;
      RadioButton bfRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfRadioBtn == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.editText6;
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      Button generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.gfRadioBtn;
      RadioButton gfRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (gfRadioBtn == null) {
        break missingId;
      }

      id = R.id.husbandRadioBtn;
      RadioButton husbandRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (husbandRadioBtn == null) {
        break missingId;
      }

      id = R.id.notRadioBtn;
      RadioButton notRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (notRadioBtn == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTitle1;
      TextView questionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle1 == null) {
        break missingId;
      }

      id = R.id.questionTitle2;
      TextView questionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle2 == null) {
        break missingId;
      }

      id = R.id.questionTitle3;
      TextView questionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle3 == null) {
        break missingId;
      }

      id = R.id.questionTitle4;
      TextView questionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle4 == null) {
        break missingId;
      }

      id = R.id.questionTitle5;
      TextView questionTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle5 == null) {
        break missingId;
      }

      id = R.id.questionTitle6;
      TextView questionTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle6 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      LinearLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.radioQuestionTitle1;
      TextView radioQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestionTitle1 == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.wifeRadioBtn;
      RadioButton wifeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifeRadioBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root throws ClassCastException here, even
      // after all 26 lookups have passed.
      return new GeneratorQuestionBinding((RelativeLayout) rootView, ads, adsLayout, bfRadioBtn,
          editText1, editText2, editText3, editText4, editText5, editText6, flAdplaceholder,
          generateBtn, gfRadioBtn, husbandRadioBtn, notRadioBtn, questionLayout, questionTitle1,
          questionTitle2, questionTitle3, questionTitle4, questionTitle5, questionTitle6,
          radioGroup, radioLayout, radioQuestionTitle1, shimmer, wifeRadioBtn);
    }
    // Example: if editText3 is absent, the five lookups before it succeed, id holds
    // R.id.editText3, and getResourceName turns it into the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later absent views are never looked up in this
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
