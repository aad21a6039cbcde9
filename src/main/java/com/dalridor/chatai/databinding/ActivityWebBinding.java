/*
 * Binds the views of R.layout.activity_web to typed fields, in the same way as the other bindings:
 * inflate, optionally attach by hand, then bind. bind looks up six child views in order and throws
 * with the id of the first one missing. It takes the root LinearLayout itself as llContainer, so
 * that field can never be the cause of a failure.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

/**
 * All seven public fields are non-null once an instance exists, because only bind calls the
 * private constructor.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView reload;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout webFragmentContainer;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llContainer, @NonNull TextView reload, @NonNull FrameLayout statusBar,
      @NonNull TextView titleView, @NonNull FrameLayout webFragmentContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.llContainer = llContainer;
    this.reload = reload;
    this.statusBar = statusBar;
    this.titleView = titleView;
    this.webFragmentContainer = webFragmentContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the root view, not the parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as llContainer, so llContainer and getRoot() refer
      // to the same object, and id is not updated for it.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is camel case; lookups go by this id.
      id = R.id.status_bar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_fragment_container;
      FrameLayout webFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webFragmentContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast twice (above and here) to the same LinearLayout; a root of any other type
      // fails at the first cast.
      return new ActivityWebBinding((LinearLayout) rootView, back, llContainer, reload, statusBar,
          titleView, webFragmentContainer, webView);
    }
    // Names the first id that failed, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
