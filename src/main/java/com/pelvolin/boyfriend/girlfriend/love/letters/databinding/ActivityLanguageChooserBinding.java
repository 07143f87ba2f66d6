/*
 * Wraps the activity_language_chooser layout. inflate builds the view tree, and bind resolves btn,
 * edit, listview1, notfound and pref under its root, in that order, into final fields. An instance
 * exists only when all five were found, so callers may use the fields without null checks.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityLanguageChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ListView listview1;

  @NonNull
  public final RelativeLayout notfound;

  @NonNull
  public final TextView pref;

  private ActivityLanguageChooserBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull EditText edit, @NonNull ListView listview1, @NonNull RelativeLayout notfound,
      @NonNull TextView pref) {
    this.rootView = rootView;
    this.btn = btn;
    this.edit = edit;
    this.listview1 = listview1;
    this.notfound = notfound;
    this.pref = pref;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not in any view hierarchy until its root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View equal to the layout root, which bind must cast
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChooserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn;
      // findChildViewById returns a type inferred from this assignment. A view with this ID but
      // another class therefore fails here with ClassCastException, rather than taking the
      // missing-view path.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.listview1;
      ListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.notfound;
      RelativeLayout notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.pref;
      TextView pref = ViewBindings.findChildViewById(rootView, id);
      if (pref == null) {
        break missingId;
      }

      // rootView itself is cast, not searched, so its own ID is never checked.
      return new ActivityLanguageChooserBinding((RelativeLayout) rootView, btn, edit, listview1,
          notfound, pref);
    }
    // id holds the value set just before the failing lookup. For example, it is R.id.listview1
    // when btn and edit were found but listview1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
