/*
 * Binds the activity_invitate_desc layout, exposing its buttons, images, QR code row, share list,
 * scroller, title bar and code field as typed non-null fields. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves thirteen child IDs in a fixed order and calls the
 * private constructor only when every one is found; the first absent ID ends the search with an
 * exception naming it. The root view must be a ConstraintLayout, and getRoot returns it unchanged.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivityInvitateDescBinding implements ViewBinding {
  /**
   * Private; callers get the root only through getRoot, and it is the same view bind received.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnInputCode;

  @NonNull
  public final TextView btnShare;

  /**
   * A view from the consecutive-scroller library; it is required like every other field, so a
   * layout without csl_list makes bind throw.
   */
  @NonNull
  public final ConsecutiveScrollerLayout cslList;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llQrcode;

  /**
   * A plain RecyclerView; bind only finds it, and any adapter or layout manager must be set by the
   * caller afterwards.
   */
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopycode;

  /**
   * Declared as EditText although named with the tv prefix; the view under tv_invitate_code must
   * be an EditText or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvInvitateCode;

  @NonNull
  public final TextView tvListTitle;

  private ActivityInvitateDescBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnInputCode, @NonNull TextView btnShare,
      @NonNull ConsecutiveScrollerLayout cslList, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivTop, @NonNull ImageView ivTopLeft, @NonNull ImageView ivTopRight,
      @NonNull LinearLayout llQrcode, @NonNull RecyclerView rvShare, @NonNull TitleBar titleBar,
      @NonNull TextView tvCopycode, @NonNull EditText tvInvitateCode,
      @NonNull TextView tvListTitle) {
    this.rootLayout = rootLayout;
    this.btnInputCode = btnInputCode;
    this.btnShare = btnShare;
    this.cslList = cslList;
    this.ivQrcode = ivQrcode;
    this.ivTop = ivTop;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llQrcode = llQrcode;
    this.rvShare = rvShare;
    this.titleBar = titleBar;
    this.tvCopycode = tvCopycode;
    this.tvInvitateCode = tvInvitateCode;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInvitateDescBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params and nothing is
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater create layout params of the
    // parent's type for the root without adding it; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_invitate_desc, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitateDescBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block gives a single failure exit: any break skips the return, and id still
    // holds the ID whose lookup failed.
    missingId: {
      id = R.id.btn_input_code;
      // Lookups run in a fixed order, so if both btn_share and tv_list_title are missing only
      // btn_share is reported.
      TextView btnInputCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.csl_list;
      ConsecutiveScrollerLayout cslList = ViewBindings.findChildViewById(rootView, id);
      if (cslList == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      // ivTop, ivTopLeft and ivTopRight are three distinct IDs, each checked separately; any one
      // of them being missing aborts the bind.
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copycode;
      TextView tvCopycode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopycode == null) {
        break missingId;
      }

      id = R.id.tv_invitate_code;
      EditText tvInvitateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitateCode == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException after all thirteen lookups have passed.
      return new ActivityInvitateDescBinding((ConstraintLayout) rootView, btnInputCode, btnShare,
          cslList, ivQrcode, ivTop, ivTopLeft, ivTopRight, llQrcode, rvShare, titleBar, tvCopycode,
          tvInvitateCode, tvListTitle);
    }
    // getResourceName yields the full package:type/entry name, so a missing iv_qrcode gives a
    // message ending in id/iv_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resolved name, so the layout mismatch shows up
    // at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
