/*
 * Inflates the bottom_sheet layout and binds its root RelativeLayout and nine child views to final
 * fields. The inflate overloads create the view tree, optionally attach it to a parent, and hand
 * it to bind. bind casts the root first, then finds each child by id in order. The public
 * bottomSheetContainer field and getRoot refer to the same root object. Any absent child ends bind
 * with an exception naming its id.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, obtained by casting in bind. It is the same reference that getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final TextView com;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView nocom;

  @NonNull
  public final RelativeLayout post;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * Declared as plain View, so the lookup for view1 and view2 accepts whatever widget type the
   * layout uses for that id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Reachable only through bind, which passes the same root twice: once as the private rootView
   * and once as bottomSheetContainer.
   */
  private BottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetContainer, @NonNull TextView com,
      @NonNull EditText edittext, @NonNull TextView nocom, @NonNull RelativeLayout post,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rel, @NonNull RelativeLayout rel1,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.com = com;
    this.edittext = edittext;
    this.nocom = nocom;
    this.post = post;
    this.recycler = recycler;
    this.rel = rel;
    this.rel1 = rel1;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching, so attaching depends only on attachToParent
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported below.
    int id;
    // Lookups go from com to view2, so the first absent one in that order is the one reported.
    missingId: {
      // The cast runs before any lookup, so a non-RelativeLayout root throws ClassCastException
      // before any child is searched.
      RelativeLayout bottomSheetContainer = (RelativeLayout) rootView;

      id = R.id.com;
      TextView com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.nocom;
      TextView nocom = ViewBindings.findChildViewById(rootView, id);
      if (nocom == null) {
        break missingId;
      }

      id = R.id.post;
      RelativeLayout post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All nine lookups succeeded here, so no constructor argument is null.
      return new BottomSheetBinding((RelativeLayout) rootView, bottomSheetContainer, com, edittext,
          nocom, post, recycler, rel, rel1, view1, view2);
    }
    // id holds the id of the lookup that failed, which getResourceName turns into its name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException from bind carrying that name, not a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
