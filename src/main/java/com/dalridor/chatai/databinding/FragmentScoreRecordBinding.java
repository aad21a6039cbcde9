/*
 * Wraps the fragment_score_record layout, whose root is a PageRefreshLayout containing a
 * RecyclerView. bind finds the RecyclerView by ID and uses the root itself as page, so getRoot and
 * page refer to the same object. A missing RecyclerView ends in a NullPointerException naming its
 * ID.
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

public final class FragmentScoreRecordBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView myCreateRecyclerView;

  /**
   * The root view again, not a separate child, so it needs no lookup and cannot be reported
   * missing.
   */
  @NonNull
  public final PageRefreshLayout page;

  private FragmentScoreRecordBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView myCreateRecyclerView, @NonNull PageRefreshLayout page) {
    this.rootView = rootView;
    this.myCreateRecyclerView = myCreateRecyclerView;
    this.page = page;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent separately when requested. That requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The RecyclerView is the only lookup that can fail, so it is the only ID the missing-view
      // message can name.
      id = R.id.myCreateRecyclerView;
      RecyclerView myCreateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCreateRecyclerView == null) {
        break missingId;
      }

      // This cast runs only after the child was found. A root that is not a PageRefreshLayout
      // throws a ClassCastException here rather than the missing-view exception.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      return new FragmentScoreRecordBinding((PageRefreshLayout) rootView, myCreateRecyclerView,
          page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
