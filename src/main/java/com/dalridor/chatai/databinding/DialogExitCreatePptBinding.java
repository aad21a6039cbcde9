/*
 * Binds the dialog_exit_create_ppt layout to its create and exit containers; inflate builds the
 * tree and passes it to bind, which returns the binding when both ShadowLayout children exist and
 * otherwise throws a NullPointerException naming the missing one.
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

public final class DialogExitCreatePptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShadowLayout createView;

  @NonNull
  public final ShadowLayout exitView;

  private DialogExitCreatePptBinding(@NonNull FrameLayout root,
      @NonNull ShadowLayout createView, @NonNull ShadowLayout exitView) {
    this.root = root;
    this.createView = createView;
    this.exitView = exitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExitCreatePptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a tree the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitCreatePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout root even when parent is
    // given, which bind requires.
    View root = inflater.inflate(R.layout.dialog_exit_create_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCreatePptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // createView is checked first, so if both ids are absent the message names createView.
      id = R.id.createView;
      ShadowLayout createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.exitView;
      ShadowLayout exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      return new DialogExitCreatePptBinding((FrameLayout) rootView, createView, exitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
