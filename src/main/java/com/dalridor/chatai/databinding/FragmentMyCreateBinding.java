/*
 * Inflates or wraps a LinearLayout-rooted layout and resolves seven required views by id. Among
 * them are a RecyclerView and the PageRefreshLayout from the BRV library. Both inflate overloads
 * end in bind, the only caller of the private constructor. Lookups run in a fixed order and stop
 * at the first missing id, which is named in the NullPointerException that bind throws.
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

public final class FragmentMyCreateBinding implements ViewBinding {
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

  /**
   * Holds the view with id selectAllNumberTv, and selectAllText below holds selectAllTv; the field
   * names differ from the ids.
   */
  @NonNull
  public final TextView selectAllNumberText;

  @NonNull
  public final TextView selectAllText;

  /**
   * Private, so only bind creates instances, after all seven lookups succeeded.
   */
  private FragmentMyCreateBinding(@NonNull LinearLayout rootView,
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
    this.selectAllNumberText = selectAllNumberTv;
    this.selectAllText = selectAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and attaching is done below, so the value passed
    // to bind is the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, a missing page
    // leaves id at R.id.page, and the last three lookups are skipped.
    missingId: {
      id = R.id.bottomLayout;
      // Searches the root's descendants; the root is not cast until construction, so a
      // non-LinearLayout root fails only after every lookup succeeds.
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
      // A view found under this id that is not a PageRefreshLayout fails the implicit cast with
      // ClassCastException instead of breaking out.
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

      // Reached only when every lookup returned a view.
      return new FragmentMyCreateBinding((LinearLayout) rootView, bottomLayout, delView,
          myCreateRecyclerView, page, selectAllLayout, selectAllNumberTv, selectAllTv);
    }
    // The resource name is resolved only on failure, for example "com.dalridor.chatai:id/delView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers get either a fully bound object or an exception, never nulls in the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
