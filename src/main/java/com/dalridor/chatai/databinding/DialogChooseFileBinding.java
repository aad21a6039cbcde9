/*
 * Wraps the views of the dialog_choose_file layout so callers reach its recycler view, close icon,
 * empty-state views, hint text and OK button through typed fields instead of lookups. The inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child, throws
 * a NullPointerException at the first one absent, and otherwise returns an instance whose fields
 * never change. Callers holding an already inflated tree can call bind directly.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogChooseFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView chooseRecyclerView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ShadowLayout emptyAddView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final MediumTextView hintTv;

  @NonNull
  public final MediumTextView okTv;

  @NonNull
  public final ShadowLayout okView;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogChooseFileBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView chooseRecyclerView, @NonNull ImageView closeView,
      @NonNull ShadowLayout emptyAddView, @NonNull LinearLayout emptyView,
      @NonNull MediumTextView hintTv, @NonNull MediumTextView okTv, @NonNull ShadowLayout okView) {
    this.root = root;
    this.chooseRecyclerView = chooseRecyclerView;
    this.closeView = closeView;
    this.emptyAddView = emptyAddView;
    this.emptyView = emptyView;
    this.hintTv = hintTv;
    this.okTv = okTv;
    this.okView = okView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; bind casts the root to that type, so a
   * layout whose top element is another class fails there with a ClassCastException.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.dialog_choose_file, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // one-argument overload passes false and so skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chooseRecyclerView;
      // findChildViewById returns null when no descendant of rootView has the id, which triggers
      // each break below; the order of the checks decides which id the error names.
      RecyclerView chooseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.emptyAddView;
      ShadowLayout emptyAddView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      MediumTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      MediumTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.okView;
      ShadowLayout okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      return new DialogChooseFileBinding((FrameLayout) rootView, chooseRecyclerView, closeView,
          emptyAddView, emptyView, hintTv, okTv, okView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
