/*
 * Binds the views of the activity_sample_doc_detail layout to final fields: text views,
 * ShadowLayout panels, a StateLayout, a MyNestedScrollView, a NoScrollWebView and a FrameLayout.
 * The inflate overloads build the tree from the layout resource and pass it to bind. bind looks up
 * sixteen children by id in field order, checks each for null and casts the root to LinearLayout.
 * Only then does it call the private constructor, so a returned binding always holds every view,
 * and a missing one ends in a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MyNestedScrollView;
import com.dalridor.chatai.view.NoScrollWebView;

public final class ActivitySampleDocDetailBinding implements ViewBinding {
  /**
   * This is the whole tree's root, returned by getRoot. It differs from bottomLayout, which is a
   * LinearLayout found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiHintTv;

  @NonNull
  public final ImageView backIv;

  /**
   * A child LinearLayout found by id, distinct from the root even though both share a type.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * downLoadView, oldLayout, openView, readLayout and writeView are all ShadowLayout, so each
   * relies on its own id to pick the right one. Swapping two ids in the layout would still bind
   * without error.
   */
  @NonNull
  public final ShadowLayout downLoadView;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  /**
   * A plain FrameLayout. A view with this id of another class fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout noVipLayout;

  @NonNull
  public final TextView numberCountTv;

  @NonNull
  public final ShadowLayout oldLayout;

  @NonNull
  public final TextView oldTv;

  @NonNull
  public final ShadowLayout openView;

  @NonNull
  public final ShadowLayout readLayout;

  @NonNull
  public final TextView readTv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * This view uses the app's NoScrollWebView type, so the layout must declare that class under
   * webView for bind's assignment to succeed.
   */
  @NonNull
  public final NoScrollWebView webView;

  @NonNull
  public final ShadowLayout writeView;

  /**
   * Sixteen views plus the root, in the same order bind finds them. Private, so instances come
   * only from bind after all null checks.
   */
  private ActivitySampleDocDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiHintTv, @NonNull ImageView backIv,
      @NonNull LinearLayout bottomLayout, @NonNull ShadowLayout downLoadView,
      @NonNull MyNestedScrollView nestedScrollView, @NonNull FrameLayout noVipLayout,
      @NonNull TextView numberCountTv, @NonNull ShadowLayout oldLayout, @NonNull TextView oldTv,
      @NonNull ShadowLayout openView, @NonNull ShadowLayout readLayout, @NonNull TextView readTv,
      @NonNull StateLayout stateLayout, @NonNull TextView titleTv, @NonNull NoScrollWebView webView,
      @NonNull ShadowLayout writeView) {
    this.rootView = rootView;
    this.aiHintTv = aiHintTv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.downLoadView = downLoadView;
    this.nestedScrollView = nestedScrollView;
    this.noVipLayout = noVipLayout;
    this.numberCountTv = numberCountTv;
    this.oldLayout = oldLayout;
    this.oldTv = oldTv;
    this.openView = openView;
    this.readLayout = readLayout;
    this.readTv = readTv;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
    this.webView = webView;
    this.writeView = writeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params, and the addView below attaches
    // it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sample_doc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDocDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each step stores the id before its lookup, so at any break id holds the view that was not
    // found. For example, if the first eight views are present but oldTv is absent, the break
    // leaves id equal to R.id.oldTv.
    missingId: {
      id = R.id.aiHintTv;
      TextView aiHintTv = ViewBindings.findChildViewById(rootView, id);
      if (aiHintTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.downLoadView;
      ShadowLayout downLoadView = ViewBindings.findChildViewById(rootView, id);
      if (downLoadView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The lookup searches the root's descendants, so views nested inside this scroll view, or
      // inside the state layout, are found the same way as direct children.
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noVipLayout;
      FrameLayout noVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipLayout == null) {
        break missingId;
      }

      id = R.id.numberCountTv;
      TextView numberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (numberCountTv == null) {
        break missingId;
      }

      id = R.id.oldLayout;
      ShadowLayout oldLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldLayout == null) {
        break missingId;
      }

      id = R.id.oldTv;
      TextView oldTv = ViewBindings.findChildViewById(rootView, id);
      if (oldTv == null) {
        break missingId;
      }

      id = R.id.openView;
      ShadowLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.readLayout;
      ShadowLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.readTv;
      TextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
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

      id = R.id.writeView;
      ShadowLayout writeView = ViewBindings.findChildViewById(rootView, id);
      if (writeView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySampleDocDetailBinding((LinearLayout) rootView, aiHintTv, backIv,
          bottomLayout, downLoadView, nestedScrollView, noVipLayout, numberCountTv, oldLayout, oldTv,
          openView, readLayout, readTv, stateLayout, titleTv, webView, writeView);
    }
    // For the oldTv case above, the message ends in ":id/oldTv", the resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
