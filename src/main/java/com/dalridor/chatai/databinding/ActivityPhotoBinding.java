/*
 * Gives typed access to the views of the activity_photo layout, so callers do not have to look
 * each one up. A caller either inflates the layout with one of the inflate overloads or passes an
 * existing view tree to bind. Both paths end in bind, which finds each required child by id in a
 * fixed order and passes them all to the private constructor. Every field is final and set once,
 * and a binding exists only when all eleven views were found.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ActivityPhotoBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. It is typed FrameLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final ConstraintLayout cropLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the CameraX preview surface from the layout. The binding only keeps the reference and
   * starts no camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView retakeIv;

  @NonNull
  public final ImageView rotateIv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ShadowLayout takePhotoHintLayout;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final ConstraintLayout takePhotoLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView confirmIv, @NonNull ConstraintLayout cropLayout,
      @NonNull TextView nameTv, @NonNull PreviewView previewView, @NonNull ImageView retakeIv,
      @NonNull ImageView rotateIv, @NonNull ImageView selectIv,
      @NonNull ShadowLayout takePhotoHintLayout, @NonNull ImageView takePhotoIv,
      @NonNull ConstraintLayout takePhotoLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.confirmIv = confirmIv;
    this.cropLayout = cropLayout;
    this.nameTv = nameTv;
    this.previewView = previewView;
    this.retakeIv = retakeIv;
    this.rotateIv = rotateIv;
    this.selectIv = selectIv;
    this.takePhotoHintLayout = takePhotoHintLayout;
    this.takePhotoIv = takePhotoIv;
    this.takePhotoLayout = takePhotoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent is used only to build layout
    // parameters. Attaching is done by addView below. When attachToParent is true, parent must not
    // be null or addView fails.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, and the later lookups are skipped. For example, if backIv is found but confirmIv is
    // not, id holds R.id.confirmIv when the block is left.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.confirmIv;
      ImageView confirmIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.cropLayout;
      ConstraintLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.retakeIv;
      ImageView retakeIv = ViewBindings.findChildViewById(rootView, id);
      if (retakeIv == null) {
        break missingId;
      }

      id = R.id.rotateIv;
      ImageView rotateIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateIv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.takePhotoHintLayout;
      ShadowLayout takePhotoHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoHintLayout == null) {
        break missingId;
      }

      id = R.id.takePhotoIv;
      ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.takePhotoLayout;
      ConstraintLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ActivityPhotoBinding((FrameLayout) rootView, backIv, confirmIv, cropLayout,
          nameTv, previewView, retakeIv, rotateIv, selectIv, takePhotoHintLayout, takePhotoIv,
          takePhotoLayout);
    }
    // Converts the failing id into its resource name, of the form package:id/entry, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
