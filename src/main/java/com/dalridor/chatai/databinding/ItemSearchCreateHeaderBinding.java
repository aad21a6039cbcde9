/*
 * Binds item_search_create_header, a LinearLayout root containing two FrameLayouts
 * (hotTemplatesLayout and pptView) and a RecyclerView called toolRecyclerView. inflate builds the
 * tree and passes it to bind, which resolves the three by id in one pass. The binding is created
 * only if all three are found; otherwise an exception names the first missing one.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemSearchCreateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout hotTemplatesLayout;

  @NonNull
  public final FrameLayout pptView;

  @NonNull
  public final RecyclerView toolRecyclerView;

  private ItemSearchCreateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout hotTemplatesLayout, @NonNull FrameLayout pptView,
      @NonNull RecyclerView toolRecyclerView) {
    this.rootView = rootView;
    this.hotTemplatesLayout = hotTemplatesLayout;
    this.pptView = pptView;
    this.toolRecyclerView = toolRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCreateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCreateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params since the inflater gets attachToParent false; addView below
    // attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_create_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCreateHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    // Children are checked in the order hotTemplatesLayout, pptView, toolRecyclerView; the first
    // null exits with id on that child, so with pptView and toolRecyclerView both missing, pptView
    // is reported.
    missingId: {
      id = R.id.hotTemplatesLayout;
      FrameLayout hotTemplatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTemplatesLayout == null) {
        break missingId;
      }

      id = R.id.pptView;
      FrameLayout pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.toolRecyclerView;
      RecyclerView toolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast expects a LinearLayout root and
      // throws ClassCastException for another type.
      return new ItemSearchCreateHeaderBinding((LinearLayout) rootView, hotTemplatesLayout, pptView,
          toolRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
