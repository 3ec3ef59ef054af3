/*
 * Inflates the activity_prompt layout and gives typed access to a QMUIPullRefreshLayout, a
 * RecyclerView and a TitleBar. The inflate overloads end in bind. bind needs all three ids to
 * resolve and throws on the first one missing, so a returned binding has every field set.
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
 * Binding for a list screen with rvPrompt next to pullRefreshLayout. It has the same structure as
 * the points list binding, but uses rv_prompt for its list.
 */
public final class ActivityPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIPullRefreshLayout pullRefreshLayout;

    @NonNull
    public final RecyclerView rvPrompt;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView rvPrompt,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rvPrompt = rvPrompt;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is returned detached, without container-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromptBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup. A null result breaks out with id still set to the
        // view that was not found.
        missingId: {
            id = R.id.pull_refresh_layout;
            QMUIPullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_prompt;
            RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (rvPrompt == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a different root type fails here even if
            // all three children were found.
            return new ActivityPromptBinding((ConstraintLayout) rootView, pullRefreshLayout,
                    rvPrompt, titleBar);
        }
        // Example: if rv_prompt is missing, id holds R.id.rv_prompt and titleBar is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
