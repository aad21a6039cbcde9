/*
 * Binds the item_ppt_pic_bottom layout, whose root is a ShadowLayout containing bgView, image and
 * numberTv. inflate creates the root and passes it to bind. bind finds bgView, image and numberTv
 * in that order, and throws on the first absent one with its resource name. The root is also
 * exposed as shadowLayout.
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
import com.dalridor.chatai.view.RoundImageView;

public final class ItemPptPicBottomBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout bgView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ItemPptPicBottomBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout bgView,
      @NonNull RoundImageView image, @NonNull TextView numberTv,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.image = image;
    this.numberTv = numberTv;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptPicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptPicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind works on this item root. It is attached afterwards
    // by addView when requested.
    View root = inflater.inflate(R.layout.item_ppt_pic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptPicBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      ShadowLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root itself is the shadowLayout, since findChildViewById looks only below the root.
      // This cast throws ClassCastException if the root is not a ShadowLayout.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as shadowLayout, so getRoot and the
      // shadowLayout field return the same object.
      return new ItemPptPicBottomBinding((ShadowLayout) rootView, bgView, image, numberTv,
          shadowLayout);
    }
    // id holds whichever of bgView, image or numberTv failed first, resolved here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
