/*
 * Binds the two-button dialog_clear_chat layout: the inflate overloads inflate it and pass the
 * root to bind, which looks up the cancel and clear views and either returns a binding holding
 * them or throws if one is absent.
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

public final class DialogClearChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ShadowLayout cancelView;

  @NonNull
  public final ShadowLayout clearView;

  private DialogClearChatBinding(@NonNull FrameLayout root, @NonNull ShadowLayout cancelView,
      @NonNull ShadowLayout clearView) {
    this.root = root;
    this.cancelView = cancelView;
    this.clearView = clearView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind casts to
    // FrameLayout and searches.
    View root = inflater.inflate(R.layout.dialog_clear_chat, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // cancelView is checked before clearView, so when both are absent the error names
      // cancelView.
      id = R.id.cancelView;
      ShadowLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.clearView;
      ShadowLayout clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-FrameLayout root with a
      // missing child reports the missing id rather than a ClassCastException.
      return new DialogClearChatBinding((FrameLayout) rootView, cancelView, clearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, for example
    // "com.dalridor.chatai:id/clearView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
