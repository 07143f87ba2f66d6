/*
 * Binds the blog list layout, a LinearLayout, to typed references for an image, an inner
 * LinearLayout and two title text views. inflate loads R.layout.blog_list and bind looks up four
 * child ids in order, throwing with the first missing id's name when any is absent.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class BlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Comes from looking up R.id.root in bind; getRoot instead returns the private rootView, the
   * view bind was given, so use getRoot for the layout's top view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txttitle;

  @NonNull
  public final TextView txttitle2;

  private BlogListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout root, @NonNull TextView txttitle, @NonNull TextView txttitle2) {
    this.rootView = rootView;
    this.img = img;
    this.root = root;
    this.txttitle = txttitle;
    this.txttitle2 = txttitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top view, unrelated to the root field; not attaching keeps
    // it, not parent, as the return value.
    View root = inflater.inflate(R.layout.blog_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogListBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.txttitle2;
      TextView txttitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txttitle2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, after img, root, txttitle and txttitle2
      // were all found in that order.
      return new BlogListBinding((LinearLayout) rootView, img, root, txttitle, txttitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
