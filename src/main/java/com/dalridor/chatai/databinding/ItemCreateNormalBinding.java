/*
 * Binds the item_create_normal layout, whose root is a ShadowLayout, to typed fields for its icon,
 * intro text, divider line, name and number views. The inflate overloads inflate the layout and
 * hand the root to bind, which looks up each child by ID and constructs the binding only when all
 * five are found. The fields are final and set once in the private constructor, so a binding keeps
 * the views it found at bind time.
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
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.RoundImageView;

/**
 * @noinspection ALL
 */
public final class ItemCreateNormalBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final View lineView;

  @NonNull
  public final com.dalridor.chatai.view.MediumTextView nameText;

  @NonNull
  public final com.dalridor.chatai.view.MediumTextView numberText;

  private ItemCreateNormalBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull RoundImageView iconView,
      @NonNull TextView introText, @NonNull View lineView,
      @NonNull com.dalridor.chatai.view.MediumTextView nameText,
      @NonNull com.dalridor.chatai.view.MediumTextView numberText) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.iconView = iconView;
    this.introText = introText;
    this.lineView = lineView;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateNormalBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ShadowLayout fails with
      // ClassCastException rather than with the missing-ID error.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      // Lookups run in the order iconIv, introTv, lineView, nameTv, numberTv and stop at the first
      // miss; if both introTv and numberTv are absent, the error names introTv.
      id = R.id.iconIv;
      RoundImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      com.dalridor.chatai.view.MediumTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberTv;
      com.dalridor.chatai.view.MediumTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new ItemCreateNormalBinding((ShadowLayout) rootView, shadowLayout, iconView, introText,
          lineView, nameText, numberText);
    }
    // id still holds the ID of the lookup that failed, since each step assigns it before
    // searching; its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
