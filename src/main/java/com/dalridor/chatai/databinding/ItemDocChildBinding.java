/*
 * Binds the item_doc_child layout, a FrameLayout root with an icon ImageView, title and subtitle
 * TextViews, and a LinearLayout title container. The inflate overloads inflate the layout and
 * delegate to bind, which searches the root for each of the four IDs in turn and builds the
 * binding only when all are found. The first absent ID ends the search with a NullPointerException
 * naming it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

/**
 * @noinspection ALL
 */
public final class ItemDocChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subTitleText;

  /**
   * A separate lookup from titleText; bind requires both to exist under the root but does not
   * check how they are nested.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ItemDocChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView subTitleText, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subTitleText = subTitleText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doc_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocChildBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      // The checks go iconIv, subTitleTv, titleLayout, titleTv; with subTitleTv and titleTv both
      // absent, the error names subTitleTv.
      id = R.id.iconIv;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the exception code after it.
      return new ItemDocChildBinding((FrameLayout) rootView, iconView, subTitleText, titleLayout,
          titleText);
    }
    // id is the last value assigned in the block, that is, the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
