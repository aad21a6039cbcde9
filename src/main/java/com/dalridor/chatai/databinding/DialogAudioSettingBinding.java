/*
 * Binds dialog_audio_setting, a FrameLayout root that is also exposed as contentLayout. Its
 * descendants include a close ImageView, two RecyclerViews (languageRecyclerView and
 * settingRecyclerView), two ShadowLayout views, a MediumTextView, three TextViews and the
 * fileLayout FrameLayout. inflate produces the view tree and passes it to bind. bind fetches the
 * ten child views in order and returns a binding holding all of them, or throws
 * NullPointerException naming the first ID it could not find. Every public field is final and set
 * once in the constructor, so a binding keeps the views of the tree it was created from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * A view binding class for the layout file R.layout.dialog_audio_setting.
 */
public final class DialogAudioSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout fileLayout;

  @NonNull
  public final TextView hintSubTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final MediumTextView saveTv;

  @NonNull
  public final ShadowLayout saveView;

  @NonNull
  public final ShadowLayout selectView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and called only from bind, so an instance exists only after every lookup has
   * succeeded.
   */
  private DialogAudioSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView closeIv,
      @NonNull FrameLayout fileLayout, @NonNull TextView hintSubTv, @NonNull TextView hintTv,
      @NonNull RecyclerView languageRecyclerView, @NonNull MediumTextView saveTv,
      @NonNull ShadowLayout saveView, @NonNull ShadowLayout selectView,
      @NonNull RecyclerView settingRecyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIv = closeIv;
    this.fileLayout = fileLayout;
    this.hintSubTv = hintSubTv;
    this.hintTv = hintTv;
    this.languageRecyclerView = languageRecyclerView;
    this.saveTv = saveTv;
    this.saveView = saveView;
    this.selectView = selectView;
    this.settingRecyclerView = settingRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the root receive matching layout
    // params; the manual addView below means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSettingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // contentLayout is the root cast rather than a lookup, so it needs no null check; a root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      FrameLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.hintSubTv;
      TextView hintSubTv = ViewBindings.findChildViewById(rootView, id);
      if (hintSubTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveTv;
      // findChildViewById is generic and takes its type from the variable. A view that has this ID
      // but is not a MediumTextView therefore throws ClassCastException at this assignment, rather
      // than returning null.
      MediumTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.saveView;
      ShadowLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.selectView;
      ShadowLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.settingRecyclerView;
      RecyclerView settingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogAudioSettingBinding((FrameLayout) rootView, contentLayout, closeIv,
          fileLayout, hintSubTv, hintTv, languageRecyclerView, saveTv, saveView, selectView,
          settingRecyclerView, titleTv);
    }
    // Example: if every view through saveView resolves but selectView is absent, id holds
    // R.id.selectView and the message names it. settingRecyclerView and titleTv are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
