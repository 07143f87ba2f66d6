/*
 * Exposes the twenty-three child views of the activity_main layout, plus its root, as final fields
 * of one object. inflate creates the tree from that layout, optionally adds it to a parent, and
 * delegates to bind. bind walks the IDs in field order and stops at the first one not found
 * beneath the root. Otherwise it passes every view and the root to the private constructor. The
 * constructor is reached only after all checks pass, so each public field is non-null. Because the
 * fields are final, they keep pointing at these views even if the tree later changes.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adds;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * btn, horocope and valentines are all CardViews, so swapping them in bind's constructor call
   * would still compile.
   */
  @NonNull
  public final CardView btn;

  @NonNull
  public final RecyclerView categorygrid;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView comments;

  @NonNull
  public final ImageView fav;

  /**
   * Bound from the ID fl_adplaceholder; field names drop the underscore and camel-case the rest.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView head2;

  @NonNull
  public final CardView horocope;

  @NonNull
  public final TextView likes;

  /**
   * rel and rel2 are RelativeLayouts, like adds and the root; only their IDs tell them apart in
   * bind.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final ImageView share;

  /**
   * ShimmerFrameLayout from com.facebook.shimmer; bind only locates it and does not start or
   * configure it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView story;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView val;

  @NonNull
  public final CardView valentines;

  /**
   * Twenty-four positional parameters, many of the same type: nine TextViews, four RelativeLayouts
   * counting the root, three ImageViews and three CardViews. The order here and in bind's call
   * must match exactly, because the compiler cannot catch a swap between same-typed views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adds,
      @NonNull LinearLayout adsLayout, @NonNull BottomNavigationView bottomNav,
      @NonNull CardView btn, @NonNull RecyclerView categorygrid, @NonNull ImageView comment,
      @NonNull TextView comments, @NonNull ImageView fav, @NonNull FrameLayout flAdplaceholder,
      @NonNull TextView head2, @NonNull CardView horocope, @NonNull TextView likes,
      @NonNull RelativeLayout rel, @NonNull RelativeLayout rel2, @NonNull ImageView share,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView story, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView title,
      @NonNull TextView val, @NonNull CardView valentines) {
    this.rootView = rootView;
    this.adds = adds;
    this.adsLayout = adsLayout;
    this.bottomNav = bottomNav;
    this.btn = btn;
    this.categorygrid = categorygrid;
    this.comment = comment;
    this.comments = comments;
    this.fav = fav;
    this.flAdplaceholder = flAdplaceholder;
    this.head2 = head2;
    this.horocope = horocope;
    this.likes = likes;
    this.rel = rel;
    this.rel2 = rel2;
    this.share = share;
    this.shimmer = shimmer;
    this.story = story;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.val = val;
    this.valentines = valentines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is in no
    // hierarchy until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual so the returned View is the layout root, the object bind must cast.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; null throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adds;
      // The generic return type is cast to RelativeLayout at this assignment. A view with this ID
      // but of another class therefore fails with ClassCastException.
      RelativeLayout adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn;
      CardView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.categorygrid;
      RecyclerView categorygrid = ViewBindings.findChildViewById(rootView, id);
      if (categorygrid == null) {
        break missingId;
      }

      // comment and comments are separate IDs with different types, ImageView and TextView, and
      // each is checked on its own.
      id = R.id.comment;
      ImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.horocope;
      CardView horocope = ViewBindings.findChildViewById(rootView, id);
      if (horocope == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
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

      // If title and valentines are both missing, the break here leaves id at R.id.title, and the
      // later lookups never run.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.val;
      TextView val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      id = R.id.valentines;
      CardView valentines = ViewBindings.findChildViewById(rootView, id);
      if (valentines == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class is reported only after all
      // twenty-three lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, adds, adsLayout, bottomNav, btn,
          categorygrid, comment, comments, fav, flAdplaceholder, head2, horocope, likes, rel, rel2,
          share, shimmer, story, text1, text2, text3, title, val, valentines);
    }
    // The message carries the package:type/name string from getResourceName, which is all a caller
    // gets to tell which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
