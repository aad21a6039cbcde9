/*
 * Binds the item_paint_template layout: a FrameLayout root with a background ImageView, a
 * RoundImageView, a ShadowLayout and a TextView. inflate produces the tree and passes its root to
 * bind. bind finds the four children in order and either returns a fully populated holder or
 * throws, naming the first absent view.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemPaintTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ShadowLayout lineView;

  @NonNull
  public final TextView nameTv;

  private ItemPaintTemplateBinding(@NonNull FrameLayout root, @NonNull ImageView bgView,
      @NonNull RoundImageView image, @NonNull ShadowLayout lineView, @NonNull TextView nameTv) {
    this.root = root;
    this.bgView = bgView;
    this.image = image;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params. The view is then attached only through the addView call, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_paint_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bgView, image, lineView, nameTv, with id updated before each. If
    // only lineView is missing, id holds the lineView id at the break and that name appears in the
    // message.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineView;
      // A view found under this id must be a ShadowLayout. Otherwise the inferred cast throws
      // ClassCastException rather than the missing-view exception.
      ShadowLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // All four children are non-null at this point. The root is cast to FrameLayout and fails if
      // the layout's root is another type.
      return new ItemPaintTemplateBinding((FrameLayout) rootView, bgView, image, lineView, nameTv);
    }
    // The leftover id is turned into its resource name and appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
