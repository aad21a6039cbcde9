/*
 * Inflates or wraps layout_select_type, a ShadowLayout root holding one text view. Both inflate
 * overloads inflate unattached and then call bind, adding the root to the parent first when
 * attachToParent is true. bind finds contentTv and throws with its resource name if it is absent.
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

public final class LayoutSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView contentTv;

  private LayoutSelectTypeBinding(@NonNull ShadowLayout rootView, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to ShadowLayout.
    View root = inflater.inflate(R.layout.layout_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any failure in this block reports contentTv.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException.
      return new LayoutSelectTypeBinding((ShadowLayout) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
