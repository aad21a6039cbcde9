/*
 * Binds R.layout.layout_multiline_input_box_1, a LinearLayout holding a labelled multiline input
 * with an icon under R.id.ocrTv beside the clear and open controls. inflate creates the tree and
 * passes its root to bind, which resolves eight child ids in a fixed order. bind constructs the
 * binding only once every view is found, so all public fields are non-null afterwards. A missing
 * id ends binding with a NullPointerException naming the first absent id. The root itself must be
 * a LinearLayout, or the final cast throws ClassCastException.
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

public final class LayoutMultilineInputBox1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSmallIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Set from the EditTextWithScrollView found under R.id.contentTv, which is passed to the
   * constructor as contentInput.
   */
  @NonNull
  public final EditTextWithScrollView contentTv;

  @NonNull
  public final MediumTextView nameText;

  /**
   * Comes from R.id.ocrTv and is typed as an ImageView.
   */
  @NonNull
  public final ImageView ocrIcon;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final MediumTextView requiredText;

  private LayoutMultilineInputBox1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSmallIcon, @NonNull TextView clearText,
      @NonNull ConstraintLayout contentLayout, @NonNull EditTextWithScrollView contentInput,
      @NonNull MediumTextView nameText, @NonNull ImageView ocrIcon, @NonNull ImageView openIcon,
      @NonNull MediumTextView requiredText) {
    this.rootView = rootView;
    this.clearSmallIcon = clearSmallIcon;
    this.clearText = clearText;
    this.contentLayout = contentLayout;
    this.contentTv = contentInput;
    this.nameText = nameText;
    this.ocrIcon = ocrIcon;
    this.openIcon = openIcon;
    this.requiredText = requiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultilineInputBox1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so no parent-derived layout params, and the caller
    // adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultilineInputBox1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it. The manual addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multiline_input_box_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultilineInputBox1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id looked up last.
    int id;
    // Lookup order is clearSmallTv, clearTv, contentLayout, contentTv, nameTv, ocrTv, openIv,
    // requiredTv. For example, with ocrTv and requiredTv both absent, only ocrTv is named and
    // requiredTv is never looked up.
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

      id = R.id.ocrTv;
      ImageView ocrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ocrIcon == null) {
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

      return new LayoutMultilineInputBox1Binding((LinearLayout) rootView, clearSmallIcon, clearText,
          contentLayout, contentInput, nameText, ocrIcon, openIcon, requiredText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
