/*
 * Binds the activity_answer_role layout, whose root is itself a ShadowLayout, to seven child
 * views: two RecyclerViews, a ShadowLayout, a TextView and three MediumTextViews. bind casts the
 * root first, then finds each child in turn and throws naming the first missing id. inflate only
 * creates the layout and hands the root to bind.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityAnswerRoleBinding implements ViewBinding {
    @NonNull
    public final MediumTextView jumpTv;
    @NonNull
    public final MediumTextView nextTv;
    @NonNull
    public final RecyclerView roleRecyclerView;
    @NonNull
    private final ShadowLayout rootView;
    /**
     * Same object as rootView; bind passes the root twice, so this field and getRoot always return
     * the same view.
     */
    @NonNull
    public final ShadowLayout shadowRoot;
    @NonNull
    public final ShadowLayout startView;
    @NonNull
    public final RecyclerView subRoleRecyclerView;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final MediumTextView titleTv;

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return this.rootView;
    }

    private ActivityAnswerRoleBinding(@NonNull ShadowLayout rootView2, @NonNull ShadowLayout shadowRoot2, @NonNull MediumTextView jumpTv2, @NonNull MediumTextView nextTv2, @NonNull RecyclerView roleRecyclerView2, @NonNull ShadowLayout startView2, @NonNull RecyclerView subRoleRecyclerView2, @NonNull TextView subTitleTv2, @NonNull MediumTextView titleTv2) {
        this.rootView = rootView2;
        this.shadowRoot = shadowRoot2;
        this.jumpTv = jumpTv2;
        this.nextTv = nextTv2;
        this.roleRecyclerView = roleRecyclerView2;
        this.startView = startView2;
        this.subRoleRecyclerView = subRoleRecyclerView2;
        this.subTitleTv = subTitleTv2;
        this.titleTv = titleTv2;
    }

    @NonNull
    public static ActivityAnswerRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here, so inflate returns the layout's root rather than parent, which
        // is what bind expects to cast.
        View root = inflater.inflate(R.layout.activity_answer_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerRoleBinding bind(@NonNull View rootView2) {
        // The cast happens before any child lookup, so a root that is not a ShadowLayout fails
        // with ClassCastException even when all the children exist.
        ShadowLayout shadowRoot2 = (ShadowLayout) rootView2;
        // id tracks the lookup in progress; when a check fails, the nested ifs fall through and
        // the throw reports this id.
        int id = R.id.jumpTv;
        MediumTextView jumpTv2 = (MediumTextView) ViewBindings.findChildViewById(rootView2, id);
        if (jumpTv2 != null) {
            id = R.id.nextTv;
            MediumTextView nextTv2 = (MediumTextView) ViewBindings.findChildViewById(rootView2, id);
            if (nextTv2 != null) {
                id = R.id.roleRecyclerView;
                RecyclerView roleRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (roleRecyclerView2 != null) {
                    id = R.id.startView;
                    ShadowLayout startView2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (startView2 != null) {
                        id = R.id.subRoleRecyclerView;
                        RecyclerView subRoleRecyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                        if (subRoleRecyclerView2 != null) {
                            id = R.id.subTitleTv;
                            TextView subTitleTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (subTitleTv2 != null) {
                                id = R.id.titleTv;
                                MediumTextView titleTv2 = (MediumTextView) ViewBindings.findChildViewById(rootView2, id);
                                if (titleTv2 != null) {
                                    // Arguments follow the constructor's order: the root twice,
                                    // then the children in the alphabetical order they were looked
                                    // up.
                                    return new ActivityAnswerRoleBinding(shadowRoot2, shadowRoot2, jumpTv2, nextTv2, roleRecyclerView2, startView2, subRoleRecyclerView2, subTitleTv2, titleTv2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child. No binding is created, and a root that inflate already
        // added to parent stays attached there.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
