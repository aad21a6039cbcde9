/*
 * Wraps the views of the item_vip_banner layout so callers reach a name label, a title label and a
 * video view through typed fields instead of repeated ID lookups. Either inflate overload inflates
 * the layout and hands its root to bind, which finds each child by ID and builds the binding only
 * when all three exist. bind can also be called directly on a root that was inflated elsewhere.
 * getRoot returns that same root, a ConstraintLayout, for placing in a parent.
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

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.VideoPlayView;

public final class ItemVipBannerBinding implements ViewBinding {
  /**
   * The root is kept privately and reached only through getRoot, so callers get it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final VideoPlayView videoView;

  private ItemVipBannerBinding(@NonNull ConstraintLayout rootView, @NonNull MediumTextView nameTv,
      @NonNull TextView titleTv, @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters for the root,
    // and addView then does any attaching. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three child lookups have passed.
      return new ItemVipBannerBinding((ConstraintLayout) rootView, nameTv, titleTv, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
