/*
 * Gives typed access to an image and its title label inside the item_vip_icon layout, whose root
 * is a LinearLayout. inflate creates the tree and delegates to bind, which looks up the two
 * children under the root and builds the binding only if both are found.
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

public final class ItemVipIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView iconTitleTv;

  private ItemVipIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView iconTitleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.iconTitleTv = iconTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; addView does the attaching only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_vip_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipIconBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    missingId: {
      // The lookup skips rootView itself, so a root that carried the iconIv ID would not satisfy
      // it; the view has to be a descendant.
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconTitleTv;
      TextView iconTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after both children were found.
      return new ItemVipIconBinding((LinearLayout) rootView, iconIv, iconTitleTv);
    }
    // If iconIv is found but iconTitleTv is not, id equals R.id.iconTitleTv here and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
