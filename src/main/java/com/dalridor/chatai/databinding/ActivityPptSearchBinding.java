/*
 * Binds the activity_ppt_search layout to typed view fields. inflate turns the layout resource
 * into a view tree and passes its root to bind, which looks up each required child by ID and hands
 * them all to the private constructor. Every public field is final and set once, so a binding
 * either holds all thirteen children or is never created. If a child is missing, bind throws a
 * NullPointerException naming its ID. Callers show the LinearLayout from getRoot and use the
 * fields instead of repeated findViewById calls.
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

public final class ActivityPptSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from R.id.backIv and typed as TextView; field names do not always match their IDs, so
   * when renaming, check the lookups in bind for the real mapping.
   */
  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final ImageView delRecordView;

  @NonNull
  public final FrameLayout hotLayout;

  @NonNull
  public final FrameLayout hotTemplatesLayout;

  @NonNull
  public final RecyclerView hotTemplatesRecyclerView;

  @NonNull
  public final SearchHotView hotView;

  @NonNull
  public final FrameLayout nullTemplatesLayout;

  @NonNull
  public final RecyclerView pptSearchRecyclerView;

  @NonNull
  public final FrameLayout recordLayout;

  @NonNull
  public final SearchHotView recordView;

  /**
   * Set from the constructor's searchEditText parameter, which bind finds under R.id.searchEt.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * build an instance; the parameter order must match the call at the end of bind.
   */
  private ActivityPptSearchBinding(@NonNull LinearLayout rootLayout, @NonNull TextView backView,
      @NonNull ImageView clearView, @NonNull ImageView delRecordView,
      @NonNull FrameLayout hotLayout, @NonNull FrameLayout hotTemplatesLayout,
      @NonNull RecyclerView hotTemplatesRecyclerView, @NonNull SearchHotView hotView,
      @NonNull FrameLayout nullTemplatesLayout, @NonNull RecyclerView pptSearchRecyclerView,
      @NonNull FrameLayout recordLayout, @NonNull SearchHotView recordView,
      @NonNull EditText searchEditText, @NonNull StateLayout stateLayout) {
    this.rootLayout = rootLayout;
    this.backView = backView;
    this.clearView = clearView;
    this.delRecordView = delRecordView;
    this.hotLayout = hotLayout;
    this.hotTemplatesLayout = hotTemplatesLayout;
    this.hotTemplatesRecyclerView = hotTemplatesRecyclerView;
    this.hotView = hotView;
    this.nullTemplatesLayout = nullTemplatesLayout;
    this.pptSearchRecyclerView = pptSearchRecyclerView;
    this.recordLayout = recordLayout;
    this.recordView = recordView;
    this.searchEt = searchEditText;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is turned
    // off here and done by hand below.
    View root = inflater.inflate(R.layout.activity_ppt_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // Lookups run in this fixed order, so only the first missing child is reported; with both
    // clearIv and hotView absent, the exception names clearIv.
    missingId: {
      id = R.id.backIv;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.delRecordIv;
      ImageView delRecordView = ViewBindings.findChildViewById(rootView, id);
      if (delRecordView == null) {
        break missingId;
      }

      id = R.id.hotLayout;
      FrameLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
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

      id = R.id.pptSearchRecyclerView;
      RecyclerView pptSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pptSearchRecyclerView == null) {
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
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPptSearchBinding((LinearLayout) rootView, backView, clearView,
          delRecordView, hotLayout, hotTemplatesLayout, hotTemplatesRecyclerView, hotView,
          nullTemplatesLayout, pptSearchRecyclerView, recordLayout, recordView, searchEditText,
          stateLayout);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message ends
    // in a readable name such as id/clearIv rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
