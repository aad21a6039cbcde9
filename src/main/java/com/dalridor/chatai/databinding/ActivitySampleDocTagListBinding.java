/*
 * Binds the four views of the activity_sample_doc_tag_list layout, a back button, a
 * PageRefreshLayout, a RecyclerView and a title, under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind finds each view by id, stops at the first missing one and then
 * throws a NullPointerException naming it. Only a complete set reaches the private constructor.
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

import com.drake.brv.PageRefreshLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivitySampleDocTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The page layout is of a paging-refresh type, and the tag RecyclerView below is a separate
   * field. Each is found by its own id, not through the other.
   */
  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final MediumTextView titleTv;

  /**
   * Private, so every instance passes bind's null checks first.
   */
  private ActivitySampleDocTagListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull PageRefreshLayout pageLayout,
      @NonNull RecyclerView tagRecyclerView, @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pageLayout = pageLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDocTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDocTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only informs layout params. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sample_doc_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDocTagListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // With backIv present and pageLayout absent, the break leaves id at R.id.pageLayout.
    // tagRecyclerView and titleTv are then never looked up.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivitySampleDocTagListBinding((LinearLayout) rootView, backIv, pageLayout,
          tagRecyclerView, titleTv);
    }
    // This builds the message from the id's resource name, for example one ending in
    // ":id/pageLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
