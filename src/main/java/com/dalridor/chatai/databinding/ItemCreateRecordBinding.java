/*
 * Binds the item_create_record layout, a ConstraintLayout root with a ShadowLayout content
 * container, content and time TextViews, and day and title MediumTextViews. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves the five children by ID one after
 * another and builds the binding only when every lookup succeeds. Any failed lookup ends in a
 * NullPointerException naming that ID.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * @noinspection ALL
 */
public final class ItemCreateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by the ID contentLayout, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final com.dalridor.chatai.view.MediumTextView dayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final com.dalridor.chatai.view.MediumTextView titleText;

  private ItemCreateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contentLayout, @NonNull TextView contentText,
      @NonNull com.dalridor.chatai.view.MediumTextView dayText, @NonNull TextView timeText,
      @NonNull com.dalridor.chatai.view.MediumTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.dayText = dayText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateRecordBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in the fixed order contentLayout, contentTv, dayTv, timeTv, titleTv, and id is
      // updated before each one so the code after the block knows which failed; with dayTv and
      // titleTv both absent, the message names dayTv.
      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dayTv;
      com.dalridor.chatai.view.MediumTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      com.dalridor.chatai.view.MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children were found, so a root of another
      // type fails with ClassCastException rather than the missing-ID error.
      return new ItemCreateRecordBinding((ConstraintLayout) rootView, contentLayout, contentText,
          dayText, timeText, titleText);
    }
    // Only a break from the labeled block reaches here; a successful bind returns from inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
