/*
 * Binds the item_sampledoc_tag layout: a ShadowLayout root holding a title MediumTextView, a
 * ConstraintLayout called moreLayout and a nested RecyclerView. Both inflate overloads end in
 * bind, which finds each child by id and keeps direct references in final fields, so callers skip
 * repeated lookups. A missing child stops binding with an exception that names its id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemSampledocTagBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final MediumTextView titleTv;

  private ItemSampledocTagBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull ConstraintLayout moreLayout,
      @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.moreLayout = moreLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampledocTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampledocTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so parent only lends layout params; addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sampledoc_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampledocTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    // Lookups run in a fixed order inside the labeled block, and the first null breaks out with id
    // still set to that child; if several are missing, only the earliest (childRecyclerView, then
    // moreLayout, then titleTv) is reported.
    missingId: {
      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast expects a ShadowLayout root and
      // throws ClassCastException for any other type instead of the missing-view error.
      return new ItemSampledocTagBinding((ShadowLayout) rootView, childRecyclerView, moreLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
