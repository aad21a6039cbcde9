/*
 * Wraps an inflated chat row and keeps direct references to its twelve child views, so callers
 * skip repeated lookups. inflate creates the row and hands it to bind; bind finds each child by id
 * in a fixed order and builds the holder through the private constructor. When any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a layout change shows
 * up on the first bind.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalridor.chatai.R;

/** Binding for item_chat, written like the generated ones. */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final LinearLayout bottomHintLayout;

  @NonNull
  public final ImageView caiIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final RecyclerView hintRecyclerView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final LinearLayout utilLayout;

  /**
   * Private, so the only way to get a holder is through bind, which has already found every
   * argument.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTv, @NonNull LinearLayout bottomHintLayout, @NonNull ImageView caiIv, @NonNull ImageView copyIv, @NonNull ImageView delIv, @NonNull ImageView goodIv, @NonNull RecyclerView hintRecyclerView, @NonNull TextView hintTv, @NonNull ImageView moreIv, @NonNull LinearLayout readLayout, @NonNull ImageView reportIv, @NonNull LinearLayout utilLayout) {
    this.rootView = rootView;
    this.answerTv = answerTv;
    this.bottomHintLayout = bottomHintLayout;
    this.caiIv = caiIv;
    this.copyIv = copyIv;
    this.delIv = delIv;
    this.goodIv = goodIv;
    this.hintRecyclerView = hintRecyclerView;
    this.hintTv = hintTv;
    this.moreIv = moreIv;
    this.readLayout = readLayout;
    this.reportIv = reportIv;
    this.utilLayout = utilLayout;
  }

  /**
   * Returns the same LinearLayout that bind was given, cast, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root's layout parameters from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, because inflate with attach true
    // returns the parent rather than the row, which bind needs; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.answerTv;
      // Searched among the descendants of rootView; e.g. a layout lacking caiIv finds answerTv and
      // bottomHintLayout, then breaks with id set to caiIv, and the message names caiIv's
      // resource.
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.bottomHintLayout;
      LinearLayout bottomHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintLayout == null) {
        break missingId;
      }

      id = R.id.caiIv;
      ImageView caiIv = ViewBindings.findChildViewById(rootView, id);
      if (caiIv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.delIv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.goodIv;
      ImageView goodIv = ViewBindings.findChildViewById(rootView, id);
      if (goodIv == null) {
        break missingId;
      }

      id = R.id.hintRecyclerView;
      RecyclerView hintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hintRecyclerView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.readLayout;
      LinearLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.reportIv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.utilLayout;
      LinearLayout utilLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemChatBinding((LinearLayout) rootView, answerTv, bottomHintLayout, caiIv, copyIv, delIv, goodIv, hintRecyclerView, hintTv, moreIv, readLayout, reportIv, utilLayout);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
