/*
 * Binds the views of the activity_sample_doc_all layout, a LinearLayout root holding three
 * RecyclerViews, two ImageViews and a MediumTextView, to final fields. The inflate overloads only
 * build the tree and defer to bind. bind does every lookup and check, in field order, before
 * calling the private constructor. The result either holds all six views or is never made, because
 * a missing id ends in a NullPointerException that names it.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivitySampleDocAllBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. bind's cast fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView docRecyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RecyclerView subTitleRecyclerView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * A MediumTextView, the app's own TextView type. If the view found under titleTv has a different
   * class, the assignment in bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MediumTextView titleTv;

  /**
   * Reached only through bind, which has already null-checked each argument.
   */
  private ActivitySampleDocAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView docRecyclerView, @NonNull ImageView searchIv,
      @NonNull RecyclerView subTitleRecyclerView, @NonNull RecyclerView titleRecyclerView,
      @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.docRecyclerView = docRecyclerView;
    this.searchIv = searchIv;
    this.subTitleRecyclerView = subTitleRecyclerView;
    this.titleRecyclerView = titleRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDocAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDocAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens separately below. If
    // attachToParent is true and parent is null, the call at addView throws.
    View root = inflater.inflate(R.layout.activity_sample_doc_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDocAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The order is backIv, docRecyclerView, searchIv, subTitleRecyclerView, titleRecyclerView,
    // titleTv. When two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.docRecyclerView;
      RecyclerView docRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (docRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.subTitleRecyclerView;
      RecyclerView subTitleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleRecyclerView;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivitySampleDocAllBinding((LinearLayout) rootView, backIv, docRecyclerView,
          searchIv, subTitleRecyclerView, titleRecyclerView, titleTv);
    }
    // This resolves the id left by the break to a resource name such as "<package>:id/searchIv"
    // and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
