/*
 * Gives typed access to the views of the layout_tran_edit layout: a LinearLayout root containing
 * two EditTexts, an ImageView, five TextViews, two ConstraintLayouts and a ShadowLayout. The
 * inflate overloads inflate the layout and pass the root to bind, which may also be called on a
 * root inflated elsewhere. bind looks up all eleven children by id in a fixed order and builds the
 * binding only when every one is found; the first missing id ends the search with a
 * NullPointerException. Each field is final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class LayoutTranEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id contentTv must be an EditText even though its name
   * matches the TextView fields.
   */
  @NonNull
  public final EditText contentTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final EditText nameEt;

  /**
   * A container view, exposed so callers can act on the whole group as well as on nameEt inside
   * it.
   */
  @NonNull
  public final ConstraintLayout nameEtLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * A ShadowLayout from the com.lihang library, so that library must be on the classpath for this
   * binding to load.
   */
  @NonNull
  public final ShadowLayout numberLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The parameter order matches the order bind looks the views up in, which is alphabetical by id.
   */
  private LayoutTranEditBinding(@NonNull LinearLayout rootView, @NonNull EditText contentTv,
      @NonNull ImageView editIv, @NonNull TextView endTv, @NonNull EditText nameEt,
      @NonNull ConstraintLayout nameEtLayout, @NonNull TextView nameTv,
      @NonNull ShadowLayout numberLayout, @NonNull TextView numberTv, @NonNull TextView startTv,
      @NonNull TextView timeTv, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.editIv = editIv;
    this.endTv = endTv;
    this.nameEt = nameEt;
    this.nameEtLayout = nameEtLayout;
    this.nameTv = nameTv;
    this.numberLayout = numberLayout;
    this.numberTv = numberTv;
    this.startTv = startTv;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tran_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first gap: if startTv and titleLayout are both absent, the loop of
      // checks reaches startTv ninth and reports it, and titleLayout is never checked.
      id = R.id.contentTv;
      EditText contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameEtLayout;
      // findChildViewById returns the view under the declared type, so a view with this id that is
      // not a ConstraintLayout throws ClassCastException instead of reaching the null check.
      ConstraintLayout nameEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEtLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      // This view comes from the com.lihang library, so the layout must hold that exact type under
      // this id.
      ShadowLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException only after all eleven lookups succeed.
      return new LayoutTranEditBinding((LinearLayout) rootView, contentTv, editIv, endTv, nameEt,
          nameEtLayout, nameTv, numberLayout, numberTv, startTv, timeTv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its package:type/entry name, for example one ending in id/titleLayout
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
