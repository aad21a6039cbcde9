/*
 * Binds the item_create_head_banner layout: a LinearLayout root with a RecyclerView for the banner
 * and a ScrollProgressView. inflate builds the tree and bind looks up both children by id, storing
 * them with the root as final references. Neither view is configured here; any adapter or scroll
 * wiring between them is left to the caller. A missing child makes bind throw a
 * NullPointerException naming it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ScrollProgressView;

public final class ItemCreateHeadBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ScrollProgressView scrollProgressView;

  private ItemCreateHeadBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bannerRecyclerView, @NonNull ScrollProgressView scrollProgressView) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.scrollProgressView = scrollProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent provide layout params; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_create_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHeadBannerBinding bind(@NonNull View rootView) {
    // Looks up each child by id; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      // Reached only when bannerRecyclerView was found, so a failure here reports
      // scrollProgressView.
      id = R.id.scrollProgressView;
      ScrollProgressView scrollProgressView = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCreateHeadBannerBinding((LinearLayout) rootView, bannerRecyclerView,
          scrollProgressView);
    }
    // getResourceName expands the int id of the first missing child into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
