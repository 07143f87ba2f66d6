/*
 * Binds the cm_list_thumbnail_item layout, a RelativeLayout root holding a CardView, an ImageView,
 * a TextView and another RelativeLayout, to public final fields. inflate builds the tree from the
 * resource, and bind resolves the four children by id in field order. A binding therefore exists
 * only once all four were found. Callers that inflated the layout elsewhere can call bind directly
 * with its root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public final class CmListThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a nested layout distinct from rootView.
   */
  @NonNull
  public final RelativeLayout checkRel;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final CardView imagemusicCard;

  @NonNull
  public final ImageView thumbnail;

  private CmListThumbnailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkRel, @NonNull TextView filterName,
      @NonNull CardView imagemusicCard, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.checkRel = checkRel;
    this.filterName = filterName;
    this.imagemusicCard = imagemusicCard;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the resource, so this form
    // suits views whose placement the caller sets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmListThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root, which bind needs.
    // The parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.cm_list_thumbnail_item, parent, false);
    // A true flag with a null parent throws on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmListThumbnailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      // Lookups run in field order and the first null skips the rest, so only one missing id is
      // reported even if several are absent.
      id = R.id.checkRel;
      RelativeLayout checkRel = ViewBindings.findChildViewById(rootView, id);
      if (checkRel == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.imagemusic_card;
      CardView imagemusicCard = ViewBindings.findChildViewById(rootView, id);
      if (imagemusicCard == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CmListThumbnailItemBinding((RelativeLayout) rootView, checkRel, filterName,
          imagemusicCard, thumbnail);
    }
    // id holds the id of the failed lookup. For example, it is R.id.thumbnail when the other three
    // views were found but the ImageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
