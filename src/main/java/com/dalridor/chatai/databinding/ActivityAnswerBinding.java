/*
 * Binds the activity_answer layout. inflate creates it and bind requires one NoScrollViewPager
 * child, then returns a binding exposing the root LinearLayout and that pager.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;
import com.dalridor.chatai.view.NoScrollViewPager;

public final class ActivityAnswerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NoScrollViewPager viewPager;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityAnswerBinding(@NonNull LinearLayout rootView2, @NonNull NoScrollViewPager viewPager2) {
        this.rootView = rootView2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View rootView2) {
        // If no view with this id exists under the root, control skips the constructor and reaches
        // the throw, whose message carries the resource name of this id.
        int i = R.id.viewPager;
        NoScrollViewPager viewPager2 = (NoScrollViewPager) ViewBindings.findChildViewById(rootView2, i);
        if (viewPager2 != null) {
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ActivityAnswerBinding((LinearLayout) rootView2, viewPager2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
