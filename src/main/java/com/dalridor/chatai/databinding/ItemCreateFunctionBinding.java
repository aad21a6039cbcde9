/*
 * Binds the item_create_function layout: a LinearLayout root holding a hint image, a main image
 * and a name text view. inflate builds the tree, and bind resolves the three children by id in
 * that order and keeps them as final references. The first id that cannot be found ends the
 * lookups and is reported in a NullPointerException.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemCreateFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  private ItemCreateFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView hintIv,
      @NonNull ImageView image, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.image = image;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params apply; addView below attaches only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateFunctionBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      // hintIv is checked first, so if it and nameTv were both missing, the message would name
      // hintIv only.
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCreateFunctionBinding((LinearLayout) rootView, hintIv, image, nameTv);
    }
    // id is the value set just before the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
