/*
 * Gives typed access to the fourteen views of the search screen under a LinearLayout root. These
 * are an EditText, a TextView, two ImageViews, four FrameLayout containers, three RecyclerViews,
 * two SearchHotView instances and a StateLayout. inflate loads R.layout.activity_search and calls
 * bind, which resolves the views by ID in a fixed order. The binding is built only when all views
 * are present; otherwise bind throws naming the first absent ID. The fields are final and never
 * reassigned after construction.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.SearchHotView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView but bound from R.id.backIv, so the layout element with that ID must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ImageView delRecordIv;

  @NonNull
  public final FrameLayout hotLayout;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final FrameLayout hotTemplatesLayout;

  @NonNull
  public final RecyclerView hotTemplatesRecyclerView;

  /**
   * hotView and recordView share the SearchHotView type and differ only by the ID each is looked
   * up with.
   */
  @NonNull
  public final SearchHotView hotView;

  @NonNull
  public final FrameLayout nullTemplatesLayout;

  @NonNull
  public final RecyclerView nullTemplatesRecyclerView;

  @NonNull
  public final FrameLayout recordLayout;

  @NonNull
  public final SearchHotView recordView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, and bind is the only caller, so each argument has already passed its null check.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
      @NonNull ImageView clearIv, @NonNull ImageView delRecordIv, @NonNull FrameLayout hotLayout,
      @NonNull RecyclerView hotRecyclerView, @NonNull FrameLayout hotTemplatesLayout,
      @NonNull RecyclerView hotTemplatesRecyclerView, @NonNull SearchHotView hotView,
      @NonNull FrameLayout nullTemplatesLayout, @NonNull RecyclerView nullTemplatesRecyclerView,
      @NonNull FrameLayout recordLayout, @NonNull SearchHotView recordView,
      @NonNull EditText searchEt, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.clearIv = clearIv;
    this.delRecordIv = delRecordIv;
    this.hotLayout = hotLayout;
    this.hotRecyclerView = hotRecyclerView;
    this.hotTemplatesLayout = hotTemplatesLayout;
    this.hotTemplatesRecyclerView = hotTemplatesRecyclerView;
    this.hotView = hotView;
    this.nullTemplatesLayout = nullTemplatesLayout;
    this.nullTemplatesRecyclerView = nullTemplatesRecyclerView;
    this.recordLayout = recordLayout;
    this.recordView = recordView;
    this.searchEt = searchEt;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is supplied to the inflater only so the root's layout attributes are read against
   * it. Attaching is done separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step assigns id before searching, so whichever lookup breaks out leaves its own ID for
    // the error message.
    missingId: {
      // The backTv field is filled from the ID named backIv, so this line must follow the layout's
      // ID, not the field name.
      id = R.id.backIv;
      // findChildViewById is generic, so the declared type here sets the cast; a view of another
      // type under this ID fails with ClassCastException rather than returning null.
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.delRecordIv;
      ImageView delRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (delRecordIv == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      FrameLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.hotRecyclerView;
      RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotTemplatesLayout;
      FrameLayout hotTemplatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotTemplatesLayout == null) {
        break missingId;
      }

      id = R.id.hotTemplatesRecyclerView;
      RecyclerView hotTemplatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotTemplatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotView;
      SearchHotView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.nullTemplatesLayout;
      FrameLayout nullTemplatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullTemplatesLayout == null) {
        break missingId;
      }

      id = R.id.nullTemplatesRecyclerView;
      RecyclerView nullTemplatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nullTemplatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      FrameLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordView;
      SearchHotView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws even though every child
      // lookup passed.
      return new ActivitySearchBinding((LinearLayout) rootView, backTv, clearIv, delRecordIv,
          hotLayout, hotRecyclerView, hotTemplatesLayout, hotTemplatesRecyclerView, hotView,
          nullTemplatesLayout, nullTemplatesRecyclerView, recordLayout, recordView, searchEt,
          stateLayout);
    }
    // Only reached by break. If, say, searchEt is missing, the earlier twelve lookups succeeded,
    // id holds R.id.searchEt, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
