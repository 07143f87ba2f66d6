/*
 * Binds the cm_tabitem layout, a RelativeLayout root with an icon and a label, to public final
 * fields. bind looks up the icon and the label by id. The root itself fills both rootView and
 * tabRelative, so those two refer to one view.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmTabitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Same object as getRoot's result, so changes made through either one affect a single view.
   */
  @NonNull
  public final RelativeLayout tabRelative;

  @NonNull
  public final TextView tabText;

  private CmTabitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull RelativeLayout tabRelative, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabRelative = tabRelative;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmTabitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, since it is the root. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout tabRelative = (RelativeLayout) rootView;

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // tabRelative is passed twice: once as the root and once as its own field.
      return new CmTabitemBinding(tabRelative, tabIcon, tabRelative, tabText);
    }
    // Only two lookups can fail, so the message names either tab_icon or tab_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
