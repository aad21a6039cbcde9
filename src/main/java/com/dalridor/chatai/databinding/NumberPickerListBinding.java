/*
 * Wraps the number picker list layout, whose root is itself the LinearLayout exposed as
 * pickerList; bind does no child lookups, so its only checks are a null root and the cast.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalridor.chatai.R;

public final class NumberPickerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickerList;

  private NumberPickerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerList) {
    this.rootView = rootView;
    this.pickerList = pickerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pickerList and rootView refer to the same view object, so changes made through either field
    // affect the same layout.
    LinearLayout pickerList = (LinearLayout) rootView;

    return new NumberPickerListBinding((LinearLayout) rootView, pickerList);
  }
}
