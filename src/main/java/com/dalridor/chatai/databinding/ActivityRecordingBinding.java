/*
 * Binds the activity_recording layout to fourteen typed child views under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which looks up each child by ID in a fixed
 * order. Only when every lookup succeeds does bind pass the children to the private constructor,
 * which stores them in final fields. A missing child stops bind with a NullPointerException
 * carrying the full resource name of the first ID not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.AudioProgress;
import com.dalridor.chatai.view.MediumTextView;
import com.dalridor.chatai.view.MusicSpectrumBar;

public final class ActivityRecordingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from R.id.backIv as an ImageView here, while the search screen binds the same ID as a
   * TextView; each binding follows the view types of its own layout.
   */
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView backgroundText;

  /**
   * Looked up under R.id.changeLanguageTv but typed as LinearLayout; the type is the one the
   * layout declares, so the lookup returns that class.
   */
  @NonNull
  public final LinearLayout changeLanguageLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final MusicSpectrumBar musicBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final AudioProgress progressView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final FrameLayout statusBarLayout;

  /**
   * Typed MediumTextView, unlike the plain TextView fields, and found under R.id.timeTv.
   */
  @NonNull
  public final MediumTextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every argument has been found non-null;
   * parameters are in the same order as the call in bind.
   */
  private ActivityRecordingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backView,
      @NonNull TextView backgroundText, @NonNull LinearLayout changeLanguageLayout,
      @NonNull TextView contentText, @NonNull TextView endText, @NonNull TextView finishText,
      @NonNull MusicSpectrumBar musicBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView playView, @NonNull AudioProgress progressView,
      @NonNull TextView startText, @NonNull FrameLayout statusBarLayout,
      @NonNull MediumTextView timeText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backView = backView;
    this.backgroundText = backgroundText;
    this.changeLanguageLayout = changeLanguageLayout;
    this.contentText = contentText;
    this.endText = endText;
    this.finishText = finishText;
    this.musicBar = musicBar;
    this.nestedScrollView = nestedScrollView;
    this.playView = playView;
    this.progressView = progressView;
    this.startText = startText;
    this.statusBarLayout = statusBarLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is always off here so that it
    // happens below, just once and only on request.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The order of the lookups decides which ID is reported; if contentTv and titleTv are both
    // missing, the break at contentTv comes first and the message names it.
    missingId: {
      id = R.id.backIv;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.backgroundTv;
      TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.changeLanguageTv;
      LinearLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.finishTv;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.musicBar;
      MusicSpectrumBar musicBar = ViewBindings.findChildViewById(rootView, id);
      if (musicBar == null) {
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

      id = R.id.startTv;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.statusBarLayout;
      FrameLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      MediumTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all fourteen children are found; the LinearLayout cast fails with
      // ClassCastException if the root is of another type.
      return new ActivityRecordingBinding((LinearLayout) rootView, backView, backgroundText,
          changeLanguageLayout, contentText, endText, finishText, musicBar, nestedScrollView,
          playView, progressView, startText, statusBarLayout, timeText, titleText);
    }
    // Converts the int ID to its package:type/entry name so the exception text is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
