/*
 * Inflates the activity_points_desc layout and gives typed access to a QMUIPullRefreshLayout, a
 * RecyclerView and a TitleBar. The inflate overloads pass the root to bind, which requires all
 * three ids and throws on the first one missing.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Binding for a screen whose list lives in rvPoints next to pullRefreshLayout. Instances come only
 * from bind.
 */
public final class ActivityPointsDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIPullRefreshLayout pullRefreshLayout;

    @NonNull
    public final RecyclerView rvPoints;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPointsDescBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView rvPoints,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rvPoints = rvPoints;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointsDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, so the inflater returns the layout root. Attaching is
        // left to the following step.
        View root = inflater.inflate(R.layout.activity_points_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointsDescBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order pull_refresh_layout, rv_points, titleBar. A missing view ends
        // the block early with id holding its id.
        missingId: {
            id = R.id.pull_refresh_layout;
            QMUIPullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_points;
            RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
            if (rvPoints == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. rootView must be a ConstraintLayout
            // for the cast to pass.
            return new ActivityPointsDescBinding((ConstraintLayout) rootView, pullRefreshLayout,
                    rvPoints, titleBar);
        }
        // Only the first missing id is reported. If both rv_points and titleBar are absent, the
        // message names rv_points.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
