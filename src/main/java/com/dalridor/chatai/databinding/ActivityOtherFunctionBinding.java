/*
 * Holds typed references to the sixteen required views of the activity_other_function layout,
 * whose root is a FrameLayout. Code gets an instance through inflate, which inflates the layout
 * and forwards its root to bind, or by calling bind on a view already holding that layout. bind
 * looks the views up one at a time in declaration order. It stops at the first one missing and
 * throws with its resource name; otherwise it builds the binding with the root cast to
 * FrameLayout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.NoScrollWebView;

import org.libpag.PAGView;

public final class ActivityOtherFunctionBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout, and getRoot returns it. It is not one of
   * the sixteen looked-up views.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView hintSubTv;

  @NonNull
  public final MediumTextView hintTv;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final MediumTextView saveTv;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * selectView and selectedView are separate ids and separate views of different types. Both must
   * be present for bind to succeed.
   */
  @NonNull
  public final ShadowLayout selectView;

  @NonNull
  public final ConstraintLayout selectedView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeeded. The non-null
   * annotations on the fields hold for the binding's lifetime.
   */
  private ActivityOtherFunctionBinding(@NonNull FrameLayout root, @NonNull ImageView backIv,
      @NonNull FrameLayout bottomLayout, @NonNull TextView hintSubTv, @NonNull MediumTextView hintTv,
      @NonNull PAGView pagView, @NonNull FrameLayout resultLayout, @NonNull TextView resultTv,
      @NonNull MediumTextView saveTv, @NonNull ShadowLayout saveView, @NonNull ImageView selectIv,
      @NonNull LinearLayout selectLayout, @NonNull ShadowLayout selectView,
      @NonNull ConstraintLayout selectedView, @NonNull StateLayout stateLayout,
      @NonNull TextView titleTv, @NonNull NoScrollWebView webView) {
    this.root = root;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.hintSubTv = hintSubTv;
    this.hintTv = hintTv;
    this.pagView = pagView;
    this.resultLayout = resultLayout;
    this.resultTv = resultTv;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.selectIv = selectIv;
    this.selectLayout = selectLayout;
    this.selectView = selectView;
    this.selectedView = selectedView;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls are cheap and always give the
   * same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOtherFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The inflated root therefore has no layout params
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, because inflating with attach set to true
    // would return the parent instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_other_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from backIv through webView, and each miss breaks here
    // with id naming that view. If pagView and webView are both absent, the lookup stops at
    // pagView, the fifth check, and webView is never searched for. Each found view is cast to the
    // type of its variable, so a view carrying a listed id but of another class fails with
    // ClassCastException, not with the missing-view message.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hintSubTv;
      TextView hintSubTv = ViewBindings.findChildViewById(rootView, id);
      if (hintSubTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      MediumTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectView;
      ShadowLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.selectedView;
      ConstraintLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new ActivityOtherFunctionBinding((FrameLayout) rootView, backIv, bottomLayout,
          hintSubTv, hintTv, pagView, resultLayout, resultTv, saveTv, saveView, selectIv,
          selectLayout, selectView, selectedView, stateLayout, titleTv, webView);
    }
    // getResourceName gives the package:type/entry form, so a missing webView reports "Missing
    // required view with ID: com.dalridor.chatai:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced, so callers
    // catching that type also catch a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
