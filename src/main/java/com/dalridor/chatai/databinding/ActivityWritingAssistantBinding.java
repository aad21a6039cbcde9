/*
 * Binds the 16 child views of R.layout.activity_writing_assistant, whose root must be a
 * CoordinatorLayout, to typed public fields. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and call bind. bind looks each view up in a fixed order
 * inside a labeled block; the first absent one exits the block and produces an exception that
 * names its id. Only when all are found does it call the private constructor, so a returned
 * binding never holds a null view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.WatermarkScrollView;

public final class ActivityWritingAssistantBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It is cast to CoordinatorLayout only after every
   * child lookup succeeds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bottomHintTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Typed as plain View, so any view class at R.id.line is accepted; only its absence fails bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WatermarkScrollView markView;

  /**
   * Also plain View. Despite its name, it is required like every other field, and bind throws if
   * R.id.nullView is absent.
   */
  @NonNull
  public final View nullView;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final ShadowLayout sendContentLayout;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final FrameLayout sendView;

  @NonNull
  public final LinearLayout smallChatView;

  @NonNull
  public final ImageView studyIv;

  /**
   * Private. Parameters follow the same order as the lookups in bind, which passes each found view
   * straight through.
   */
  private ActivityWritingAssistantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView bottomHintTv, @NonNull ImageView clearIv,
      @NonNull EditText contentEt, @NonNull RecyclerView homeRecyclerView, @NonNull View line,
      @NonNull WatermarkScrollView markView, @NonNull View nullView, @NonNull ImageView openIv,
      @NonNull PageRefreshLayout pageLayout, @NonNull ShadowLayout sendContentLayout,
      @NonNull ImageView sendIv, @NonNull LinearLayout sendLayout, @NonNull FrameLayout sendView,
      @NonNull LinearLayout smallChatView, @NonNull ImageView studyIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomHintTv = bottomHintTv;
    this.clearIv = clearIv;
    this.contentEt = contentEt;
    this.homeRecyclerView = homeRecyclerView;
    this.line = line;
    this.markView = markView;
    this.nullView = nullView;
    this.openIv = openIv;
    this.pageLayout = pageLayout;
    this.sendContentLayout = sendContentLayout;
    this.sendIv = sendIv;
    this.sendLayout = sendLayout;
    this.sendView = sendView;
    this.smallChatView = smallChatView;
    this.studyIv = studyIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWritingAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind expects. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_writing_assistant, parent, false);
    // Attaching happens before bind, so if a view is missing, the root has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingAssistantBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with that view's id.
    int id;
    // Each failed check below breaks out of this block, skipping the constructor and landing on
    // the error path with id still set.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomHintTv;
      TextView bottomHintTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      // The lookup result is checked as EditText on assignment, so a different view class here
      // throws ClassCastException rather than a missing-view error.
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.markView;
      WatermarkScrollView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.nullView;
      View nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.openIv;
      ImageView openIv = ViewBindings.findChildViewById(rootView, id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.sendContentLayout;
      ShadowLayout sendContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendContentLayout == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendView;
      FrameLayout sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.smallChatView;
      LinearLayout smallChatView = ViewBindings.findChildViewById(rootView, id);
      if (smallChatView == null) {
        break missingId;
      }

      id = R.id.studyIv;
      ImageView studyIv = ViewBindings.findChildViewById(rootView, id);
      if (studyIv == null) {
        break missingId;
      }

      // Reached only after all 16 lookups return non-null views; the root cast is the last step
      // that can fail.
      return new ActivityWritingAssistantBinding((CoordinatorLayout) rootView, backIv, bottomHintTv,
          clearIv, contentEt, homeRecyclerView, line, markView, nullView, openIv, pageLayout,
          sendContentLayout, sendIv, sendLayout, sendView, smallChatView, studyIv);
    }
    // getResourceName turns the integer id into a readable name such as
    // "com.dalridor.chatai:id/studyIv" for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
