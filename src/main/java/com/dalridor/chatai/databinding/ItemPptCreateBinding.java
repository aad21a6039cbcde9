/*
 * Binds the item_ppt_create layout: a ConstraintLayout root with seven required children, among
 * them a ShadowLayout, three TextViews and two ImageViews. inflate builds the tree and hands it to
 * bind. bind runs seven lookups in a fixed order and stops at the first failure, so a returned
 * holder has every field set and callers need no null checks.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MediumTextView dayTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptCreateBinding(@NonNull ConstraintLayout root, @NonNull ShadowLayout contentLayout,
      @NonNull TextView contentTv, @NonNull MediumTextView dayTv, @NonNull ImageView image,
      @NonNull ImageView selectIv, @NonNull TextView timeTv, @NonNull MediumTextView titleTv) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.dayTv = dayTv;
    this.image = image;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPptCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater apply the parent's layout params to the ConstraintLayout
    // root without attaching it. attachToParent true attaches it through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ppt_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the seven lookups, so a break always carries the id that
    // failed. If contentLayout, contentTv and dayTv are found but image is not, the message names
    // image and the last three lookups never run.
    missingId: {
      id = R.id.contentLayout;
      // Each lookup's type is inferred from its variable, so a view of the wrong class under one
      // of these ids throws ClassCastException instead of reaching the missing-view message.
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      MediumTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seven children are found. The root is cast to ConstraintLayout and
      // throws if the layout root differs.
      return new ItemPptCreateBinding((ConstraintLayout) rootView, contentLayout, contentTv, dayTv,
          image, selectIv, timeTv, titleTv);
    }
    // The leftover id is resolved to its resource name, and the NullPointerException reports the
    // first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
