/*
 * Binds the activity_answer_question layout, whose root is a FrameLayout, to fourteen typed child
 * views, including an EditText, four ShadowLayout containers and a MediumTextView. inflate creates
 * the layout from its resource and passes the root to bind. bind looks the children up one after
 * another and builds the binding only when every one is present; otherwise it throws, naming the
 * first absent id. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class ActivityAnswerQuestionBinding implements ViewBinding {
    @NonNull
    public final TextView clearTv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final EditText createEt;
    @NonNull
    public final ShadowLayout createLayout;
    @NonNull
    public final ShadowLayout documentView;
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final TextView jumpTv;
    @NonNull
    public final FrameLayout moreSettingView;
    @NonNull
    public final TextView numTv;
    @NonNull
    public final ShadowLayout optimizationView;
    @NonNull
    public final LinearLayout otherLayout;
    @NonNull
    public final MediumTextView randomTv;
    /**
     * Kept private; only getRoot returns it, typed as FrameLayout to match the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView titleIv;
    @NonNull
    public final ShadowLayout wordView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field declaration order, so arguments must follow this
     * signature, not the field list. Being private, it is called only from bind.
     */
    private ActivityAnswerQuestionBinding(@NonNull FrameLayout rootView2, @NonNull TextView clearTv2, @NonNull TextView countTv2, @NonNull EditText createEt2, @NonNull ShadowLayout createLayout2, @NonNull ShadowLayout documentView2, @NonNull LinearLayout itemView2, @NonNull TextView jumpTv2, @NonNull FrameLayout moreSettingView2, @NonNull TextView numTv2, @NonNull ShadowLayout optimizationView2, @NonNull LinearLayout otherLayout2, @NonNull MediumTextView randomTv2, @NonNull ImageView titleIv2, @NonNull ShadowLayout wordView2) {
        this.rootView = rootView2;
        this.clearTv = clearTv2;
        this.countTv = countTv2;
        this.createEt = createEt2;
        this.createLayout = createLayout2;
        this.documentView = documentView2;
        this.itemView = itemView2;
        this.jumpTv = jumpTv2;
        this.moreSettingView = moreSettingView2;
        this.numTv = numTv2;
        this.optimizationView = optimizationView2;
        this.otherLayout = otherLayout2;
        this.randomTv = randomTv2;
        this.titleIv = titleIv2;
        this.wordView = wordView2;
    }

    @NonNull
    public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so no layout params are generated from a parent
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so inflate returns the layout's own root rather than
        // parent, and bind runs on that root. Attaching happens below instead; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerQuestionBinding bind(@NonNull View rootView2) {
        // The fourteen lookups run in a fixed order, each nested inside the previous success, so a
        // missing view stops the search. id is reassigned before each lookup, so the throw below
        // names exactly the first one not found.
        int id = R.id.clearTv;
        TextView clearTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (clearTv2 != null) {
            id = R.id.countTv;
            TextView countTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (countTv2 != null) {
                id = R.id.createEt;
                // Each cast trusts the layout: a view with this id but a different class throws
                // ClassCastException rather than the NullPointerException below.
                EditText createEt2 = (EditText) ViewBindings.findChildViewById(rootView2, id);
                if (createEt2 != null) {
                    id = R.id.createLayout;
                    ShadowLayout createLayout2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (createLayout2 != null) {
                        id = R.id.documentView;
                        ShadowLayout documentView2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (documentView2 != null) {
                            id = R.id.itemView;
                            LinearLayout itemView2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                            if (itemView2 != null) {
                                id = R.id.jumpTv;
                                TextView jumpTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                if (jumpTv2 != null) {
                                    id = R.id.moreSettingView;
                                    FrameLayout moreSettingView2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                    if (moreSettingView2 != null) {
                                        id = R.id.numTv;
                                        TextView numTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (numTv2 != null) {
                                            id = R.id.optimizationView;
                                            ShadowLayout optimizationView2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                                            if (optimizationView2 != null) {
                                                id = R.id.otherLayout;
                                                LinearLayout otherLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                if (otherLayout2 != null) {
                                                    id = R.id.randomTv;
                                                    // randomTv is the only child of the MediumTextView
                                                    // type; its lookup and null check work like any
                                                    // other child's.
                                                    MediumTextView randomTv2 = (MediumTextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (randomTv2 != null) {
                                                        id = R.id.titleIv;
                                                        ImageView titleIv2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (titleIv2 != null) {
                                                            id = R.id.wordView;
                                                            ShadowLayout wordView2 = (ShadowLayout) ViewBindings.findChildViewById(rootView2, id);
                                                            if (wordView2 != null) {
                                                                // Reached only when all fourteen children are
                                                                // non-null; the root itself is cast to FrameLayout
                                                                // here.
                                                                return new ActivityAnswerQuestionBinding((FrameLayout) rootView2, clearTv2, countTv2, createEt2, createLayout2, documentView2, itemView2, jumpTv2, moreSettingView2, numTv2, optimizationView2, otherLayout2, randomTv2, titleIv2, wordView2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // It throws Resources.NotFoundException if the resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
