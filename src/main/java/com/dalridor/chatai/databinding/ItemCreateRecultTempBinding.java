/*
 * Binds the item_create_recult_temp layout, a ShadowLayout root holding a RoundImageView icon and
 * intro and name TextViews. The inflate overloads inflate the layout and call bind, which finds
 * the three children by ID and returns a binding, or throws a NullPointerException carrying the
 * name of the first ID not found.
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

/**
 * @noinspection ALL
 */
public final class ItemCreateRecultTempBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView nameText;

  /**
   * Same object as rootView, exposed a second time under this name; bind assigns it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final ShadowLayout containerLayout;

  private ItemCreateRecultTempBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundImageView iconView, @NonNull TextView introText, @NonNull TextView nameText,
      @NonNull ShadowLayout containerLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.introText = introText;
    this.nameText = nameText;
    this.containerLayout = containerLayout;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRecultTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRecultTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attachment, when requested, is the separate
    // addView call.
    View root = inflater.inflate(R.layout.item_create_recult_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRecultTempBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      // The order iconIv, introTv, nameTv decides which ID is reported when several are absent.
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

      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Unlike the child lookups, this cast cannot take the missing-ID path; a root that is not a
      // ShadowLayout throws ClassCastException here, after the three lookups have succeeded.
      ShadowLayout containerLayout = (ShadowLayout) rootView;

      return new ItemCreateRecultTempBinding((ShadowLayout) rootView, iconView, introText, nameText,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
