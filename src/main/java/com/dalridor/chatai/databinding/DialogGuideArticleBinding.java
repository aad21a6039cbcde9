/*
 * Binds the dialog_guide_article layout, exposing a GuideMultilineView, a hint TextView, a
 * RecyclerView, two FrameLayout guide containers and two ShadowLayout views. bind finds these
 * seven in order under the FrameLayout root and returns a binding only when all are present;
 * otherwise it throws with the first missing ID's name. Both inflate overloads end in bind, so the
 * same checks apply however the tree was created.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.GuideMultilineView;

public final class DialogGuideArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuideMultilineView createLayout;

  @NonNull
  public final TextView exampleHintTv;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView exampleRecyclerView;

  @NonNull
  public final FrameLayout guide1;

  @NonNull
  public final FrameLayout guide2;

  @NonNull
  public final ShadowLayout nextView;

  @NonNull
  public final ShadowLayout nextView1;

  private DialogGuideArticleBinding(@NonNull FrameLayout rootView,
      @NonNull GuideMultilineView createLayout, @NonNull TextView exampleHintTv,
      @NonNull RecyclerView exampleRecyclerView, @NonNull FrameLayout guide1,
      @NonNull FrameLayout guide2, @NonNull ShadowLayout nextView,
      @NonNull ShadowLayout nextView1) {
    this.rootView = rootView;
    this.createLayout = createLayout;
    this.exampleHintTv = exampleHintTv;
    this.exampleRecyclerView = exampleRecyclerView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.nextView = nextView;
    this.nextView1 = nextView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_article, parent, false);
    // When attaching, the root is added through addView as the parent's last child; a null parent
    // with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createLayout;
      GuideMultilineView createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.exampleHintTv;
      TextView exampleHintTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleHintTv == null) {
        break missingId;
      }

      id = R.id.exampleRecyclerView;
      RecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
        break missingId;
      }

      // The resource IDs guide_1 and guide_2 are stored in the fields guide1 and guide2, so
      // renaming either ID in the layout means changing this lookup too.
      id = R.id.guide_1;
      FrameLayout guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      FrameLayout guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.nextView;
      ShadowLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.nextView1;
      ShadowLayout nextView1 = ViewBindings.findChildViewById(rootView, id);
      if (nextView1 == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the FrameLayout cast is now the only way
      // construction can fail.
      return new DialogGuideArticleBinding((FrameLayout) rootView, createLayout, exampleHintTv,
          exampleRecyclerView, guide1, guide2, nextView, nextView1);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
