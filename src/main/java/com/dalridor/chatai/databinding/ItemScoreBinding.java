/*
 * Binds the item_score layout: a FrameLayout root holding eight children, which are TextViews for
 * score and add, MediumTextViews for price, give and hint, two ShadowLayouts and a
 * GradientLineView. inflate produces the view tree, then bind resolves all eight by id in one pass
 * and stores them in final fields. A caller gets every reference at once or none. A missing child
 * aborts binding with an exception naming it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.GradientLineView;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ShadowLayout bottomLayout;

  @NonNull
  public final MediumTextView giveTv;

  @NonNull
  public final ShadowLayout hintLayout;

  @NonNull
  public final MediumTextView hintTv;

  @NonNull
  public final GradientLineView lineView;

  @NonNull
  public final MediumTextView priceTv;

  @NonNull
  public final TextView scoreTv;

  private ItemScoreBinding(@NonNull FrameLayout rootView, @NonNull TextView addTv,
      @NonNull ShadowLayout bottomLayout, @NonNull MediumTextView giveTv,
      @NonNull ShadowLayout hintLayout, @NonNull MediumTextView hintTv,
      @NonNull GradientLineView lineView, @NonNull MediumTextView priceTv,
      @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.bottomLayout = bottomLayout;
    this.giveTv = giveTv;
    this.hintLayout = hintLayout;
    this.hintTv = hintTv;
    this.lineView = lineView;
    this.priceTv = priceTv;
    this.scoreTv = scoreTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so parent only supplies layout params; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    // The eight lookups run from addTv through scoreTv and stop at the first null. For example, if
    // hintTv and priceTv are both absent, id still holds R.id.hintTv when the block is left, so
    // only hintTv is named.
    missingId: {
      id = R.id.addTv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ShadowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.giveTv;
      MediumTextView giveTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTv == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ShadowLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      GradientLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      MediumTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast expects a FrameLayout root
      // and throws ClassCastException for any other type.
      return new ItemScoreBinding((FrameLayout) rootView, addTv, bottomLayout, giveTv, hintLayout,
          hintTv, lineView, priceTv, scoreTv);
    }
    // Converts the id of the failed lookup into its resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
