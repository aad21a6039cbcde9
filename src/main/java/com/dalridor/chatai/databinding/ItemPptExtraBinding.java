/*
 * Binds the item_ppt_extra layout, whose root is itself a ShadowLayout holding a titleTv text
 * view. inflate produces the root and bind checks for titleTv, throwing with its resource name
 * when absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptExtraBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptExtraBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout shadowLayout,
      @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ppt_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as shadowLayout directly, because findChildViewById searches only the
      // root's descendants and would never match the root's own ID. A root of another type fails
      // here with ClassCastException.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and shadowLayout end up as the same object, so getRoot and the shadowLayout field
      // are interchangeable.
      return new ItemPptExtraBinding((ShadowLayout) rootView, shadowLayout, titleTv);
    }
    // Only titleTv can reach this point, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
