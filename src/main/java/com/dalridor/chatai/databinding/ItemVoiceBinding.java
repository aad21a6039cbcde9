/*
 * Collects twelve child views of the item_voice layout under a LinearLayout root: shadow
 * containers, text labels, image views, four status containers and a subtitle row. inflate creates
 * the tree and passes it to bind, which looks up every child in a fixed order and constructs the
 * binding only when all twelve are present. Because the fields are final and filled once, they
 * keep pointing at the same view objects for the binding's lifetime. getRoot exposes the root for
 * attaching to a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other ShadowLayout fields, this is found by ID below the root, so it is never the
   * root object itself.
   */
  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final ShadowLayout hintLayout;

  @NonNull
  public final MediumTextView nameTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView sizeTv;

  /**
   * statusView through statusView3 share the ShadowLayout type and are told apart only by their
   * IDs, so code touching one must use the matching field.
   */
  @NonNull
  public final ShadowLayout statusView;

  @NonNull
  public final ShadowLayout statusView1;

  @NonNull
  public final ShadowLayout statusView2;

  @NonNull
  public final ShadowLayout statusView3;

  /**
   * Also a LinearLayout like the root, but a separate descendant found by its own ID.
   */
  @NonNull
  public final LinearLayout subTitleLayout;

  private ItemVoiceBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout contentLayout,
      @NonNull TextView contentTv, @NonNull ImageView hintIv, @NonNull ShadowLayout hintLayout,
      @NonNull MediumTextView nameTv, @NonNull ImageView selectIv, @NonNull TextView sizeTv,
      @NonNull ShadowLayout statusView, @NonNull ShadowLayout statusView1,
      @NonNull ShadowLayout statusView2, @NonNull ShadowLayout statusView3,
      @NonNull LinearLayout subTitleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.hintIv = hintIv;
    this.hintLayout = hintLayout;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
    this.sizeTv = sizeTv;
    this.statusView = statusView;
    this.statusView1 = statusView1;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.subTitleLayout = subTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters from it; addView then
    // attaches when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its ID.
    int id;
    // With twelve lookups, a layout missing several views reports only the earliest in this order.
    // If sizeTv and statusView2 are both absent, the block is left at sizeTv and statusView2 is
    // never searched for.
    missingId: {
      id = R.id.contentLayout;
      // The generic lookup result is cast to ShadowLayout on assignment, so a view with this ID of
      // another type throws ClassCastException rather than reaching the break.
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ShadowLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      ShadowLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusView1;
      ShadowLayout statusView1 = ViewBindings.findChildViewById(rootView, id);
      if (statusView1 == null) {
        break missingId;
      }

      id = R.id.statusView2;
      ShadowLayout statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.statusView3;
      ShadowLayout statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.subTitleLayout;
      LinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup was checked; the cast
      // requires the root to be a LinearLayout.
      return new ItemVoiceBinding((LinearLayout) rootView, contentLayout, contentTv, hintIv,
          hintLayout, nameTv, selectIv, sizeTv, statusView, statusView1, statusView2, statusView3,
          subTitleLayout);
    }
    // The message carries the resource name of the failed ID, ending for example in id/sizeTv,
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
