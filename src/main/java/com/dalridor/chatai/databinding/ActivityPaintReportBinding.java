/*
 * Binds the activity_paint_report layout, a LinearLayout root with eight child views, to public
 * final fields. The child views include two EditText fields and a RecyclerView. inflate builds the
 * view tree and hands its root to bind. bind resolves each id in turn and calls the private
 * constructor only when all are found. Otherwise it throws for the first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ActivityPaintReportBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other paint bindings, this root is a LinearLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final RecyclerView problemRecyclerView;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final ShadowLayout reportView;

  @NonNull
  public final TextView titleTv;

  private ActivityPaintReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText contentEt, @NonNull TextView hintTv, @NonNull EditText phoneEt,
      @NonNull RecyclerView problemRecyclerView, @NonNull TextView reportTv,
      @NonNull ShadowLayout reportView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentEt = contentEt;
    this.hintTv = hintTv;
    this.phoneEt = phoneEt;
    this.problemRecyclerView = problemRecyclerView;
    this.reportTv = reportTv;
    this.reportView = reportView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when asked for, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_paint_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintReportBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps the failing id in id. For example, with backIv, contentEt and hintTv present
    // but phoneEt absent, id ends as R.id.phoneEt, and problemRecyclerView, reportTv, reportView
    // and titleTv are not looked up.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.problemRecyclerView;
      RecyclerView problemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (problemRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.reportView;
      ShadowLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root class fails this cast with
      // ClassCastException even when all eight views were found.
      return new ActivityPaintReportBinding((LinearLayout) rootView, backIv, contentEt, hintTv,
          phoneEt, problemRecyclerView, reportTv, reportView, titleTv);
    }
    // Gives, for example, "Missing required view with ID: com.dalridor.chatai:id/phoneEt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
