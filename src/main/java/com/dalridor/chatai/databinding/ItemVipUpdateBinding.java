/*
 * Binds the item_vip_update layout to typed fields for an image, a line image and a name label,
 * all under a FrameLayout root. inflate builds the view tree and passes it to bind, which finds
 * each child by ID and constructs the binding only after all three are found.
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

import com.dalridor.chatai.R;

public final class ItemVipUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * lineView is an ImageView like image and differs from it only by ID.
   */
  @NonNull
  public final ImageView lineView;

  @NonNull
  public final TextView nameTv;

  private ItemVipUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView lineView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.image = image;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only supplies layout parameters; addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUpdateBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The result is assigned as ImageView, so the view with this ID in the layout must be an
      // ImageView or a subclass, or the assignment throws ClassCastException.
      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout.
      return new ItemVipUpdateBinding((FrameLayout) rootView, image, lineView, nameTv);
    }
    // id holds the first ID that failed, for example R.id.lineView when image was found but
    // lineView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
