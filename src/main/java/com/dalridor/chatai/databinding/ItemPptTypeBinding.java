/*
 * Binds item_ppt_type, a ShadowLayout row holding one required TextView. bind exposes the root
 * under both getRoot and the layout field, so both refer to the same view, and finds contentTv
 * beneath it. inflate just produces the tree and calls bind.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemPptTypeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final TextView contentTv;

  private ItemPptTypeBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that, when attachToParent is true, the root is added after inflation;
    // a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_ppt_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The cast fails fast with ClassCastException if the root is not a ShadowLayout.
      ShadowLayout layout = (ShadowLayout) rootView;

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemPptTypeBinding((ShadowLayout) rootView, layout, contentTv);
    }
    // With a single lookup, a throw here always names contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
