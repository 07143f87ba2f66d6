/*
 * Inflates the blogsecond_layout layout and binds its root RelativeLayout plus eleven child views
 * to final public fields. Either inflate overload inflates the layout without attaching,
 * optionally adds it to a parent, then calls bind. bind looks each child up by id in declaration
 * order and builds the object only when every lookup succeeds. The main field is the root itself,
 * while mainn is a separate child found by id. A missing child stops bind with an exception naming
 * that child's id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class BlogsecondLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public main field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addlayout;

  @NonNull
  public final LinearLayout adslayoutq2;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imgv;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final LinearLayout layoutadd;

  @NonNull
  public final LinearLayout linear;

  /**
   * Filled in bind by casting the root, never by id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Looked up as a child by its own id, unlike main, so it is a different RelativeLayout from the
   * root.
   */
  @NonNull
  public final RelativeLayout mainn;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView txthead;

  @NonNull
  public final TextView txtpara;

  /**
   * Only bind calls this, and only once every child has been found, which is what makes the
   * NonNull annotations hold.
   */
  private BlogsecondLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addlayout, @NonNull LinearLayout adslayoutq2,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imgv,
      @NonNull LinearLayout layoutNative, @NonNull LinearLayout layoutadd,
      @NonNull LinearLayout linear, @NonNull RelativeLayout main, @NonNull RelativeLayout mainn,
      @NonNull ScrollView scroll, @NonNull TextView txthead, @NonNull TextView txtpara) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.imgv = imgv;
    this.layoutNative = layoutNative;
    this.layoutadd = layoutadd;
    this.linear = linear;
    this.main = main;
    this.mainn = mainn;
    this.scroll = scroll;
    this.txthead = txthead;
    this.txtpara = txtpara;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogsecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving an unattached view tree with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogsecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so attaching is handled only by the check
    // below and there is no double add.
    View root = inflater.inflate(R.layout.blogsecond_layout, parent, false);
    // Callers passing true must supply a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogsecondLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // Lookups run from addlayout to txtpara. For example, if scroll and txtpara are both absent,
    // the error names scroll because it is checked first.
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

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.imgv;
      ImageView imgv = ViewBindings.findChildViewById(rootView, id);
      if (imgv == null) {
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

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. No id is
      // recorded for it, because it is not searched for.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainn;
      RelativeLayout mainn = ViewBindings.findChildViewById(rootView, id);
      if (mainn == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txthead;
      TextView txthead = ViewBindings.findChildViewById(rootView, id);
      if (txthead == null) {
        break missingId;
      }

      id = R.id.txtpara;
      TextView txtpara = ViewBindings.findChildViewById(rootView, id);
      if (txtpara == null) {
        break missingId;
      }

      // Reached only with all eleven looked-up views non-null. rootView is cast again for the
      // private root field.
      return new BlogsecondLayoutBinding((RelativeLayout) rootView, addlayout, adslayoutq2,
          flAdplaceholder, imgv, layoutNative, layoutadd, linear, main, mainn, scroll, txthead,
          txtpara);
    }
    // id still holds the id of the lookup that failed, so the name reported is the name of that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown during bind, so a layout that lacks one of these ids fails at
    // inflation time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
