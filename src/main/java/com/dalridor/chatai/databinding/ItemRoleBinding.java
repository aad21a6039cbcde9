/*
 * Binds item_role, a ShadowLayout row exposed as both getRoot and layout, with ImageViews headIv
 * and selectIv and a MediumTextView nameTv. inflate builds the tree and hands it to bind, which
 * finds the three children in the order headIv, nameTv, selectIv and throws on the first that is
 * absent. Otherwise the private constructor stores them in public final fields.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemRoleBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemRoleBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull ImageView headIv, @NonNull MediumTextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.layout = layout;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // layout and the root are the same object, so changes through either field affect one view.
      ShadowLayout layout = (ShadowLayout) rootView;

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ItemRoleBinding((ShadowLayout) rootView, layout, headIv, nameTv, selectIv);
    }
    // id marks where the search stopped. For example, if headIv and nameTv are found but selectIv
    // is not, the message names R.id.selectIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
