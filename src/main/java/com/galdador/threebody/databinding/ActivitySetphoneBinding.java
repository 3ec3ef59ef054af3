/*
 * Gives typed access to the activity_setphone layout: two AppCompatEditText inputs, a TitleBar and
 * two BLTextView views. inflate produces the root, and bind resolves those five ids in order,
 * stopping at the first absent one with a NullPointerException that names it. Only a lookup that
 * finds all five reaches the private constructor.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivitySetphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText evPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvBind;

  @NonNull
  public final BLTextView tvGetCode;

  /**
   * Private, because bind is the only way in, so every field is set to a view that was found.
   */
  private ActivitySetphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText evPhone, @NonNull TitleBar titleBar,
      @NonNull BLTextView tvBind, @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.evPhone = evPhone;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back with no parent, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs. Attaching through the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setphone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetphoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Renaming an id in the layout means changing the constant here, not the field.
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ev_phone;
      AppCompatEditText evPhone = ViewBindings.findChildViewById(rootView, id);
      if (evPhone == null) {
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

      // The cast assumes a ConstraintLayout root element; any other root type throws
      // ClassCastException.
      return new ActivitySetphoneBinding((ConstraintLayout) rootView, etCode, evPhone, titleBar, tvBind,
          tvGetCode);
    }
    // Only a break lands here, leaving id at the lookup that failed. For example, it is
    // R.id.tv_get_code if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
