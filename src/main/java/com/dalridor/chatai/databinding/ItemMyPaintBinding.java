/*
 * Binds the item_my_paint layout, whose root is a ShadowLayout, to four typed child views. inflate
 * builds the tree and passes the root to bind. bind looks up image, logoIv, selectBg and selectIv
 * in that order. It builds the binding only when all four are found; otherwise it throws, naming
 * the first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemMyPaintBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final View selectBg;

  @NonNull
  public final ImageView selectIv;

  private ItemMyPaintBinding(@NonNull ShadowLayout rootView, @NonNull ImageView image,
      @NonNull ImageView logoIv, @NonNull View selectBg, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.image = image;
    this.logoIv = logoIv;
    this.selectBg = selectBg;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to size the root's layout params. Attaching is a separate step, so a
    // null parent is accepted as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_my_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPaintBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // findChildViewById searches below the root, not the root itself, so each of these ids must
    // belong to a descendant of the ShadowLayout.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.selectBg;
      // selectBg is typed as a plain View, so the layout may use any view type for it, but callers
      // get no subtype methods.
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // Casting to ShadowLayout ties this binding to a layout whose root has that type; any other
      // root type throws ClassCastException.
      return new ItemMyPaintBinding((ShadowLayout) rootView, image, logoIv, selectBg, selectIv);
    }
    // This is reached only through a break. At that point id holds the first missing view, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
