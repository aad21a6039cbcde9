/*
 * Ties the views of the activity_about layout to typed fields. inflate builds the layout and hands
 * its root to bind, which looks up each required child by id and throws if one is absent. The
 * finished binding holds the root LinearLayout plus five child views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalridor.chatai.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView numberTv;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView versionTv;

    /**
     * Private, so instances come only from bind, which passes only views it has already found
     * non-null.
     */
    private ActivityAboutBinding(@NonNull LinearLayout root2, @NonNull ImageView backIv2, @NonNull ImageView logo2, @NonNull TextView nameTv2, @NonNull TextView numberTv2, @NonNull TextView versionTv2) {
        this.root = root2;
        this.backIv = backIv2;
        this.logo = logo2;
        this.nameTv = nameTv2;
        this.numberTv = numberTv2;
        this.versionTv = versionTv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no layout params are generated from a
        // parent and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false, so the new root is returned rather than parent and
        // layout params come from parent. The root is added only if asked; attachToParent true
        // with a null parent makes addView throw NullPointerException.
        View root2 = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so when the nested checks fall through it names
        // the first missing view, in the order backIv, logo, nameTv, numberTv, version_tv.
        int id = R.id.backIv;
        ImageView backIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backIv2 != null) {
            id = R.id.logo;
            ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo2 != null) {
                id = R.id.nameTv;
                TextView nameTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameTv2 != null) {
                    id = R.id.numberTv;
                    TextView numberTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (numberTv2 != null) {
                        id = R.id.version_tv;
                        TextView versionTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (versionTv2 != null) {
                            // The root is cast to LinearLayout here; any other root type throws
                            // ClassCastException even after all five children were found.
                            return new ActivityAboutBinding((LinearLayout) rootView, backIv2, logo2, nameTv2, numberTv2, versionTv2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
