/*
 * Binds the item_ppt_change_2 layout, a FrameLayout root with one EditText. Both inflate overloads
 * finish in bind, which requires titleEt.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemPptChange2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText titleEt;

  private ItemPptChange2Binding(@NonNull FrameLayout root, @NonNull EditText titleEt) {
    this.root = root;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPptChange2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptChange2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only affects layout params. Attaching happens through addView, which
    // fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_ppt_change_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptChange2Binding bind(@NonNull View rootView) {
    int id;
    // titleEt is the sole required child, so a missing view always reports its id.
    missingId: {
      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new ItemPptChange2Binding((FrameLayout) rootView, titleEt);
    }
    // The id is converted to its resource name so the exception identifies titleEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
