/*
 * Binds the item_ppt layout: a LinearLayout root with a RoundImageView, a logo ImageView and a
 * name TextView. inflate and bind share one path: the inflated root goes straight into bind. bind
 * checks the three children in order and throws on the first absent one, so a returned holder has
 * every field set.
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
import com.dalridor.chatai.view.RoundImageView;

public final class ItemPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView paintNameTv;

  private ItemPptBinding(@NonNull LinearLayout root, @NonNull RoundImageView image,
      @NonNull ImageView logoIv, @NonNull TextView paintNameTv) {
    this.root = root;
    this.image = image;
    this.logoIv = logoIv;
    this.paintNameTv = paintNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. attachToParent true attaches through addView below and
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched. If image is present but paintNameTv is not, the
    // break leaves id at paintNameTv and the message names it.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.paintNameTv;
      TextView paintNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paintNameTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPptBinding((LinearLayout) rootView, image, logoIv, paintNameTv);
    }
    // The numeric id is resolved to its resource name so the failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
