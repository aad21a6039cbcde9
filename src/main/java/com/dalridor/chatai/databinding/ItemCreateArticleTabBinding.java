/*
 * Binds the item_create_article_tab layout: a ShadowLayout root holding one required name text
 * view. inflate builds the tree and bind finds nameTv by id. A missing nameTv raises a
 * NullPointerException with its resource name, and a root of another type raises
 * ClassCastException.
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

public final class ItemCreateArticleTabBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView nameTv;

  private ItemCreateArticleTabBinding(@NonNull ShadowLayout rootView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateArticleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params; the explicit addView below attaches it
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_create_article_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateArticleTabBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when nameTv was found; the root must be a ShadowLayout for this cast.
      return new ItemCreateArticleTabBinding((ShadowLayout) rootView, nameTv);
    }
    // With a single lookup, id here is always R.id.nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
