/*
 * Wraps the view tree of the cm_fragment_fontstyle layout in one object whose public fields reach
 * each child directly: a RelativeLayout root holding buttons, a RecyclerView, a
 * HorizontalScrollView and nested layouts. Either inflate overload builds the tree from the layout
 * resource and hands it to bind. bind finds every child by id and only then calls the private
 * constructor. Callers that already hold an inflated tree can call bind alone. Instances come only
 * from bind, so any binding that exists has all ten children resolved.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmFragmentFontstyleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button boldItalicText;

  @NonNull
  public final Button boldText;

  @NonNull
  public final Button checkText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final Button editmessage;

  /**
   * Typed as RecyclerView, so callers set its adapter and layout manager through this field.
   */
  @NonNull
  public final RecyclerView fontStyleReycler;

  @NonNull
  public final Button italicText;

  @NonNull
  public final Button regularText;

  @NonNull
  public final RelativeLayout relativeRecyler;

  @NonNull
  public final HorizontalScrollView textstylelinear;

  private CmFragmentFontstyleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button boldItalicText, @NonNull Button boldText, @NonNull Button checkText,
      @NonNull LinearLayout editLayout, @NonNull Button editmessage,
      @NonNull RecyclerView fontStyleReycler, @NonNull Button italicText,
      @NonNull Button regularText, @NonNull RelativeLayout relativeRecyler,
      @NonNull HorizontalScrollView textstylelinear) {
    // Each field is assigned once here; being final, it keeps pointing at the same view for the
    // binding's whole life.
    this.rootView = rootView;
    this.boldItalicText = boldItalicText;
    this.boldText = boldText;
    this.checkText = checkText;
    this.editLayout = editLayout;
    this.editmessage = editmessage;
    this.fontStyleReycler = fontStyleReycler;
    this.italicText = italicText;
    this.regularText = regularText;
    this.relativeRecyler = relativeRecyler;
    this.textstylelinear = textstylelinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmFragmentFontstyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmFragmentFontstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root. Passing true would make inflate return the parent instead, and bind would then search
    // the wrong view. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.cm_fragment_fontstyle, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CmFragmentFontstyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // id is assigned before each lookup so the failure path after the block can report which
      // view was absent.
      id = R.id.bold_italic_text;
      Button boldItalicText = ViewBindings.findChildViewById(rootView, id);
      if (boldItalicText == null) {
        break missingId;
      }

      id = R.id.bold_text;
      Button boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = R.id.check_text;
      Button checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editmessage;
      Button editmessage = ViewBindings.findChildViewById(rootView, id);
      if (editmessage == null) {
        break missingId;
      }

      id = R.id.fontStyleReycler;
      RecyclerView fontStyleReycler = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleReycler == null) {
        break missingId;
      }

      id = R.id.italic_text;
      Button italicText = ViewBindings.findChildViewById(rootView, id);
      if (italicText == null) {
        break missingId;
      }

      id = R.id.regular_text;
      Button regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.relative_recyler;
      RelativeLayout relativeRecyler = ViewBindings.findChildViewById(rootView, id);
      if (relativeRecyler == null) {
        break missingId;
      }

      id = R.id.textstylelinear;
      HorizontalScrollView textstylelinear = ViewBindings.findChildViewById(rootView, id);
      if (textstylelinear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type fails here
      // with ClassCastException instead of the missing-view exception.
      return new CmFragmentFontstyleBinding((RelativeLayout) rootView, boldItalicText, boldText,
          checkText, editLayout, editmessage, fontStyleReycler, italicText, regularText,
          relativeRecyler, textstylelinear);
    }
    // Reached only by a break, with id still holding the last id assigned, which is the one whose
    // lookup failed. Example: if bold_italic_text is found but bold_text is not, id is
    // R.id.bold_text at the break, and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
