/*
 * Wraps the fragment_my_paint layout so callers reach its views through typed fields instead of
 * repeated ID lookups. inflate builds the view tree from the layout and passes the root to bind.
 * bind finds seven required child views by ID and stores them, together with the root, in final
 * fields. If a child view is absent, binding stops with a NullPointerException that names the
 * first missing ID. If the root is not a LinearLayout, the cast in bind throws a
 * ClassCastException.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class FragmentMyPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShadowLayout delView;

  @NonNull
  public final RecyclerView myCreateRecyclerView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectAllNumberTv;

  @NonNull
  public final TextView selectAllTv;

  /**
   * Private, so the only way to create an instance is through bind, and only after every view has
   * been found non-null.
   */
  private FragmentMyPaintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ShadowLayout delView,
      @NonNull RecyclerView myCreateRecyclerView, @NonNull PageRefreshLayout page,
      @NonNull LinearLayout selectAllLayout, @NonNull TextView selectAllNumberTv,
      @NonNull TextView selectAllTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.delView = delView;
    this.myCreateRecyclerView = myCreateRecyclerView;
    this.page = page;
    this.selectAllLayout = selectAllLayout;
    this.selectAllNumberTv = selectAllNumberTv;
    this.selectAllTv = selectAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. A parent, when given, still supplies layout params. Attaching happens by hand on the
    // next lines, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes its ID into id before searching. When a break leaves the block, id still
      // holds the ID of the view that was not found, so the first missing view in this order is
      // the one reported.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delView;
      ShadowLayout delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.myCreateRecyclerView;
      RecyclerView myCreateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCreateRecyclerView == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllNumberTv;
      TextView selectAllNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllNumberTv == null) {
        break missingId;
      }

      id = R.id.selectAllTv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      return new FragmentMyPaintBinding((LinearLayout) rootView, bottomLayout, delView,
          myCreateRecyclerView, page, selectAllLayout, selectAllNumberTv, selectAllTv);
    }
    // getResourceName turns the numeric ID into its resource name, in the form package:id/delView,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
