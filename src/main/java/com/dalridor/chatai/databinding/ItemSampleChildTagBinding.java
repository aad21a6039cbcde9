/*
 * Binds item_sample_child_tag, a ShadowLayout root with one required TextView tagTv; the root is
 * stored both as rootView and as the public layout field. inflate produces the tree and calls
 * bind, which checks tagTv and builds the binding or throws.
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

public final class ItemSampleChildTagBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layout;

  @NonNull
  public final TextView tagTv;

  private ItemSampleChildTagBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleChildTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleChildTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root rather than
    // parent, which bind needs; the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.item_sample_child_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleChildTagBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The cast throws ClassCastException on a root that is not a ShadowLayout.
      ShadowLayout layout = (ShadowLayout) rootView;

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new ItemSampleChildTagBinding((ShadowLayout) rootView, layout, tagTv);
    }
    // Only tagTv is looked up, so a throw here can only name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
