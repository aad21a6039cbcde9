/*
 * Wraps the views of the item_ppt_result_footer layout in one object: inflate builds the view
 * tree, then bind looks up the two required children under the LinearLayout root and hands them to
 * the private constructor. Callers reach the views through the public final fields and the root
 * through getRoot. A binding exists only if every lookup succeeded.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemPptResultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ShadowLayout openVipView;

  private ItemPptResultFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView numTv,
      @NonNull ShadowLayout openVipView) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.openVipView = openVipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params from parent
    // without being added to it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_ppt_result_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptResultFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.openVipView;
      ShadowLayout openVipView = ViewBindings.findChildViewById(rootView, id);
      if (openVipView == null) {
        break missingId;
      }

      return new ItemPptResultFooterBinding((LinearLayout) rootView, numTv, openVipView);
    }
    // id still holds the last id tried, so the message names the first missing view, in the
    // package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
