/*
 * Binds the activity_alipay layout to typed fields, so callers reach its text inputs, title bar,
 * buttons and notice text without their own view lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each required child by ID and calls the private
 * constructor only when every lookup succeeds, so every public field is non-null once an instance
 * exists. The root must be a ConstraintLayout, and getRoot returns that same view for the caller
 * to show or attach.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etAliAccount;

  @NonNull
  public final AppCompatEditText etAliFactName;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvBind;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvNotice;

  private ActivityAlipayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText etAliAccount, @NonNull AppCompatEditText etAliFactName,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPhone,
      @NonNull TitleBar titleBar, @NonNull BLTextView tvBind, @NonNull BLTextView tvGetCode,
      @NonNull TextView tvNotice) {
    this.rootLayout = rootLayout;
    this.etAliAccount = etAliAccount;
    this.etAliFactName = etAliFactName;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent to build layout params from,
    // and nothing is attached, so the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params of the
    // parent's type from the root's layout_ attributes without adding the view; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw with id still set to the ID being looked up.
    missingId: {
      id = R.id.et_ali_account;
      // The lookups run in a fixed order, so if both et_code and tv_notice are absent only et_code
      // is named in the exception.
      AppCompatEditText etAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.et_ali_fact_name;
      AppCompatEditText etAliFactName = ViewBindings.findChildViewById(rootView, id);
      if (etAliFactName == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      BLTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException, even after all eight lookups succeed.
      return new ActivityAlipayBinding((ConstraintLayout) rootView, etAliAccount, etAliFactName,
          etCode, etPhone, titleBar, tvBind, tvGetCode, tvNotice);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so a missing
    // tv_bind is reported with a name ending in id/tv_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
