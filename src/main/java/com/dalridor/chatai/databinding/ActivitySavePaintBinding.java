/*
 * Binds the views of the activity_save_paint layout, whose root is a FrameLayout rather than a
 * LinearLayout, to final fields. These include a WatermarkView, a PathProgressView, a RecyclerView
 * and three ShadowLayouts. The inflate overloads build the tree and defer to bind. bind finds nine
 * children by id in field order, casts the root to FrameLayout and only then calls the private
 * constructor. A binding is either complete or never returned, because a missing child ends in a
 * NullPointerException that names its id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.PathProgressView;
import com.dalridor.chatai.view.WatermarkView;

public final class ActivitySavePaintBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with the narrower FrameLayout type. bind's cast fails
   * with a ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * A second FrameLayout found among the root's descendants by id. It is a different view from
   * rootView, although both share a type.
   */
  @NonNull
  public final FrameLayout containerView;

  /**
   * markView and pathView use the app's own view classes, WatermarkView and PathProgressView. The
   * layout must declare those classes under these ids, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final WatermarkView markView;

  @NonNull
  public final PathProgressView pathView;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final RecyclerView saveRecyclerView;

  /**
   * saveView, titleView and vipSaveView are all ShadowLayout. Only their ids tell them apart, so a
   * swap of ids in the layout would bind without error.
   */
  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout titleView;

  @NonNull
  public final ShadowLayout vipSaveView;

  /**
   * Private, so instances come only from bind, after all nine views were checked for null.
   */
  private ActivitySavePaintBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout containerView, @NonNull WatermarkView markView,
      @NonNull PathProgressView pathView, @NonNull ImageView saveIv,
      @NonNull RecyclerView saveRecyclerView, @NonNull ShadowLayout saveView,
      @NonNull ShadowLayout titleView, @NonNull ShadowLayout vipSaveView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.containerView = containerView;
    this.markView = markView;
    this.pathView = pathView;
    this.saveIv = saveIv;
    this.saveRecyclerView = saveRecyclerView;
    this.saveView = saveView;
    this.titleView = titleView;
    this.vipSaveView = vipSaveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params without attaching it, and
    // addView below attaches it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_save_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups stop at the first miss. If the first six views are present and saveView is absent,
    // id is left at R.id.saveView, and titleView and vipSaveView are not searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.markView;
      WatermarkView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.pathView;
      PathProgressView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.saveIv;
      ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.saveRecyclerView;
      RecyclerView saveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saveRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ShadowLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vipSaveView;
      ShadowLayout vipSaveView = ViewBindings.findChildViewById(rootView, id);
      if (vipSaveView == null) {
        break missingId;
      }

      // This runs only after all nine lookups return non-null. The root's cast here is to
      // FrameLayout, unlike the LinearLayout roots of the sample screens.
      return new ActivitySavePaintBinding((FrameLayout) rootView, backIv, containerView, markView,
          pathView, saveIv, saveRecyclerView, saveView, titleView, vipSaveView);
    }
    // In the saveView case, getResourceName yields a name ending in ":id/saveView", which becomes
    // the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
