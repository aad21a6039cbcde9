/*
 * Holds the views of an inflated row: its LinearLayout root, exposed a second time as item, and
 * two text views. inflate creates the row and passes it to bind; bind finds the two text views by
 * id and throws with the missing id's name when one is absent.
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

/** Binding for item_score_detail_pay_layout, written like the generated ones. */
public final class ItemScoreDetailPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView priceTV;

  /**
   * rootView and item arrive as the same object, so getRoot and item refer to one view.
   */
  private ItemScoreDetailPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item, @NonNull TextView nameTV, @NonNull TextView priceTV) {
    this.rootView = rootView;
    this.item = item;
    this.nameTV = nameTV;
    this.priceTV = priceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreDetailPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreDetailPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_detail_pay_layout, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreDetailPayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the two text views are looked up; item is not searched for.
      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceTV = ViewBindings.findChildViewById(rootView, id);
      if (priceTV == null) {
        break missingId;
      }

      // item is the root view itself, so the cast root is passed twice rather than searched for
      // among the children.
      return new ItemScoreDetailPayLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, nameTV, priceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
