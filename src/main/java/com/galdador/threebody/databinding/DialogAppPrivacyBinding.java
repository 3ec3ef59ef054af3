/*
 * Binds dialog_app_privacy, whose root is a LinearLayout rather than a ConstraintLayout, to three
 * fields: an AutoLinkStyleTextView and two BLTextView views. inflate builds the tree and calls
 * bind. bind finds ast_privacy, tv_privacy_n and tv_privacy_y in that order, and throws a
 * NullPointerException naming the first one missing. getRoot returns the LinearLayout type
 * directly.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.AutoLinkStyleTextView;

public final class DialogAppPrivacyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkStyleTextView astPrivacy;

  @NonNull
  public final BLTextView tvPrivacyN;

  @NonNull
  public final BLTextView tvPrivacyY;

  /**
   * Private; only bind constructs an instance, after all three lookups succeed.
   */
  private DialogAppPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkStyleTextView astPrivacy, @NonNull BLTextView tvPrivacyN,
      @NonNull BLTextView tvPrivacyY) {
    this.rootView = rootView;
    this.astPrivacy = astPrivacy;
    this.tvPrivacyN = tvPrivacyN;
    this.tvPrivacyY = tvPrivacyY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.dialog_app_privacy, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // ast_privacy is checked first. If it and either text view are missing, only ast_privacy is
      // reported.
      id = R.id.ast_privacy;
      AutoLinkStyleTextView astPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (astPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_n;
      BLTextView tvPrivacyN = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyN == null) {
        break missingId;
      }

      id = R.id.tv_privacy_y;
      BLTextView tvPrivacyY = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyY == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogAppPrivacyBinding((LinearLayout) rootView, astPrivacy, tvPrivacyN,
          tvPrivacyY);
    }
    // id still holds the lookup that returned null. For example, it is R.id.tv_privacy_y if only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
