/*
 * Binds the item_ppt_footer layout: a LinearLayout root with authorTv, headIv, nameTv and reportIv
 * beneath it. inflate creates the root detached, optionally adds it to the given parent, then
 * calls bind. bind checks the four views in that order and throws on the first absent one, so
 * every public field of a returned binding is non-null.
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
import com.dalridor.chatai.view.MediumTextView;

public final class ItemPptFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView reportIv;

  private ItemPptFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTv,
      @NonNull ImageView headIv, @NonNull MediumTextView nameTv, @NonNull ImageView reportIv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.reportIv = reportIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the footer root. The parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.item_ppt_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, which lets the code after this block
    // report exactly which view was absent.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reportIv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ItemPptFooterBinding((LinearLayout) rootView, authorTv, headIv, nameTv, reportIv);
    }
    // Resolves the failing numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
