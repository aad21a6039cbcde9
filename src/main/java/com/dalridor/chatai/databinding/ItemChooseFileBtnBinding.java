/*
 * Binds the item_choose_file_btn layout: a FrameLayout root with one required ShadowLayout child
 * held in the addView field. inflate builds the tree and bind finds that child by id, throwing a
 * NullPointerException naming it when absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemChooseFileBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the child view from the layout; it is unrelated to the ViewGroup.addView call
   * used in inflate.
   */
  @NonNull
  public final ShadowLayout addView;

  private ItemChooseFileBtnBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout addView) {
    this.rootView = rootView;
    this.addView = addView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFileBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFileBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so only layout params come from parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_file_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFileBtnBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addView;
      ShadowLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemChooseFileBtnBinding((FrameLayout) rootView, addView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
