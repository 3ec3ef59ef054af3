/*
 * Binds the activity_login layout, giving typed non-null references to its phone and code inputs,
 * buttons, protocol checkbox, privacy text, decorative images, guidelines, title bar and notice
 * texts. inflate builds the tree and delegates to bind. bind looks up all eighteen child IDs in a
 * fixed order and builds the binding only when every lookup succeeds; the first missing ID is
 * reported in a NullPointerException. The root must be a ConstraintLayout and is returned as is by
 * getRoot.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.AutoLinkStyleTextView;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A custom text view type from the app's widget package; the view under ast_privacy must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoLinkStyleTextView astPrivacy;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnWxLogin;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as TextView; the ev prefix does not change the type the layout view must match.
   */
  @NonNull
  public final TextView evBackground;

  /**
   * Guidelines are ConstraintLayout helper views used only for positioning, yet both are required
   * here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginNotice;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Typed as plain View, so any view class under v_code passes the lookup; callers needing a
   * specific type must cast themselves.
   */
  @NonNull
  public final View vCode;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AutoLinkStyleTextView astPrivacy, @NonNull TextView btnLogin,
      @NonNull ImageView btnWxLogin, @NonNull CheckBox cbProtocol, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView evBackground, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imageTopBg, @NonNull ImageView ivLineLeft,
      @NonNull ImageView ivLineRight, @NonNull LinearLayout llPrivacy, @NonNull TitleBar titleBar,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginNotice, @NonNull TextView tvOtherLogin,
      @NonNull View vCode) {
    this.rootLayout = rootLayout;
    this.astPrivacy = astPrivacy;
    this.btnLogin = btnLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbProtocol = cbProtocol;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.evBackground = evBackground;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageTopBg = imageTopBg;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.llPrivacy = llPrivacy;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvLoginNotice = tvLoginNotice;
    this.tvOtherLogin = tvOtherLogin;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout params and nothing is
    // attached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater create layout params of the
    // parent's type for the root without adding it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return; id then still holds
    // the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.ast_privacy;
      // The order of lookups fixes which ID is reported: if both et_code and tv_other_login are
      // absent, only et_code appears in the message.
      AutoLinkStyleTextView astPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (astPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      ImageView btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_code;
      // etCode and etPhone are EditText here; a view of another class under these IDs throws
      // ClassCastException on assignment instead of returning null.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ev_background;
      TextView evBackground = ViewBindings.findChildViewById(rootView, id);
      if (evBackground == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      // The Java field is guideline1 while the ID is guideline_1; the lookup goes by the resource
      // ID only.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_top_bg;
      ImageView imageTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imageTopBg == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_notice;
      TextView tvLoginNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNotice == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.v_code;
      View vCode = ViewBindings.findChildViewById(rootView, id);
      if (vCode == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; otherwise this fails with
      // ClassCastException after all eighteen lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, astPrivacy, btnLogin, btnWxLogin,
          cbProtocol, etCode, etPhone, evBackground, guideline1, guideline2, imageTopBg, ivLineLeft,
          ivLineRight, llPrivacy, titleBar, tvGetCode, tvLoginNotice, tvOtherLogin, vCode);
    }
    // Resolves the numeric ID to its package:type/entry name, so a missing cb_protocol is reported
    // with a name ending in id/cb_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
