/*
 * Binds the item_interest layout: a ShadowLayout root with a rounded content image, intro text,
 * name text and a select image. inflate creates the tree, and bind resolves the four children by
 * id in a fixed order. It returns a holder only when every child is present and otherwise throws
 * for the first absent one. The same four ids appear in the evaluation content holder, but each
 * holder inflates its own layout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

public final class ItemInterestBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView contentIv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemInterestBinding(@NonNull ShadowLayout rootView, @NonNull RoundImageView contentIv,
      @NonNull TextView introTv, @NonNull MediumTextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.introTv = introTv;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is added by hand rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contentIv, introTv, nameTv, selectIv. If both nameTv and selectIv
    // are missing, the break happens at nameTv and only nameTv is reported.
    missingId: {
      id = R.id.contentIv;
      RoundImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ItemInterestBinding((ShadowLayout) rootView, contentIv, introTv, nameTv,
          selectIv);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
