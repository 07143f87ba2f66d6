/*
 * Binds the surprise-me screen layout to typed view references, so callers reach its copy, save
 * and share buttons, message card and text, three images, shimmer container and ad containers
 * without their own id lookups. Both inflate overloads load R.layout.activity_surprise_me and hand
 * the resulting view to bind, which can also be called on a view inflated elsewhere. bind looks up
 * eighteen child ids in a fixed order and either builds the binding from them or throws, naming
 * the first id it could not find. After construction the object only holds the references and
 * changes no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

/**
 * The constructor is private, so instances come only from bind, and every public field has passed
 * its null check there.
 */
public final class ActivitySurpriseMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CardView messageViewLayout;

  @NonNull
  public final RelativeLayout messageViewLayout2;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final ImageView s1;

  @NonNull
  public final ImageView s2;

  @NonNull
  public final ImageView s3;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Only bind calls this, passing views it has already checked, so the constructor stores them
   * without checks of its own.
   */
  private ActivitySurpriseMeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull LinearLayout adsLayout, @NonNull ImageView animation,
      @NonNull RelativeLayout animationLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout copyBtn, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout mainLayout,
      @NonNull CardView messageViewLayout, @NonNull RelativeLayout messageViewLayout2,
      @NonNull TextView msgTextView, @NonNull ImageView s1, @NonNull ImageView s2,
      @NonNull ImageView s3, @NonNull LinearLayout saveBtn, @NonNull LinearLayout shareBtn,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.animation = animation;
    this.animationLayout = animationLayout;
    this.bottomLayout = bottomLayout;
    this.copyBtn = copyBtn;
    this.flAdplaceholder = flAdplaceholder;
    this.frameLayout = frameLayout;
    this.mainLayout = mainLayout;
    this.messageViewLayout = messageViewLayout;
    this.messageViewLayout2 = messageViewLayout2;
    this.msgTextView = msgTextView;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so it can build layout params for the
    // root from parent yet still return the inflated root rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_surprise_me, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseMeBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below without nested ifs.
    missingId: {
      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animationLayout;
      RelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message_view_layout;
      CardView messageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageViewLayout == null) {
        break missingId;
      }

      id = R.id.message_view_layout2;
      RelativeLayout messageViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (messageViewLayout2 == null) {
        break missingId;
      }

      id = R.id.msg_textView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.s1;
      ImageView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; rootView is cast to
      // RelativeLayout, so binding a view whose top is another type fails here with
      // ClassCastException.
      return new ActivitySurpriseMeBinding((RelativeLayout) rootView, ads, adsLayout, animation,
          animationLayout, bottomLayout, copyBtn, flAdplaceholder, frameLayout, mainLayout,
          messageViewLayout, messageViewLayout2, msgTextView, s1, s2, s3, saveBtn, shareBtn,
          shimmer);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
