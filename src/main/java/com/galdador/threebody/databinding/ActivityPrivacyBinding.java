/*
 * Inflates the activity_privacy layout and exposes three RelativeLayouts and a TitleBar as typed
 * fields. Both inflate overloads lead to bind. bind resolves the four ids in order and returns the
 * binding only if every one is found, otherwise it throws with the missing id's name.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Instances come only from bind. getRoot returns the ConstraintLayout that bind cast from its
 * argument.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three btn fields are RelativeLayouts, not Button widgets. Callers see them as layouts.
     */
    @NonNull
    public final RelativeLayout btnPermission;

    @NonNull
    public final RelativeLayout btnPrivacyProtocol;

    @NonNull
    public final RelativeLayout btnServiceProtocol;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnPermission, @NonNull RelativeLayout btnPrivacyProtocol,
            @NonNull RelativeLayout btnServiceProtocol, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnPermission = btnPermission;
        this.btnPrivacyProtocol = btnPrivacyProtocol;
        this.btnServiceProtocol = btnServiceProtocol;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and attaching afterwards means bind is handed the layout root
        // rather than the parent. Its lookups and its ConstraintLayout cast both rely on that.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Four checks run in order, and a break on the first null carries its id to the code after
        // the block.
        missingId: {
            id = R.id.btn_permission;
            RelativeLayout btnPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnPermission == null) {
                break missingId;
            }

            id = R.id.btn_privacy_protocol;
            RelativeLayout btnPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyProtocol == null) {
                break missingId;
            }

            id = R.id.btn_service_protocol;
            RelativeLayout btnServiceProtocol = ViewBindings.findChildViewById(rootView, id);
            if (btnServiceProtocol == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all four views exist.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, btnPermission,
                    btnPrivacyProtocol, btnServiceProtocol, titleBar);
        }
        // getResourceName gives a readable name for the failed id, which goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
