/*
 * Binds the dialog_login_confirm layout: two ImageViews and a TextView under a FrameLayout root.
 * bind looks them up in the order agreeLayout, closeIv, hintTv, and builds the holder only when
 * all three are found; otherwise it throws with the missing view's name.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class DialogLoginConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView agreeLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  private DialogLoginConfirmBinding(@NonNull FrameLayout rootView, @NonNull ImageView agreeLayout,
      @NonNull ImageView closeIv, @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent is used only for layout parameters; the view is
    // attached with addView after inflation only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The block label is also used as a local variable name below. Java keeps labels and variables
    // in separate namespaces, so missingId can be both.
    missingId: {
      id = R.id.agreeLayout;
      ImageView agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout because getRoot declares that return type.
      return new DialogLoginConfirmBinding((FrameLayout) rootView, agreeLayout, closeIv, hintTv);
    }
    // The NullPointerException signals a layout that does not have the required view, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
