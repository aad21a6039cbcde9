/*
 * Gives typed access to the layout_think_ivew layout, whose root is an ExpandGroupView containing
 * two ImageViews, a MediumTextView and a FlowingTextView1. The inflate overloads inflate the
 * layout and hand its root to bind; bind casts the root, then finds the four children by id in a
 * fixed order and throws NullPointerException naming the first one missing. The root is exposed
 * twice: as the private rootView returned by getRoot and as the public bodyLayout field, which are
 * the same object.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.ExpandGroupView;
import com.dalridor.chatai.view.FlowingTextView1;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutThinkIvewBinding implements ViewBinding {
  @NonNull
  private final com.dalridor.chatai.view.ExpandGroupView rootView;

  /**
   * Holds the same ExpandGroupView instance as rootView, not a separate child view.
   */
  @NonNull
  public final com.dalridor.chatai.view.ExpandGroupView bodyLayout;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView thinkIv;

  @NonNull
  public final MediumTextView thinkTitle;

  @NonNull
  public final FlowingTextView1 thinkTv;

  /**
   * The expandGroup parameter is stored in bodyLayout, and bind passes the root for it.
   */
  private LayoutThinkIvewBinding(@NonNull com.dalridor.chatai.view.ExpandGroupView rootView,
      @NonNull com.dalridor.chatai.view.ExpandGroupView expandGroup, @NonNull ImageView expandIv,
      @NonNull ImageView thinkIv, @NonNull MediumTextView thinkTitle,
      @NonNull FlowingTextView1 thinkTv) {
    this.rootView = rootView;
    this.bodyLayout = expandGroup;
    this.expandIv = expandIv;
    this.thinkIv = thinkIv;
    this.thinkTitle = thinkTitle;
    this.thinkTv = thinkTv;
  }

  @Override
  @NonNull
  public com.dalridor.chatai.view.ExpandGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThinkIvewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThinkIvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_think_ivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThinkIvewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an ExpandGroupView throws
      // ClassCastException before any missing child is reported.
      com.dalridor.chatai.view.ExpandGroupView epandGroup = (com.dalridor.chatai.view.ExpandGroupView) rootView;

      // The four ids are checked in the order expandIv, thinkIv, thinkTitle, thinkTv; if thinkIv
      // and thinkTv are both absent, only thinkIv is reported.
      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.thinkIv;
      ImageView thinkIv = ViewBindings.findChildViewById(rootView, id);
      if (thinkIv == null) {
        break missingId;
      }

      id = R.id.thinkTitle;
      // The lookup returns the view under the declared type; a view with this id of some other
      // type fails with ClassCastException.
      MediumTextView thinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (thinkTitle == null) {
        break missingId;
      }

      id = R.id.thinkTv;
      FlowingTextView1 thinkTv = ViewBindings.findChildViewById(rootView, id);
      if (thinkTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bodyLayout, so both fields refer to
      // one view.
      return new LayoutThinkIvewBinding((com.dalridor.chatai.view.ExpandGroupView) rootView,
          epandGroup, expandIv, thinkIv, thinkTitle, thinkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, for example one ending in id/thinkTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
