/*
 * Binds the dialog_del_record layout to its cancel and delete containers: inflate produces the
 * tree, and bind finds both ShadowLayout children and returns them with the FrameLayout root, or
 * throws a NullPointerException with the first missing view's resource name.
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

public final class DialogDelRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShadowLayout cancelLayout;

  @NonNull
  public final ShadowLayout delLayout;

  private DialogDelRecordBinding(@NonNull FrameLayout root, @NonNull ShadowLayout cancelLayout,
      @NonNull ShadowLayout delLayout) {
    this.root = root;
    this.cancelLayout = cancelLayout;
    this.delLayout = delLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree comes back detached and the caller
    // adds it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; it only controls the addView call below,
    // so the view returned here is always the layout's root.
    View root = inflater.inflate(R.layout.dialog_del_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancelLayout;
      ShadowLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.delLayout;
      ShadowLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      // Both lookups passed, so the constructor never receives null.
      return new DialogDelRecordBinding((FrameLayout) rootView, cancelLayout, delLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
