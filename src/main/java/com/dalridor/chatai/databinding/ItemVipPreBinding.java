/*
 * Binds the item_vip_pre layout to typed fields for an image, a subtitle label and a title label
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which requires
 * all three children before it creates the binding. getRoot hands back that root for insertion
 * into a parent.
 */
package com.dalridor.chatai.databinding;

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

import com.dalridor.chatai.R;

public final class ItemVipPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemVipPreBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.image = image;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without receiving the view; attachment is left to
    // addView so the same bind path serves both cases.
    View root = inflater.inflate(R.layout.item_vip_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPreBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    // image, subTitleTv and titleTv are checked in that order. If only titleTv is absent, the
    // first two lookups succeed and their results are dropped when the block is left with id equal
    // to R.id.titleTv.
    missingId: {
      id = R.id.image;
      // The lookup's generic return is cast to ImageView on assignment, so a view with this ID of
      // another type throws ClassCastException here instead of reaching the break.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemVipPreBinding((LinearLayout) rootView, image, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
