/*
 * Maps the activity_setting layout to fields: six RelativeLayout rows, a TitleBar and three
 * AppCompatTextView labels. Each inflate overload inflates the layout, optionally adds it to a
 * parent, and then defers to bind. bind looks up the ten ids one by one and breaks out on the
 * first null; otherwise it builds an instance whose fields never change. Field names differ from
 * their ids (alipayButton comes from btn_alipay, userDestroyButton from btn_user_destory), so
 * searching the layout for a field name will not find it.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alipayButton;

  @NonNull
  public final RelativeLayout checkVersionButton;

  @NonNull
  public final RelativeLayout logoutButton;

  @NonNull
  public final RelativeLayout mineinfoButton;

  @NonNull
  public final RelativeLayout protocolButton;

  @NonNull
  public final RelativeLayout userDestroyButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvIcp;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alipayButton, @NonNull RelativeLayout checkVersionButton,
      @NonNull RelativeLayout logoutButton, @NonNull RelativeLayout mineinfoButton,
      @NonNull RelativeLayout protocolButton, @NonNull RelativeLayout userDestroyButton,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCopyright,
      @NonNull AppCompatTextView tvIcp, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.alipayButton = alipayButton;
    this.checkVersionButton = checkVersionButton;
    this.logoutButton = logoutButton;
    this.mineinfoButton = mineinfoButton;
    this.protocolButton = protocolButton;
    this.userDestroyButton = userDestroyButton;
    this.titleBar = titleBar;
    this.tvCopyright = tvCopyright;
    this.tvIcp = tvIcp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Order matters only for the error. If btn_alipay and tv_version are both missing, only
      // btn_alipay is reported.
      id = R.id.btn_alipay;
      RelativeLayout alipayButton = ViewBindings.findChildViewById(rootView, id);
      if (alipayButton == null) {
        break missingId;
      }

      id = R.id.btn_check_version;
      RelativeLayout checkVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (checkVersionButton == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      RelativeLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btn_mineinfo;
      RelativeLayout mineinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (mineinfoButton == null) {
        break missingId;
      }

      id = R.id.btn_protocol;
      RelativeLayout protocolButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolButton == null) {
        break missingId;
      }

      // The id constant is spelled btn_user_destory and must stay in step with the layout's id,
      // whatever the field is called.
      id = R.id.btn_user_destory;
      RelativeLayout userDestroyButton = ViewBindings.findChildViewById(rootView, id);
      if (userDestroyButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      AppCompatTextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The cast still requires the root to be
      // a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, alipayButton, checkVersionButton,
          logoutButton, mineinfoButton, protocolButton, userDestroyButton, titleBar, tvCopyright,
          tvIcp, tvVersion);
    }
    // id holds the failing lookup, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
