/*
 * Binds the activity_paint_loading layout, a FrameLayout root plus eighteen child views, to public
 * final fields typed by their widget classes. The child views include custom ones such as
 * ExpandGroupView, PathProgressView and RoundImageView. inflate creates the view tree and
 * delegates to bind. bind searches for each id in a fixed order and only then calls the private
 * constructor. A single missing view makes bind throw a NullPointerException naming the first id
 * not found, so callers never get a partly filled binding.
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

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandGroupView;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.PathProgressView;
import com.dalridor.chatai.view.RoundImageView;

public final class ActivityPaintLoadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its FrameLayout type comes from the cast in bind,
   * not from a check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ExpandGroupView expandView;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView loadTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShadowLayout nextView;

  @NonNull
  public final PathProgressView pathView;

  @NonNull
  public final MediumTextView progressTv;

  @NonNull
  public final ShadowLayout shadowBg;

  @NonNull
  public final MediumTextView sizeTv;

  @NonNull
  public final MediumTextView timeTv;

  @NonNull
  public final MediumTextView titleTv;

  @NonNull
  public final MediumTextView typeTv;

  /**
   * The parameters follow the same order as bind's lookups and are stored one-to-one. Since bind
   * calls this only after all eighteen views were found, every field is non-null.
   */
  private ActivityPaintLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout bodyLayout, @NonNull FrameLayout bottomLayout,
      @NonNull ShadowLayout contentLayout, @NonNull TextView contentTv,
      @NonNull ExpandGroupView expandView, @NonNull ImageView headView,
      @NonNull RoundImageView image, @NonNull TextView loadTv, @NonNull TextView nameTv,
      @NonNull ShadowLayout nextView, @NonNull PathProgressView pathView,
      @NonNull MediumTextView progressTv, @NonNull ShadowLayout shadowBg,
      @NonNull MediumTextView sizeTv, @NonNull MediumTextView timeTv,
      @NonNull MediumTextView titleTv, @NonNull MediumTextView typeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.expandView = expandView;
    this.headView = headView;
    this.image = image;
    this.loadTv = loadTv;
    this.nameTv = nameTv;
    this.nextView = nextView;
    this.pathView = pathView;
    this.progressTv = progressTv;
    this.shadowBg = shadowBg;
    this.sizeTv = sizeTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPaintLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is always returned detached and
    // is added to the parent separately below.
    View root = inflater.inflate(R.layout.activity_paint_loading, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of this labeled block carries the
    // failing id to the throw below. The only exit that avoids the throw is the return at the
    // block's end.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.expandView;
      ExpandGroupView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.headView;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The found view is cast to the declared type of the variable. A view under this id that is
      // not a RoundImageView throws ClassCastException rather than breaking to the missing-view
      // message.
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadTv;
      TextView loadTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextView;
      ShadowLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // Here pathView is typed PathProgressView. Each binding types a field from its own layout,
      // so a field with the same name in another binding can be a different class.
      id = R.id.pathView;
      PathProgressView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      MediumTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.shadowBg;
      ShadowLayout shadowBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBg == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      MediumTextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      MediumTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      MediumTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
      return new ActivityPaintLoadingBinding((FrameLayout) rootView, backIv, bodyLayout,
          bottomLayout, contentLayout, contentTv, expandView, headView, image, loadTv, nameTv,
          nextView, pathView, progressTv, shadowBg, sizeTv, timeTv, titleTv, typeTv);
    }
    // Only reached by a break. The message carries the full resource name, for example
    // "com.dalridor.chatai:id/expandView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
