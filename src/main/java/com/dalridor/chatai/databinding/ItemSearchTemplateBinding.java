/*
 * Binds the item_search_template layout. inflate creates the views from that layout, and bind
 * collects the rounded icon, subtitle and title children under the root into final public fields.
 * This has the same shape as the search tag binding, but the icon here must be a RoundImageView.
 * The root is kept private and is exposed through getRoot as a ShadowLayout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemSearchTemplateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemSearchTemplateBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundImageView iconIv, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The row is added by hand after inflating,
    // and bind then runs the same way whether or not it was attached.
    View root = inflater.inflate(R.layout.item_search_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iconIv;
      // findChildViewById returns the view already typed as RoundImageView. If the layout holds a
      // different view class under iconIv, the assignment fails with ClassCastException, not with
      // the missing-view error.
      RoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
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

      // The root is cast only after every child check passes, so a missing child is reported
      // before a wrong root type would be.
      return new ItemSearchTemplateBinding((ShadowLayout) rootView, iconIv, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
