/*
 * Inflates the activity_points_center layout and exposes eight child views. These are four
 * BLTextViews, two TextViews, an ImageView and a TitleBar. The inflate overloads produce a root
 * view, and bind looks up each child by id in declaration order. bind stops at the first missing
 * id and throws, so a binding it returns has no null fields.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Typed view holder over a ConstraintLayout root. The root is private and reached through getRoot.
 */
public final class ActivityPointsCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BLTextView rather than a plain TextView. The view with this id in the layout must
     * be of that type for the fields and lookups to match.
     */
    @NonNull
    public final BLTextView btnCheckin;

    /**
     * Despite the btn prefix, this field is declared as a plain TextView. Code using it gets only
     * TextView methods.
     */
    @NonNull
    public final TextView btnPointsDetail;

    @NonNull
    public final BLTextView btnShare;

    @NonNull
    public final BLTextView btnShare2;

    @NonNull
    public final BLTextView btnShare3;

    @NonNull
    public final ImageView imageTopBg;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPointsCount;

    private ActivityPointsCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLTextView btnCheckin, @NonNull TextView btnPointsDetail,
            @NonNull BLTextView btnShare, @NonNull BLTextView btnShare2,
            @NonNull BLTextView btnShare3, @NonNull ImageView imageTopBg,
            @NonNull TitleBar titleBar, @NonNull TextView tvPointsCount) {
        this.rootView = rootView;
        this.btnCheckin = btnCheckin;
        this.btnPointsDetail = btnPointsDetail;
        this.btnShare = btnShare;
        this.btnShare2 = btnShare2;
        this.btnShare3 = btnShare3;
        this.imageTopBg = imageTopBg;
        this.titleBar = titleBar;
        this.tvPointsCount = tvPointsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointsCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when attachToParent is true, and it is added
        // afterwards. That way bind always receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_points_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointsCenterBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run here in order. The first null result jumps past the return, and id
        // keeps the value that failed.
        missingId: {
            id = R.id.btn_checkin;
            BLTextView btnCheckin = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckin == null) {
                break missingId;
            }

            id = R.id.btn_points_detail;
            TextView btnPointsDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnPointsDetail == null) {
                break missingId;
            }

            id = R.id.btn_share;
            BLTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_share2;
            BLTextView btnShare2 = ViewBindings.findChildViewById(rootView, id);
            if (btnShare2 == null) {
                break missingId;
            }

            id = R.id.btn_share3;
            BLTextView btnShare3 = ViewBindings.findChildViewById(rootView, id);
            if (btnShare3 == null) {
                break missingId;
            }

            id = R.id.image_top_bg;
            ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
            if (imageTopBg == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_points_count;
            TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsCount == null) {
                break missingId;
            }

            // Argument order must match the constructor. btnShare, btnShare2 and btnShare3 share
            // one type, so swapping them compiles but mixes up the buttons.
            return new ActivityPointsCenterBinding((ConstraintLayout) rootView, btnCheckin,
                    btnPointsDetail, btnShare, btnShare2, btnShare3, imageTopBg, titleBar,
                    tvPointsCount);
        }
        // Example: if btn_share2 is absent, the three earlier lookups have succeeded, id equals
        // R.id.btn_share2, and that name appears in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
