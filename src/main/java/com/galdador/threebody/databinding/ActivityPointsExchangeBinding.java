/*
 * Inflates the activity_points_exchange layout and exposes eight views. They include a BLEditText,
 * two BLConstraintLayouts, a BLTextView, three TextViews and a TitleBar. inflate produces the
 * root, and bind looks up each child in a fixed order. bind either returns a fully populated
 * binding or throws, naming the first id it could not find.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Holds final references, so one instance stays tied to one inflated view tree.
 */
public final class ActivityPointsExchangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Input field, typed as BLEditText so callers can use EditText methods on it directly.
     */
    @NonNull
    public final BLEditText etPointNum;

    /**
     * Declared as a BLConstraintLayout despite the ll prefix. This field and llPoints share that
     * type.
     */
    @NonNull
    public final BLConstraintLayout llApply;

    @NonNull
    public final BLConstraintLayout llPoints;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final BLTextView tvApply;

    @NonNull
    public final TextView tvMyPoints;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPointsCount;

    private ActivityPointsExchangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLEditText etPointNum, @NonNull BLConstraintLayout llApply,
            @NonNull BLConstraintLayout llPoints, @NonNull TitleBar titleBar,
            @NonNull BLTextView tvApply, @NonNull TextView tvMyPoints, @NonNull TextView tvNotice,
            @NonNull TextView tvPointsCount) {
        this.rootView = rootView;
        this.etPointNum = etPointNum;
        this.llApply = llApply;
        this.llPoints = llPoints;
        this.titleBar = titleBar;
        this.tvApply = tvApply;
        this.tvMyPoints = tvMyPoints;
        this.tvNotice = tvNotice;
        this.tvPointsCount = tvPointsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only affects the layout params the inflater builds. The view is
        // attached by addView below and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_points_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointsExchangeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first. A break from any null check leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.et_point_num;
            BLEditText etPointNum = ViewBindings.findChildViewById(rootView, id);
            if (etPointNum == null) {
                break missingId;
            }

            id = R.id.ll_apply;
            BLConstraintLayout llApply = ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = R.id.ll_points;
            BLConstraintLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            BLTextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_my_points;
            TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPoints == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_points_count;
            TextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsCount == null) {
                break missingId;
            }

            // Nine arguments in constructor order. tvMyPoints, tvNotice and tvPointsCount are all
            // TextViews, so reordering them would compile yet bind the wrong views.
            return new ActivityPointsExchangeBinding((ConstraintLayout) rootView, etPointNum,
                    llApply, llPoints, titleBar, tvApply, tvMyPoints, tvNotice, tvPointsCount);
        }
        // Example: if only tv_notice is absent, seven lookups run and the last one,
        // tv_points_count, never happens. The message then names tv_notice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
