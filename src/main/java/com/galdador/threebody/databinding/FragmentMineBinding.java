/*
 * Holds typed references to the fragment_mine layout: a ConstraintLayout root plus twenty-one
 * child views found by id. Either inflate method builds the tree and passes its root to bind. bind
 * looks up each child one at a time and stops at the first one it cannot find. The holder is
 * created only when every lookup succeeds, and all fields are final and non-null from then on.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout. It is returned through getRoot and is never
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final ConstraintLayout clMineContact;

  /**
   * Declared as BLConstraintLayout rather than ConstraintLayout. The view behind cl_mine_points
   * must therefore be that class or a subclass.
   */
  @NonNull
  public final BLConstraintLayout clMinePoints;

  @NonNull
  public final ConstraintLayout clMineShare;

  @NonNull
  public final ConstraintLayout clMineTask;

  @NonNull
  public final ConstraintLayout clPointsExchange;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * These three fields are AppCompatImageView, narrower than the ImageView type used for btnVip,
   * imageTopBg and ivAvatar. The views found for iv_chat_photo, iv_mine_contact and iv_mine_share
   * must be instances of it.
   */
  @NonNull
  public final AppCompatImageView ivChatPhoto;

  @NonNull
  public final AppCompatImageView ivMineContact;

  @NonNull
  public final AppCompatImageView ivMineShare;

  @NonNull
  public final ConstraintLayout llOther;

  /**
   * Filled from ll_points. Like clMinePoints, it must be a BLConstraintLayout.
   */
  @NonNull
  public final BLConstraintLayout llPoints;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChatPhoto;

  @NonNull
  public final TextView tvMineContact;

  @NonNull
  public final TextView tvMineShare;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPointsNum;

  /**
   * Private, so instances come only from bind after all twenty-one lookups have returned non-null
   * views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnVip,
      @NonNull ConstraintLayout clMineContact, @NonNull BLConstraintLayout clMinePoints,
      @NonNull ConstraintLayout clMineShare, @NonNull ConstraintLayout clMineTask,
      @NonNull ConstraintLayout clPointsExchange, @NonNull ImageView imageTopBg,
      @NonNull ImageView ivAvatar, @NonNull AppCompatImageView ivChatPhoto,
      @NonNull AppCompatImageView ivMineContact, @NonNull AppCompatImageView ivMineShare,
      @NonNull ConstraintLayout llOther, @NonNull BLConstraintLayout llPoints,
      @NonNull TitleBar titleBar, @NonNull TextView tvChatPhoto, @NonNull TextView tvMineContact,
      @NonNull TextView tvMineShare, @NonNull TextView tvMyPoints, @NonNull TextView tvNickname,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvPointsNum) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.clMineContact = clMineContact;
    this.clMinePoints = clMinePoints;
    this.clMineShare = clMineShare;
    this.clMineTask = clMineTask;
    this.clPointsExchange = clPointsExchange;
    this.imageTopBg = imageTopBg;
    this.ivAvatar = ivAvatar;
    this.ivChatPhoto = ivChatPhoto;
    this.ivMineContact = ivMineContact;
    this.ivMineShare = ivMineShare;
    this.llOther = llOther;
    this.llPoints = llPoints;
    this.titleBar = titleBar;
    this.tvChatPhoto = tvChatPhoto;
    this.tvMineContact = tvMineContact;
    this.tvMineShare = tvMineShare;
    this.tvMyPoints = tvMyPoints;
    this.tvNickname = tvNickname;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPointsNum = tvPointsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once the block is left early it still names the view that was
    // missing.
    int id;
    // Lookups run top to bottom. The first null breaks out of this block, so later ids are never
    // checked.
    missingId: {
      id = R.id.btn_vip;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.cl_mine_contact;
      ConstraintLayout clMineContact = ViewBindings.findChildViewById(rootView, id);
      if (clMineContact == null) {
        break missingId;
      }

      id = R.id.cl_mine_points;
      // The result of findChildViewById is cast to the type of the local variable. A view with
      // this id that is not a BLConstraintLayout therefore throws ClassCastException here, not a
      // missing-view error.
      BLConstraintLayout clMinePoints = ViewBindings.findChildViewById(rootView, id);
      if (clMinePoints == null) {
        break missingId;
      }

      id = R.id.cl_mine_share;
      ConstraintLayout clMineShare = ViewBindings.findChildViewById(rootView, id);
      if (clMineShare == null) {
        break missingId;
      }

      id = R.id.cl_mine_task;
      ConstraintLayout clMineTask = ViewBindings.findChildViewById(rootView, id);
      if (clMineTask == null) {
        break missingId;
      }

      id = R.id.cl_points_exchange;
      ConstraintLayout clPointsExchange = ViewBindings.findChildViewById(rootView, id);
      if (clPointsExchange == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_photo;
      AppCompatImageView ivChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPhoto == null) {
        break missingId;
      }

      id = R.id.iv_mine_contact;
      AppCompatImageView ivMineContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMineContact == null) {
        break missingId;
      }

      id = R.id.iv_mine_share;
      AppCompatImageView ivMineShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMineShare == null) {
        break missingId;
      }

      id = R.id.ll_other;
      ConstraintLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_points;
      BLConstraintLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      // The id name titleBar also appears in FragmentHomeBinding. The lookup searches only under
      // this root, so the two layouts do not interfere.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat_photo;
      TextView tvChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPhoto == null) {
        break missingId;
      }

      id = R.id.tv_mine_contact;
      TextView tvMineContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMineContact == null) {
        break missingId;
      }

      id = R.id.tv_mine_share;
      TextView tvMineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMineShare == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      TextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnVip, clMineContact,
          clMinePoints, clMineShare, clMineTask, clPointsExchange, imageTopBg, ivAvatar, ivChatPhoto,
          ivMineContact, ivMineShare, llOther, llPoints, titleBar, tvChatPhoto, tvMineContact,
          tvMineShare, tvMyPoints, tvNickname, tvOtherTitle, tvPointsNum);
    }
    // For example, if cl_mine_task is absent, the lookups for btn_vip through cl_mine_share
    // succeed and the next one breaks. The message then ends with the resource name for
    // cl_mine_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
