/*
 * Binds the user_data layout, a RelativeLayout form with two text inputs (birth, nametext),
 * several CardViews, three radio buttons with a RadioGroup, an image and three text views. inflate
 * builds the tree and passes it to bind, which runs fourteen id lookups in a fixed order. It
 * constructs the binding only if every lookup succeeds and otherwise throws with the first missing
 * id. Callers then read and write the form through the public fields.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class UserDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both EditText fields are bound directly, so text is read from them rather than through any
   * wrapper.
   */
  @NonNull
  public final EditText birth;

  @NonNull
  public final CardView birthCard;

  @NonNull
  public final CardView btn;

  @NonNull
  public final RadioButton femaleRadioBtn;

  @NonNull
  public final CardView horoscope;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RadioButton maleRadioBtn;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final EditText nametext;

  /**
   * The three radio buttons are separate fields from radioGroup; bind finds each by its own id and
   * does not check that they belong to the group.
   */
  @NonNull
  public final RadioButton notRadioBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Private, and reached only from bind after all fourteen views were found, so no field is ever
   * null.
   */
  private UserDataBinding(@NonNull RelativeLayout rootView, @NonNull EditText birth,
      @NonNull CardView birthCard, @NonNull CardView btn, @NonNull RadioButton femaleRadioBtn,
      @NonNull CardView horoscope, @NonNull ImageView img, @NonNull RadioButton maleRadioBtn,
      @NonNull CardView nameCard, @NonNull EditText nametext, @NonNull RadioButton notRadioBtn,
      @NonNull RadioGroup radioGroup, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.birth = birth;
    this.birthCard = birthCard;
    this.btn = btn;
    this.femaleRadioBtn = femaleRadioBtn;
    this.horoscope = horoscope;
    this.img = img;
    this.maleRadioBtn = maleRadioBtn;
    this.nameCard = nameCard;
    this.nametext = nametext;
    this.notRadioBtn = notRadioBtn;
    this.radioGroup = radioGroup;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root matching layout params; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the field order from birth to text3; with several views missing, only the
      // earliest in this sequence is reported, e.g. birth_card over text2.
      id = R.id.birth;
      EditText birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.birth_card;
      CardView birthCard = ViewBindings.findChildViewById(rootView, id);
      if (birthCard == null) {
        break missingId;
      }

      id = R.id.btn;
      CardView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Each radio button id is searched anywhere below the root, so the buttons need distinct ids
      // even inside one group.
      id = R.id.femaleRadioBtn;
      RadioButton femaleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioBtn == null) {
        break missingId;
      }

      id = R.id.horoscope;
      CardView horoscope = ViewBindings.findChildViewById(rootView, id);
      if (horoscope == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.maleRadioBtn;
      RadioButton maleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioBtn == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.nametext;
      EditText nametext = ViewBindings.findChildViewById(rootView, id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.notRadioBtn;
      RadioButton notRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (notRadioBtn == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new UserDataBinding((RelativeLayout) rootView, birth, birthCard, btn, femaleRadioBtn,
          horoscope, img, maleRadioBtn, nameCard, nametext, notRadioBtn, radioGroup, text1, text2,
          text3);
    }
    // getResourceName maps the int id to its resource name; only this one id appears in the
    // message, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
