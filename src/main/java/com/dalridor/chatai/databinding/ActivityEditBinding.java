/*
 * Binds the activity_edit layout, rooted at a RelativeLayout, to typed fields for a ShadowLayout,
 * a TextView, an ImageView, an EditText and an AndroidX NestedScrollView. Inflation goes through
 * inflate, which delegates to bind. bind resolves each id below the root in turn and either builds
 * the instance or throws a NullPointerException naming the first missing id.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShadowLayout bigChatView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText contentBigEt;

  /**
   * Typed as the AndroidX NestedScrollView, while ActivityCreateSummaryBinding types the same
   * R.id.nestedScrollView as MyNestedScrollView. The id constant is shared across layouts, and the
   * type depends on which layout is bound.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private ActivityEditBinding(@NonNull RelativeLayout root, @NonNull ShadowLayout bigChatView,
      @NonNull TextView clearTv, @NonNull ImageView closeIv, @NonNull EditText contentBigEt,
      @NonNull NestedScrollView nestedScrollView) {
    this.root = root;
    this.bigChatView = bigChatView;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.contentBigEt = contentBigEt;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so the method keeps the inflated RelativeLayout as root
    // even when a parent is given. A non-null parent still supplies layout params for root.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A miss breaks out with id set to the failing lookup. bigChatView is checked first, so a tree
    // lacking every id reports bigChatView.
    missingId: {
      id = R.id.bigChatView;
      ShadowLayout bigChatView = ViewBindings.findChildViewById(rootView, id);
      if (bigChatView == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentBigEt;
      EditText contentBigEt = ViewBindings.findChildViewById(rootView, id);
      if (contentBigEt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view under this id that is not a NestedScrollView, or a subclass of it, throws
      // ClassCastException at this assignment instead of reaching the null check.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The RelativeLayout cast of rootView can
      // still throw if the root has another type.
      return new ActivityEditBinding((RelativeLayout) rootView, bigChatView, clearTv, closeIv,
          contentBigEt, nestedScrollView);
    }
    // Converts the failing id to its resource name so the exception identifies the absent view.
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
