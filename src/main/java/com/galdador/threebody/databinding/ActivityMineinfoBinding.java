/*
 * Inflates the activity_mineinfo layout and gives typed access to its views: an
 * AppCompatImageView, three RelativeLayouts, three AppCompatTextViews and a TitleBar. The
 * one-argument inflate calls the three-argument one, which inflates the layout and passes the root
 * to bind. bind finds every required child by id and then calls the private constructor. If any
 * child is missing, bind throws, so a returned binding has all eight fields set.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

/**
 * Instances come only from bind, because the constructor is private, and the final fields keep
 * each binding tied to the same views.
 */
public final class ActivityMineinfoBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlPhoto;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvPhoto;

    private ActivityMineinfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPhoto, @NonNull RelativeLayout rlNickname,
            @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlPhoto,
            @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvNickname,
            @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.rlPhoto = rlPhoto;
        this.titleBar = titleBar;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent goes to the inflater only to shape layout params, and attaching is done by hand
        // below. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mineinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineinfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so when a null lookup breaks out of this
        // block, id still names the view that was not found.
        missingId: {
            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.rl_nickname;
            RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rl_photo;
            RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoto == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            AppCompatTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            return new ActivityMineinfoBinding((ConstraintLayout) rootView, ivPhoto, rlNickname,
                    rlPhone, rlPhoto, titleBar, tvNickname, tvPhone, tvPhoto);
        }
        // Example: if iv_photo and rl_nickname are found but rl_phone is not, id holds
        // R.id.rl_phone and the message ends with that id's full resource name. The later ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
