/*
 * Binds the item_paint_report layout, whose ShadowLayout root serves both as the binding's root
 * and as its contentLayout field. inflate builds the tree and passes the root to bind. bind looks
 * up only nameTv and throws, naming it, if it is absent.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ItemPaintReportBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final TextView nameTv;

  private ItemPaintReportBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout contentLayout,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional addView below attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_paint_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintReportBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing view.
    int id;
    // The cast inside the block runs before any lookup, so a root that is not a ShadowLayout fails
    // with a ClassCastException before nameTv is searched.
    missingId: {
      // The root view is itself the content layout.
      ShadowLayout contentLayout = (ShadowLayout) rootView;

      // nameTv is the only lookup, so it is the only id the error below can report.
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same object, so changes made through either field
      // affect the same view.
      return new ItemPaintReportBinding((ShadowLayout) rootView, contentLayout, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
