/*
 * Binds the item_tag_doc layout, a LinearLayout row holding an icon, a divider view, a subtitle,
 * and a title inside its own title layout. inflate builds that layout and passes the root to bind.
 * bind resolves the five children by id in turn and keeps them in final fields. If any child is
 * absent, bind reports the first one that fails and builds nothing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ItemTagDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as plain View, so any view class placed under lineView in the layout is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView subTitleTv;

  /**
   * A nested LinearLayout that bind looks up separately from titleTv. Both must exist, but the
   * shown code does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private ItemTagDocBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull View lineView, @NonNull TextView subTitleTv, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.lineView = lineView;
    this.subTitleTv = subTitleTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the row itself, which bind needs to
    // look up the children.
    View root = inflater.inflate(R.layout.item_tag_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagDocBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The search runs iconIv, lineView, subTitleTv, titleLayout, titleTv. If, for example,
    // titleLayout and titleTv were both absent, the message would name only titleLayout.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. A root of another type throws ClassCastException
      // after all lookups succeed.
      return new ItemTagDocBinding((LinearLayout) rootView, iconIv, lineView, subTitleTv,
          titleLayout, titleTv);
    }
    // The resource name resolves the id left by the failing step, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
