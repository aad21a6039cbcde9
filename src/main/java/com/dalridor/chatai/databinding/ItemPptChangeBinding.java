/*
 * Binds the item_ppt_change layout, a LinearLayout root with one EditText. inflate builds the tree
 * and bind checks that titleEt is present before building the holder.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemPptChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText titleEt;

  private ItemPptChangeBinding(@NonNull LinearLayout root, @NonNull EditText titleEt) {
    this.root = root;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPptChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params while the view stays detached. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ppt_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptChangeBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so the break path always names titleEt.
    missingId: {
      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // The root here is a LinearLayout, and the cast fails if the layout root is any other type.
      return new ItemPptChangeBinding((LinearLayout) rootView, titleEt);
    }
    // The absent id is resolved to its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
