/*
 * Inflates the blog_main layout and holds typed references to its root RelativeLayout and to nine
 * child views, so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order and passes them to the private
 * constructor. Calling bind directly on an already inflated view is the other way to get an
 * instance. Of the ten public view fields, root is the layout's root itself, the same object
 * getRoot returns. If any child is absent, bind throws rather than return a partly filled binding.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class BlogMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object stored in the public root
   * field.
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
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final LinearLayout layoutadd;

  @NonNull
  public final RecyclerView rclview;

  /**
   * The layout's root, not a child. bind fills it by casting rootView, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button takeToCollection;

  @NonNull
  public final TextView text;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null. The
   * constructor just stores references and does no lookup.
   */
  private BlogMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addlayout,
      @NonNull LinearLayout adslayoutq2, @NonNull FrameLayout flAdplaceholder,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutNative,
      @NonNull LinearLayout layoutadd, @NonNull RecyclerView rclview,
      @NonNull RelativeLayout root, @NonNull Button takeToCollection, @NonNull TextView text) {
    this.rootView = rootView;
    this.addlayout = addlayout;
    this.adslayoutq2 = adslayoutq2;
    this.flAdplaceholder = flAdplaceholder;
    this.imageView = imageView;
    this.layoutNative = layoutNative;
    this.layoutadd = layoutadd;
    this.rclview = rclview;
    this.root = root;
    this.takeToCollection = takeToCollection;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. Attaching is done separately below, so bind always receives the bare
    // inflated root.
    View root = inflater.inflate(R.layout.blog_main, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // Order decides the reported view: if imageView and text are both absent, imageView is checked
    // first, so the message names imageView.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.rclview;
      RecyclerView rclview = ViewBindings.findChildViewById(rootView, id);
      if (rclview == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, so id is not changed here. A root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.takeToCollection;
      Button takeToCollection = ViewBindings.findChildViewById(rootView, id);
      if (takeToCollection == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new BlogMainBinding((RelativeLayout) rootView, addlayout, adslayoutq2, flAdplaceholder,
          imageView, layoutNative, layoutadd, rclview, root, takeToCollection, text);
    }
    // Converts the numeric id held in id into its resource name, of the form package:id/entry, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind or inflate, not as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
