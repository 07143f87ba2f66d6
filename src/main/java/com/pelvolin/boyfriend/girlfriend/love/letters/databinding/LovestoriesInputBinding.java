/*
 * Wraps the lovestories_input layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated view straight to bind. bind resolves
 * twenty-three child views by id in a fixed order and calls the private constructor only when
 * every one is found, so a returned instance never holds a null field. The first id that cannot be
 * found aborts the whole bind with a NullPointerException.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * Implements ViewBinding, whose contract is getRoot; everything else is public final fields fixed
 * at construction and never reassigned.
 */
public final class LovestoriesInputBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout; it is the same object given to bind, narrowed by a cast, and is
   * what getRoot hands back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final TextView btntxt;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editStory;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView email1;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView load;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final RelativeLayout relEmail;

  @NonNull
  public final RelativeLayout relName;

  @NonNull
  public final RelativeLayout relStory;

  @NonNull
  public final RelativeLayout relTitle;

  /**
   * Each field type must match the class the layout declares for that id, because the lookup
   * result is assigned to this type; a view of another class fails bind with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView storyTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txt1;

  private LovestoriesInputBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull RelativeLayout btn, @NonNull TextView btntxt,
      @NonNull EditText editEmail, @NonNull EditText editName, @NonNull EditText editStory,
      @NonNull EditText editTitle, @NonNull TextView email, @NonNull TextView email1,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView load, @NonNull TextView name,
      @NonNull TextView name1, @NonNull RelativeLayout relEmail, @NonNull RelativeLayout relName,
      @NonNull RelativeLayout relStory, @NonNull RelativeLayout relTitle,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView storyTextView,
      @NonNull TextView title, @NonNull TextView titleTextView, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.btn = btn;
    this.btntxt = btntxt;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editStory = editStory;
    this.editTitle = editTitle;
    this.email = email;
    this.email1 = email1;
    this.flAdplaceholder = flAdplaceholder;
    this.load = load;
    this.name = name;
    this.name1 = name1;
    this.relEmail = relEmail;
    this.relName = relName;
    this.relStory = relStory;
    this.relTitle = relTitle;
    this.shimmer = shimmer;
    this.storyTextView = storyTextView;
    this.title = title;
    this.titleTextView = titleTextView;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static LovestoriesInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static LovestoriesInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, while leaving the adding step to the explicit addView below.
    View root = inflater.inflate(R.layout.lovestories_input, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovestoriesInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, with id still holding
    // the id just tried, so code after the block runs only on failure.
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

      id = R.id.btn;
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btntxt;
      TextView btntxt = ViewBindings.findChildViewById(rootView, id);
      if (btntxt == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_story;
      EditText editStory = ViewBindings.findChildViewById(rootView, id);
      if (editStory == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email1;
      TextView email1 = ViewBindings.findChildViewById(rootView, id);
      if (email1 == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.load;
      ImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.rel_email;
      RelativeLayout relEmail = ViewBindings.findChildViewById(rootView, id);
      if (relEmail == null) {
        break missingId;
      }

      id = R.id.rel_name;
      RelativeLayout relName = ViewBindings.findChildViewById(rootView, id);
      if (relName == null) {
        break missingId;
      }

      id = R.id.rel_story;
      RelativeLayout relStory = ViewBindings.findChildViewById(rootView, id);
      if (relStory == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.story_textView;
      TextView storyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storyTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other root class throws ClassCastException here
      // even after all children were found.
      return new LovestoriesInputBinding((RelativeLayout) rootView, adds, adsLayout, btn, btntxt,
          editEmail, editName, editStory, editTitle, email, email1, flAdplaceholder, load, name,
          name1, relEmail, relName, relStory, relTitle, shimmer, storyTextView, title, titleTextView,
          txt1);
    }
    // Example: if adds through edit_name are present but edit_story is missing, id holds
    // R.id.edit_story and the message ends with its package:id/edit_story name; later views are
    // never looked up, so only the first gap in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
