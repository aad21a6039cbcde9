/*
 * Binds the item_tran_result layout, a ShadowLayout root with one TranEditView inside it. bind
 * casts the root first and then looks up the view with id editView. That view is stored in the
 * public edit field. The root is stored both as the private root and as the public layout field.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.TranEditView;

public final class ItemTranResultBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout layout;

  /**
   * Filled from the child with id editView. The constructor names this parameter resultTv, but it
   * ends up in this field.
   */
  @NonNull
  public final TranEditView edit;

  private ItemTranResultBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout layout,
      @NonNull TranEditView resultTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.edit = resultTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and attaching is a separate step gated by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_tran_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranResultBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root of the wrong type throws ClassCastException before
    // editView is checked.
    ShadowLayout rootView_ = (ShadowLayout) rootView;

    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.editView;
      TranEditView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The same ShadowLayout is passed as both root and layout, so getRoot and layout return one
      // view.
      return new ItemTranResultBinding(rootView_, rootView_, resultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
