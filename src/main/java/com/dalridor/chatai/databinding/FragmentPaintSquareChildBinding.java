/*
 * Wraps the fragment_paint_square_child layout, whose root is itself a PageRefreshLayout
 * containing a RecyclerView. bind casts the root once for pageLayout and again for rootView, and
 * finds only picRecyclerView by ID. As a result, getRoot and pageLayout return the same object.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.dalridor.chatai.R;

public final class FragmentPaintSquareChildBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * The same object as rootView. It comes from casting the root, not from an ID lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView picRecyclerView;

  private FragmentPaintSquareChildBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout pageRefreshLayout, @NonNull RecyclerView picRecyclerView) {
    this.rootView = rootView;
    this.pageLayout = pageRefreshLayout;
    this.picRecyclerView = picRecyclerView;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintSquareChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintSquareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_paint_square_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintSquareChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id has not been set yet, so this step has no missing-ID path. A root of any other type
      // throws a ClassCastException here instead.
      PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) rootView;

      id = R.id.picRecyclerView;
      // picRecyclerView is the only view that can be missing, so its name is the only one the
      // exception below can report.
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      return new FragmentPaintSquareChildBinding((PageRefreshLayout) rootView, pageRefreshLayout,
          picRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
