/*
 * Holds typed references to the views of the audio transcription result layout, so callers reach
 * each child view without their own findViewById calls. A caller gets an instance from one of the
 * inflate methods, which inflate R.layout.activity_audio_transcription_result and pass its root to
 * bind, or by calling bind on a view already inflated from that layout. bind looks up thirty child
 * ids in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first id that was missing. An instance keeps no state beyond its final view fields,
 * which the private constructor sets once.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.AudioProgress;
import com.dalridor.chatai.view.ExpandTextLayout;
import com.dalridor.chatai.view.MediumTextView;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root view through
 * getRoot without knowing this concrete layout type.
 */
public final class ActivityAudioTranscriptionResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so that view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backIv;

  /**
   * Filled from the view with id backoffTv, not backoffIv, so the field name and the layout id
   * differ; search the layout for backoffTv when changing this view.
   */
  @NonNull
  public final ImageView backoffIv;

  @NonNull
  public final CoordinatorLayout bodyLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final MediumTextView contentHintTv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final TextView endTv;

  /**
   * Filled from the view with id fastTv, so the field name and the layout id differ; look for
   * fastTv in the layout when changing this view.
   */
  @NonNull
  public final ImageView fastIv;

  @NonNull
  public final MediumTextView finishTv;

  @NonNull
  public final ExpandTextLayout introTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final AudioProgress progressView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final ImageView saveView;

  @NonNull
  public final ImageView showSoundIv;

  @NonNull
  public final LinearLayout showSoundLayout;

  @NonNull
  public final TextView showSoundTv;

  @NonNull
  public final TextView speedBtn;

  @NonNull
  public final MediumTextView speedTv;

  @NonNull
  public final ShadowLayout speedView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextureView thPlayerView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked against null; this keeps every final field non-null for the life of the
   * binding.
   */
  private ActivityAudioTranscriptionResultBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backIv, @NonNull ImageView backoffIv,
      @NonNull CoordinatorLayout bodyLayout, @NonNull TextView cancelTv,
      @NonNull MediumTextView contentHintTv, @NonNull ShadowLayout contentLayout,
      @NonNull ConstraintLayout controllerLayout, @NonNull ImageView editView,
      @NonNull TextView endTv, @NonNull ImageView fastIv, @NonNull MediumTextView finishTv,
      @NonNull ExpandTextLayout introTv, @NonNull TextView nameTv, @NonNull ImageView playIv,
      @NonNull AudioProgress progressView, @NonNull RecyclerView resultRecyclerView,
      @NonNull ImageView saveView, @NonNull ImageView showSoundIv,
      @NonNull LinearLayout showSoundLayout, @NonNull TextView showSoundTv,
      @NonNull TextView speedBtn, @NonNull MediumTextView speedTv, @NonNull ShadowLayout speedView,
      @NonNull TextView startTv, @NonNull StateLayout stateLayout,
      @NonNull TextureView thPlayerView, @NonNull TextView timeTv, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.backoffIv = backoffIv;
    this.bodyLayout = bodyLayout;
    this.cancelTv = cancelTv;
    this.contentHintTv = contentHintTv;
    this.contentLayout = contentLayout;
    this.controllerLayout = controllerLayout;
    this.editView = editView;
    this.endTv = endTv;
    this.fastIv = fastIv;
    this.finishTv = finishTv;
    this.introTv = introTv;
    this.nameTv = nameTv;
    this.playIv = playIv;
    this.progressView = progressView;
    this.resultRecyclerView = resultRecyclerView;
    this.saveView = saveView;
    this.showSoundIv = showSoundIv;
    this.showSoundLayout = showSoundLayout;
    this.showSoundTv = showSoundTv;
    this.speedBtn = speedBtn;
    this.speedTv = speedTv;
    this.speedView = speedView;
    this.startTv = startTv;
    this.stateLayout = stateLayout;
    this.thPlayerView = thPlayerView;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same FrameLayout that was handed to bind; pass it to setContentView, or add it to
   * a parent yourself when inflating without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * this fits an activity that then calls setContentView with getRoot.
   */
  @NonNull
  public static ActivityAudioTranscriptionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView before binding.
   */
  @NonNull
  public static ActivityAudioTranscriptionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater uses parent only to build the root's layout params
    // and returns the layout's own root rather than parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_audio_transcription_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks each required child of rootView by id in a fixed order and returns a binding that holds
   * them all; rootView must be a FrameLayout inflated from this layout, or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityAudioTranscriptionResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The labeled block gives every failed lookup one shared error path through break, leaving id
    // set to the id that failed; a successful run returns from inside, so control only leaves the
    // block on failure.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Example: if appbarLayout and backIv are found but no child has id backoffTv, the break
      // runs with id equal to R.id.backoffTv, and the exception names that resource rather than
      // backoffIv.
      id = R.id.backoffTv;
      ImageView backoffIv = ViewBindings.findChildViewById(rootView, id);
      if (backoffIv == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      CoordinatorLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentHintTv;
      MediumTextView contentHintTv = ViewBindings.findChildViewById(rootView, id);
      if (contentHintTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.controllerLayout;
      ConstraintLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // As with backoffTv, the id looked up here is fastTv, while the value is stored in the field
      // fastIv.
      id = R.id.fastTv;
      ImageView fastIv = ViewBindings.findChildViewById(rootView, id);
      if (fastIv == null) {
        break missingId;
      }

      id = R.id.finishTv;
      MediumTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      ExpandTextLayout introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progressView;
      AudioProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveView;
      ImageView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.showSoundIv;
      ImageView showSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (showSoundIv == null) {
        break missingId;
      }

      id = R.id.showSoundLayout;
      LinearLayout showSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSoundLayout == null) {
        break missingId;
      }

      id = R.id.showSoundTv;
      TextView showSoundTv = ViewBindings.findChildViewById(rootView, id);
      if (showSoundTv == null) {
        break missingId;
      }

      id = R.id.speedBtn;
      TextView speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.speedTv;
      MediumTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.speedView;
      ShadowLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.thPlayerView;
      TextureView thPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (thPlayerView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The argument order must match the
      // constructor's parameter order, since many neighbours share a type such as ImageView or
      // TextView, and a swap would still compile.
      return new ActivityAudioTranscriptionResultBinding((FrameLayout) rootView, appbarLayout,
          backIv, backoffIv, bodyLayout, cancelTv, contentHintTv, contentLayout, controllerLayout,
          editView, endTv, fastIv, finishTv, introTv, nameTv, playIv, progressView,
          resultRecyclerView, saveView, showSoundIv, showSoundLayout, showSoundTv, speedBtn,
          speedTv, speedView, startTv, stateLayout, thPlayerView, timeTv, titleLayout, titleTv);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing resource named, rather than later when a null field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
