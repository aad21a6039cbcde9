/*
 * Binds item_search_normal: a ShadowLayout root holding an icon ImageView, an intro TextView and a
 * name MediumTextView. Unlike ItemSearchCreateBinding, it has no separate layout field. inflate
 * leads into bind, which resolves the three views by id and throws with the name of the first one
 * missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSearchNormalBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final MediumTextView nameTv;

  private ItemSearchNormalBinding(@NonNull ShadowLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView introTv, @NonNull MediumTextView nameTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.introTv = introTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params because attachToParent is passed as false; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNormalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    // The lookup order is iconIv, introTv, nameTv, and the first null breaks out with id still on
    // that child; a layout missing introTv and nameTv therefore reports introTv.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemSearchNormalBinding((ShadowLayout) rootView, iconIv, introTv, nameTv);
    }
    // getResourceName maps the failing id to its package:type/entry name, which makes the
    // exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
