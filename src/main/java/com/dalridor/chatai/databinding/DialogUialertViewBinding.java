/*
 * Gives typed access to three TextView children of the R.layout.dialog_uialert_view tree, named
 * confirm, message and refuse, under a FrameLayout root. inflate produces the tree and delegates
 * to bind. bind resolves the ids in the order confirm, message, refuse and builds the binding only
 * when all three are found. The root has no public field and is reached only through getRoot().
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class DialogUialertViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView refuse;

  private DialogUialertViewBinding(@NonNull FrameLayout rootView, @NonNull TextView confirm,
      @NonNull TextView message, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.message = message;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUialertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUialertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_uialert_view, parent, false);
    // addView runs after an unattached inflate, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUialertViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path below can report which view was absent.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up
      // only once every id has resolved.
      return new DialogUialertViewBinding((FrameLayout) rootView, confirm, message, refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
