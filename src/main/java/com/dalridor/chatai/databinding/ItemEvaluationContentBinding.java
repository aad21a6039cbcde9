/*
 * Binds the views of the item_evaluation_content layout to typed fields: a ShadowLayout root
 * holding a rounded image, two text views and an image. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * looks up each child by id and builds the holder only when all four are found. The fields are
 * final, so one holder stays tied to one inflated view tree.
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

public final class ItemEvaluationContentBinding implements ViewBinding {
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

  private ItemEvaluationContentBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundImageView contentIv, @NonNull TextView introTv, @NonNull MediumTextView nameTv,
      @NonNull ImageView selectIv) {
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
  public static ItemEvaluationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup breaks out of this block the error below
    // names exactly the missing view. For example, if introTv is absent, id is R.id.introTv and
    // contentIv has already been found.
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

      // Throws ClassCastException if the root is not a ShadowLayout.
      return new ItemEvaluationContentBinding((ShadowLayout) rootView, contentIv, introTv, nameTv,
          selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
