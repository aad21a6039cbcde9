/*
 * Binds R.layout.layout_guide_multiline_input_box, a LinearLayout holding a titled multiline
 * input. It has name and required labels, a ConstraintLayout around an EditTextWithScrollView, two
 * clear controls and an open icon. inflate builds the tree and hands its root to bind, which
 * resolves all seven child ids in a fixed order. Only then does bind call the private constructor,
 * so a returned binding has every field set. If any id is absent, bind throws a
 * NullPointerException carrying the resource name of the first one missing in that order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.EditTextWithScrollView;
import com.dalridor.chatai.view.MediumTextView;

public final class LayoutGuideMultilineInputBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.clearSmallTv, which must be an ImageView.
   */
  @NonNull
  public final ImageView clearSmallIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view found under R.id.contentTv; the constructor receives it as contentInput.
   */
  @NonNull
  public final EditTextWithScrollView contentTv;

  @NonNull
  public final MediumTextView nameText;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final MediumTextView requiredText;

  private LayoutGuideMultilineInputBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSmallIcon, @NonNull TextView clearText,
      @NonNull ConstraintLayout contentLayout, @NonNull EditTextWithScrollView contentInput,
      @NonNull MediumTextView nameText, @NonNull ImageView openIcon,
      @NonNull MediumTextView requiredText) {
    this.rootView = rootView;
    this.clearSmallIcon = clearSmallIcon;
    this.clearText = clearText;
    this.contentLayout = contentLayout;
    this.contentTv = contentInput;
    this.nameText = nameText;
    this.openIcon = openIcon;
    this.requiredText = requiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideMultilineInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideMultilineInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_guide_multiline_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideMultilineInputBoxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    // Lookup order is clearSmallTv, clearTv, contentLayout, contentTv, nameTv, openIv, requiredTv.
    // For example, if contentTv and openIv are both missing, the message names contentTv.
    missingId: {
      id = R.id.clearSmallTv;
      ImageView clearSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSmallIcon == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      EditTextWithScrollView contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MediumTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.openIv;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      MediumTextView requiredText = ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException after all seven lookups passed.
      return new LayoutGuideMultilineInputBoxBinding((LinearLayout) rootView, clearSmallIcon,
          clearText, contentLayout, contentInput, nameText, openIcon, requiredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
