/*
 * Binds the dialog_help layout, a FrameLayout root with four required children: bodyIv,
 * cancelLayout, copyLayout and headView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks the children up in that order and either builds the binding or throws
 * with the name of the first missing child.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.RoundImageView;

public final class DialogHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bodyIv;
    @NonNull
    public final ShadowLayout cancelLayout;
    @NonNull
    public final ShadowLayout copyLayout;
    @NonNull
    public final RoundImageView headView;

    /**
     * cancelLayout and copyLayout are both ShadowLayout. Their argument order must match the
     * fields, or the two would be swapped without any compile error.
     */
    private DialogHelpBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowLayout2, @NonNull RoundImageView roundImageView) {
        this.rootView = frameLayout;
        this.bodyIv = imageView;
        this.cancelLayout = shadowLayout;
        this.copyLayout = shadowLayout2;
        this.headView = roundImageView;
    }

    @NonNull
    public static DialogHelpBinding bind(@NonNull View view) {
        // id is advanced before each lookup. If bodyIv and cancelLayout exist but copyLayout does
        // not, id is R.id.copyLayout at the throw, and headView is never searched.
        int id = R.id.bodyIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bodyIv);
        if (imageView != null) {
            id = R.id.cancelLayout;
            ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.cancelLayout);
            if (shadowLayout != null) {
                id = R.id.copyLayout;
                ShadowLayout shadowLayout2 = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.copyLayout);
                if (shadowLayout2 != null) {
                    id = R.id.headView;
                    RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.headView);
                    if (roundImageView != null) {
                        // Reached only when all four children are found; the root is cast to
                        // FrameLayout.
                        return new DialogHelpBinding((FrameLayout) view, imageView, shadowLayout, shadowLayout2, roundImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is deferred to addView so that bind receives the root. A true attachToParent
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_help, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
