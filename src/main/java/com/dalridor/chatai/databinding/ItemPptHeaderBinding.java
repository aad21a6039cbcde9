/*
 * Binds the item_ppt_header layout: nameTv, progressLayout, progressView, timeTv and titleTv under
 * a FrameLayout root. inflate creates the root and passes it to bind, which looks the five views
 * up in that fixed order. bind either returns a binding with all fields set or throws naming the
 * first view that was absent. No lookup is repeated after construction, so callers read the public
 * fields directly.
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
import com.dalridor.chatai.view.ChrysanthemumView;

public final class ItemPptHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShadowLayout progressLayout;

  @NonNull
  public final ChrysanthemumView progressView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemPptHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTv,
      @NonNull ShadowLayout progressLayout, @NonNull ChrysanthemumView progressView,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done explicitly so that bind is
    // called on the header root, not on the parent.
    View root = inflater.inflate(R.layout.item_ppt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a layout missing several of these views reports only the
    // earliest in this order.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ShadowLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ChrysanthemumView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A non-FrameLayout root fails this cast with
      // ClassCastException.
      return new ItemPptHeaderBinding((FrameLayout) rootView, nameTv, progressLayout, progressView,
          timeTv, titleTv);
    }
    // The numeric ID left in id from the failed lookup is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
