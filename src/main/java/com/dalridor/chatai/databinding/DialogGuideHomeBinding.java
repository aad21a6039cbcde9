/*
 * Binds the dialog_guide_home layout: a FrameLayout root with three required children,
 * bottomHintTv, guide and nextView. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks the children up in that order and either builds the binding or throws,
 * naming the first one missing.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;

public final class DialogGuideHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView bottomHintTv;
    @NonNull
    public final FrameLayout guide;
    @NonNull
    public final ShadowLayout nextView;

    private DialogGuideHomeBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull ShadowLayout shadowLayout) {
        this.rootView = frameLayout;
        this.bottomHintTv = textView;
        this.guide = frameLayout2;
        this.nextView = shadowLayout;
    }

    @NonNull
    public static DialogGuideHomeBinding bind(@NonNull View view) {
        // id is moved forward before each lookup. So if bottomHintTv is found but guide is not,
        // the exception names guide, and nextView is never searched.
        int id = R.id.bottomHintTv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bottomHintTv);
        if (textView != null) {
            id = R.id.guide;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.guide);
            if (frameLayout != null) {
                id = R.id.nextView;
                ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.nextView);
                if (shadowLayout != null) {
                    // The root is cast to FrameLayout here, only after all three children are
                    // found.
                    return new DialogGuideHomeBinding((FrameLayout) view, textView, frameLayout, shadowLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGuideHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGuideHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root. When attachToParent is true,
        // viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
