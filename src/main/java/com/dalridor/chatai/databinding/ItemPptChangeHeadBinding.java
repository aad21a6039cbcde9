/*
 * Binds the item_ppt_change_head layout, a LinearLayout root with one MediumTextView. inflate
 * passes the inflated root to bind, which requires titleTv and throws with its resource name when
 * it is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptChangeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MediumTextView titleTv;

  private ItemPptChangeHeadBinding(@NonNull LinearLayout root, @NonNull MediumTextView titleTv) {
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPptChangeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptChangeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The explicit addView attaches the view when
    // requested and fails on a null parent.
    View root = inflater.inflate(R.layout.item_ppt_change_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptChangeHeadBinding bind(@NonNull View rootView) {
    int id;
    // A single required lookup means a failure always reports the titleTv id.
    missingId: {
      id = R.id.titleTv;
      // The found view must be a MediumTextView, or the inferred cast throws before the null
      // check.
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than searched for.
      return new ItemPptChangeHeadBinding((LinearLayout) rootView, titleTv);
    }
    // The id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
