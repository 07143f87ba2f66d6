/*
 * Holds the views of the activity_love_note layout. Either inflate overload builds that layout and
 * passes its root to bind. bind finds bottom, bottomNav, editText, recyclerView and send beneath
 * the root, then builds the object through the private constructor, which only stores references.
 * A failed lookup ends bind with an exception rather than a partly filled object.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityLoveNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button send;

  /**
   * All six positional parameters have unrelated types, so a misordered call from bind would not
   * compile.
   */
  private ActivityLoveNoteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNav, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView, @NonNull Button send) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNav = bottomNav;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root; with attaching set, the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_love_note, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveNoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so with bottom and send both absent, only bottom is reported.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Throws ClassCastException if the root View is not a RelativeLayout, and only after all
      // five children were found.
      return new ActivityLoveNoteBinding((RelativeLayout) rootView, bottom, bottomNav, editText,
          recyclerView, send);
    }
    // Runs only via a break; getResourceName formats the failing id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
