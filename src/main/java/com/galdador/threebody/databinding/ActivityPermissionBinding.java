/*
 * Inflates the activity_permission layout and exposes its TitleBar and four TextViews as typed
 * fields. Each inflate overload ends in bind. bind checks the five ids in a fixed order and either
 * builds the binding or throws, naming the first id that is absent.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Holds one TitleBar and four TextViews beneath a ConstraintLayout root. Only bind can create it.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCameraPower;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPhonePower;

    @NonNull
    public final TextView tvStoragePower;

    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar titleBar, @NonNull TextView tvCameraPower, @NonNull TextView tvNotice,
            @NonNull TextView tvPhonePower, @NonNull TextView tvStoragePower) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvCameraPower = tvCameraPower;
        this.tvNotice = tvNotice;
        this.tvPhonePower = tvPhonePower;
        this.tvStoragePower = tvStoragePower;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment. The caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets bind run on the layout's
        // own root in both cases. An attached inflate would return parent instead.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block whose normal exit is the return below. Any break skips that return and
        // reaches the throw with id set to the failed lookup.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Fills tvCameraPower from the id tv_camere_power. Renaming the id in the layout needs
            // this line changed to match.
            id = R.id.tv_camere_power;
            TextView tvCameraPower = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraPower == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_phone_power;
            TextView tvPhonePower = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonePower == null) {
                break missingId;
            }

            id = R.id.tv_storage_power;
            TextView tvStoragePower = ViewBindings.findChildViewById(rootView, id);
            if (tvStoragePower == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Four of them are
            // TextViews, so a swap would still compile but would point fields at the wrong views.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, titleBar,
                    tvCameraPower, tvNotice, tvPhonePower, tvStoragePower);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
