/*
 * Binds an inflated equity row, keeping its logo, name, price and source price views for direct
 * use. The root is a LinearLayout, and logoIv is typed RoundImageView, so the layout must declare
 * that view class or a ClassCastException follows. bind stops at the first missing id and reports
 * it by resource name.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

/** Binding for item_equity, written like the generated ones. */
public final class ItemEquityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sourcePriceTv;

  /**
   * Only bind calls this, so every view passed in is non-null.
   */
  private ItemEquityBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView logoIv, @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView sourcePriceTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.sourcePriceTv = sourcePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added by hand, since inflating with attach true would
    // return the parent instead of the row.
    View root = inflater.inflate(R.layout.item_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that after a break it still names the failed view; e.g.
    // a missing priceTv leaves id at R.id.priceTv.
    int id;
    missingId: {
      id = R.id.logoIv;
      RoundImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sourcePriceTv;
      TextView sourcePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourcePriceTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, and any other root type fails here.
      return new ItemEquityBinding((LinearLayout) rootView, logoIv, nameTv, priceTv, sourcePriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
