/*
 * Binds the views of the activity_sample_search layout, an EditText, two ImageViews, a
 * PageRefreshLayout and two RecyclerViews, to final fields under a LinearLayout root. Both inflate
 * overloads end in bind, which is also the entry point for a tree inflated elsewhere. bind finds
 * the six children by id in field order and casts the root. It calls the private constructor only
 * when none is null and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.dalridor.chatai.R;

public final class ActivitySampleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is set once by the constructor and stays tied to the tree
   * bind was given.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final PageRefreshLayout pageLayout;

  /**
   * searchDocRecyclerView and titleRecyclerView share a type, so only their ids keep them apart.
   * The layout must keep both ids to bind.
   */
  @NonNull
  public final RecyclerView searchDocRecyclerView;

  /**
   * An EditText. A view under this id of an unrelated class fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Private, so instances exist only after bind has null-checked each view.
   */
  private ActivitySampleSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView clearIv, @NonNull PageRefreshLayout pageLayout,
      @NonNull RecyclerView searchDocRecyclerView, @NonNull EditText searchEt,
      @NonNull RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearIv = clearIv;
    this.pageLayout = pageLayout;
    this.searchDocRecyclerView = searchDocRecyclerView;
    this.searchEt = searchEt;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching is done by addView below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_sample_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookup order is backIv, clearIv, pageLayout, searchDocRecyclerView, searchEt,
    // titleRecyclerView. If only searchEt is missing, the break happens after four successful
    // lookups, with id at R.id.searchEt.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.searchDocRecyclerView;
      RecyclerView searchDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      return new ActivitySampleSearchBinding((LinearLayout) rootView, backIv, clearIv, pageLayout,
          searchDocRecyclerView, searchEt, titleRecyclerView);
    }
    // The missing id is resolved to its resource name, so the message for that case ends in
    // ":id/searchEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
