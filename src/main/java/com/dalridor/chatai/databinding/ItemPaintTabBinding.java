/*
 * Binds the item_paint_tab layout, whose FrameLayout root is exposed twice, through getRoot and as
 * rootLayout, next to two MediumTextView children. inflate builds the tree and hands it to bind.
 * bind checks contentTv and then unReadTv and reports the first one missing.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPaintTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MediumTextView contentTv;

  @NonNull
  public final MediumTextView unReadTv;

  private ItemPaintTabBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull MediumTextView contentTv, @NonNull MediumTextView unReadTv) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.contentTv = contentTv;
    this.unReadTv = unReadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaintTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paint_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root view itself, so this cast is not a lookup and can never take the
      // missing-view path. getRoot and rootLayout therefore return the same object.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // id is first assigned here, which is safe because every break comes after an assignment. If
      // contentTv is absent, the message names contentTv.
      id = R.id.contentTv;
      MediumTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.unReadTv;
      MediumTextView unReadTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving the same reference as
      // rootLayout.
      return new ItemPaintTabBinding((FrameLayout) rootView, rootLayout, contentTv, unReadTv);
    }
    // The id left over from the failing step is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
