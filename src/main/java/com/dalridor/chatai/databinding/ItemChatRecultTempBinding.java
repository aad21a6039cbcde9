/*
 * Binds the item_chat_recult_temp layout, whose root is a ShadowLayout. inflate builds the tree,
 * and bind finds the icon RoundImageView and the intro and name text views by id. shadowLayout is
 * not searched for: it is the root itself, so getRoot() and shadowLayout return the same object.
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

public final class ItemChatRecultTempBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundImageView iconIv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ItemChatRecultTempBinding(@NonNull ShadowLayout rootView, @NonNull RoundImageView iconIv,
      @NonNull TextView introTv, @NonNull TextView nameTv, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.introTv = introTv;
    this.nameTv = nameTv;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecultTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecultTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_recult_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecultTempBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iconIv;
      RoundImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a ShadowLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      // Passing the same root for both arguments means rootView and shadowLayout always refer to
      // one view.
      return new ItemChatRecultTempBinding((ShadowLayout) rootView, iconIv, introTv, nameTv,
          shadowLayout);
    }
    // Reached only by a break, with id naming the first of the three children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
