/*
 * Binds the views of the activity_paint_detail layout to typed fields. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up fifteen child views by resource id
 * in a fixed order and gives them, with the root, to the private constructor. So an instance
 * exists only when every lookup succeeded. Otherwise bind throws a NullPointerException naming the
 * first id it could not find. getRoot hands back the root, which bind requires to be a
 * FrameLayout.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityPaintDetailBinding implements ViewBinding {
  /**
   * Private and set once in the constructor; callers reach it only through getRoot, which returns
   * the same FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView detailIv;

  @NonNull
  public final ImageView downLoadIv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ShadowLayout lookPicView;

  @NonNull
  public final MediumTextView paintTv;

  @NonNull
  public final ShadowLayout paintView;

  @NonNull
  public final FrameLayout pathView;

  @NonNull
  public final MediumTextView ratioTv;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final MediumTextView timeTv;

  @NonNull
  public final ShadowLayout titleView;

  @NonNull
  public final MediumTextView typeTv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * fifteen lookups returned non-null. That is what keeps every public field non-null for the
   * object's whole life.
   */
  private ActivityPaintDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView authorTv,
      @NonNull ImageView backIv, @NonNull TextView contentTv, @NonNull ImageView detailIv,
      @NonNull ImageView downLoadIv, @NonNull ImageView headIv, @NonNull ShadowLayout lookPicView,
      @NonNull MediumTextView paintTv, @NonNull ShadowLayout paintView,
      @NonNull FrameLayout pathView, @NonNull MediumTextView ratioTv, @NonNull ImageView reportIv,
      @NonNull MediumTextView timeTv, @NonNull ShadowLayout titleView,
      @NonNull MediumTextView typeTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.backIv = backIv;
    this.contentTv = contentTv;
    this.detailIv = detailIv;
    this.downLoadIv = downLoadIv;
    this.headIv = headIv;
    this.lookPicView = lookPicView;
    this.paintTv = paintTv;
    this.paintView = paintView;
    this.pathView = pathView;
    this.ratioTv = ratioTv;
    this.reportIv = reportIv;
    this.timeTv = timeTv;
    this.titleView = titleView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root is
   * returned detached and without layout params from a parent.
   */
  @NonNull
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below lets the parent, when given, supply layout
    // params while the inflater still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_paint_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent; with a
      // null parent this call throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding exactly the id that failed. The return inside the block is the only way to
    // skip the throw at the end.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.detailIv;
      ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
      if (detailIv == null) {
        break missingId;
      }

      id = R.id.downLoadIv;
      ImageView downLoadIv = ViewBindings.findChildViewById(rootView, id);
      if (downLoadIv == null) {
        break missingId;
      }

      // Example: if authorTv through downLoadIv are found but headIv is not, the break happens
      // here with id equal to R.id.headIv. The error names headIv even if later views such as
      // typeTv are also absent, because no further lookups run.
      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.lookPicView;
      ShadowLayout lookPicView = ViewBindings.findChildViewById(rootView, id);
      if (lookPicView == null) {
        break missingId;
      }

      id = R.id.paintTv;
      MediumTextView paintTv = ViewBindings.findChildViewById(rootView, id);
      if (paintTv == null) {
        break missingId;
      }

      id = R.id.paintView;
      ShadowLayout paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.pathView;
      FrameLayout pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.ratioTv;
      MediumTextView ratioTv = ViewBindings.findChildViewById(rootView, id);
      if (ratioTv == null) {
        break missingId;
      }

      id = R.id.reportIv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      MediumTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      ShadowLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.typeTv;
      MediumTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. That failure
      // is separate from the missing-view message below.
      return new ActivityPaintDetailBinding((FrameLayout) rootView, authorTv, backIv, contentTv,
          detailIv, downLoadIv, headIv, lookPicView, paintTv, paintView, pathView, ratioTv, reportIv,
          timeTv, titleView, typeTv);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", for example
    // "com.dalridor.chatai:id/authorTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
