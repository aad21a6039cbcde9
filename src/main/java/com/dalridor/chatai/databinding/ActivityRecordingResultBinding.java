/*
 * Binds the activity_recording_result layout, a FrameLayout root with twenty-four required
 * children, to typed final fields. inflate creates the view tree and always finishes by calling
 * bind. bind looks up each child by ID in a fixed order, keeps the current ID in a local, and
 * leaves a labeled block at the first lookup that returns null. It then throws a
 * NullPointerException with that ID's resource name; when nothing is missing, it builds the
 * binding through the private constructor. Many field names differ from their IDs, so the lookups
 * in bind are the authoritative mapping.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.AudioProgress;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityRecordingResultBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView backView;

  /**
   * Found under R.id.backoffTv but typed ImageView, because the type follows the layout and not
   * the ID's suffix.
   */
  @NonNull
  public final ImageView backoffView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * Assigned from the constructor parameter contentEditText, which bind looks up under
   * R.id.contentEt.
   */
  @NonNull
  public final EditText contentEt;

  /**
   * One of three ShadowLayout fields; the others are speedLayout and transliterationLayout.
   */
  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final TextView endText;

  /**
   * Typed ImageView and bound from R.id.fastTv.
   */
  @NonNull
  public final ImageView fastView;

  @NonNull
  public final MediumTextView finishText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final AudioProgress progressView;

  @NonNull
  public final ImageView saveView;

  /**
   * Bound from R.id.speedBtn, while speedLayout comes from R.id.speedView and speedText from
   * R.id.speedTv.
   */
  @NonNull
  public final TextView speedButton;

  @NonNull
  public final MediumTextView speedText;

  @NonNull
  public final ShadowLayout speedLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final MediumTextView titleText;

  /**
   * Bound from R.id.transliterationBtn; transliterationLayout below comes from
   * R.id.transliterationView.
   */
  @NonNull
  public final TextView transliterationButton;

  @NonNull
  public final ShadowLayout transliterationLayout;

  /**
   * Private, so bind is the only caller, and it passes only children it has already checked for
   * null; its twenty-five parameters must stay in the same order as the call in bind.
   */
  private ActivityRecordingResultBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView backView, @NonNull ImageView backoffView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelText,
      @NonNull EditText contentEditText, @NonNull ShadowLayout contentLayout,
      @NonNull ImageView editView, @NonNull TextView endText, @NonNull ImageView fastView,
      @NonNull MediumTextView finishText, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView playView, @NonNull AudioProgress progressView,
      @NonNull ImageView saveView, @NonNull TextView speedButton, @NonNull MediumTextView speedText,
      @NonNull ShadowLayout speedLayout, @NonNull TextView startText,
      @NonNull StateLayout stateLayout, @NonNull TextView timeText,
      @NonNull FrameLayout titleLayout, @NonNull MediumTextView titleText,
      @NonNull TextView transliterationButton, @NonNull ShadowLayout transliterationLayout) {
    // Each parameter goes into the field of the same meaning; contentEditText is the only
    // parameter stored under a different name, contentEt.
    this.rootLayout = rootLayout;
    this.backView = backView;
    this.backoffView = backoffView;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.contentEt = contentEditText;
    this.contentLayout = contentLayout;
    this.editView = editView;
    this.endText = endText;
    this.fastView = fastView;
    this.finishText = finishText;
    this.nestedScrollView = nestedScrollView;
    this.playView = playView;
    this.progressView = progressView;
    this.saveView = saveView;
    this.speedButton = speedButton;
    this.speedText = speedText;
    this.speedLayout = speedLayout;
    this.startText = startText;
    this.stateLayout = stateLayout;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.transliterationButton = transliterationButton;
    this.transliterationLayout = transliterationLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRecordingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_recording_result, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true; a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // If every child up to finishTv is found but nestedScrollView is not, id holds
    // R.id.nestedScrollView at the break and the exception names it, even if later children are
    // also absent.
    missingId: {
      id = R.id.backIv;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.backoffTv;
      ImageView backoffView = ViewBindings.findChildViewById(rootView, id);
      if (backoffView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editView;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.fastTv;
      ImageView fastView = ViewBindings.findChildViewById(rootView, id);
      if (fastView == null) {
        break missingId;
      }

      id = R.id.finishTv;
      MediumTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.progressView;
      AudioProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.saveView;
      ImageView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.speedBtn;
      TextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.speedTv;
      MediumTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedView;
      ShadowLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transliterationBtn;
      TextView transliterationButton = ViewBindings.findChildViewById(rootView, id);
      if (transliterationButton == null) {
        break missingId;
      }

      id = R.id.transliterationView;
      ShadowLayout transliterationLayout = ViewBindings.findChildViewById(rootView, id);
      if (transliterationLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four children are non-null; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new ActivityRecordingResultBinding((FrameLayout) rootView, backView, backoffView,
          bottomLayout, cancelText, contentEditText, contentLayout, editView, endText, fastView,
          finishText, nestedScrollView, playView, progressView, saveView, speedButton, speedText,
          speedLayout, startText, stateLayout, timeText, titleLayout, titleText,
          transliterationButton, transliterationLayout);
    }
    // getResourceName expands the int ID to a package:type/entry string so the exception names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
