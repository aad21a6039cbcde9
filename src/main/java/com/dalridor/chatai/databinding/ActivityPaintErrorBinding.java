/*
 * Binds the six child views of the activity_paint_error layout, and its FrameLayout root, to final
 * fields. inflate produces the root and passes it to bind. bind finds each view by id in order and
 * builds the binding only when all six are present. Otherwise it stops at the first absent id and
 * throws.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityPaintErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView repeatIv;

  @NonNull
  public final MediumTextView repeatTv;

  @NonNull
  public final ShadowLayout repeatView;

  @NonNull
  public final ShadowLayout titleView;

  /**
   * Only bind calls this, after every lookup returned a view, so none of the six public fields is
   * ever null.
   */
  private ActivityPaintErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView hintTv, @NonNull ImageView repeatIv, @NonNull MediumTextView repeatTv,
      @NonNull ShadowLayout repeatView, @NonNull ShadowLayout titleView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.hintTv = hintTv;
    this.repeatIv = repeatIv;
    this.repeatTv = repeatTv;
    this.repeatView = repeatView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to size the inflated root. Attachment happens in the next
    // step and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paint_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing view's id. For example, if backIv and hintTv exist but
    // repeatIv does not, id is R.id.repeatIv, and repeatTv through titleView are never searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.repeatIv;
      ImageView repeatIv = ViewBindings.findChildViewById(rootView, id);
      if (repeatIv == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      MediumTextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.repeatView;
      ShadowLayout repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ShadowLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityPaintErrorBinding((FrameLayout) rootView, backIv, hintTv, repeatIv,
          repeatTv, repeatView, titleView);
    }
    // Produces, for example, "Missing required view with ID: com.dalridor.chatai:id/hintTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
