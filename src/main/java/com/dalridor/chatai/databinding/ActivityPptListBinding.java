/*
 * Collects the views of the activity_ppt_list layout into one object with final public fields.
 * inflate builds the tree from the layout and passes it to bind, and bind also accepts a tree
 * built elsewhere. bind looks up eleven children by id, one after another, and throws on the first
 * one that is absent. A binding is therefore returned only when the whole set was found.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityPptListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, given out by getRoot. It is a LinearLayout here, and bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final MediumTextView collectTv;

  @NonNull
  public final ShadowLayout downLoadView;

  /**
   * Kept only as a reference. The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView ivRecyclerView;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final MediumTextView playTv;

  @NonNull
  public final MediumTextView saveTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final MediumTextView titleTv;

  /**
   * Private so that instances come only from bind, once every view has passed its null check.
   */
  private ActivityPptListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView collectIv, @NonNull LinearLayout collectLayout,
      @NonNull MediumTextView collectTv, @NonNull ShadowLayout downLoadView,
      @NonNull RecyclerView ivRecyclerView, @NonNull LinearLayout playLayout,
      @NonNull MediumTextView playTv, @NonNull MediumTextView saveTv, @NonNull ImageView shareIv,
      @NonNull MediumTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.collectIv = collectIv;
    this.collectLayout = collectLayout;
    this.collectTv = collectTv;
    this.downLoadView = downLoadView;
    this.ivRecyclerView = ivRecyclerView;
    this.playLayout = playLayout;
    this.playTv = playTv;
    this.saveTv = saveTv;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. The
    // explicit addView then attaches the root when asked. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_ppt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptListBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first missing view. Because id is assigned before every
    // search, it still holds that view's id afterward. For example, with backIv, collectIv and
    // collectLayout present but collectTv absent, the break happens with id equal to
    // R.id.collectTv, and none of the later views are searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collectTv;
      MediumTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.downLoadView;
      ShadowLayout downLoadView = ViewBindings.findChildViewById(rootView, id);
      if (downLoadView == null) {
        break missingId;
      }

      id = R.id.ivRecyclerView;
      RecyclerView ivRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerView == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playTv;
      MediumTextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      MediumTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityPptListBinding((LinearLayout) rootView, backIv, collectIv, collectLayout,
          collectTv, downLoadView, ivRecyclerView, playLayout, playTv, saveTv, shareIv, titleTv);
    }
    // Builds the error text from the resource name of the id left by the failed lookup, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
