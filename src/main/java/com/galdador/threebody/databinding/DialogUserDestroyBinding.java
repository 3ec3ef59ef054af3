/*
 * Wraps the dialog layout and resolves its two text views into final fields once. inflate creates
 * the tree and passes it to bind, which also accepts a tree inflated elsewhere, and every path
 * either returns a binding with both views or throws.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;

/**
 * Holds the required views of R.layout.dialog_user_destroy, whose root is a LinearLayout.
 */
public final class DialogUserDestroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyNoButton;

  @NonNull
  public final TextView privacyYesButton;

  private DialogUserDestroyBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyNoButton, @NonNull TextView privacyYesButton) {
    this.rootView = rootView;
    this.privacyNoButton = privacyNoButton;
    this.privacyYesButton = privacyYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the inflater makes no LayoutParams for the root, so a container adding it later
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the result is the layout root itself; attaching, when asked, is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_user_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDestroyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // tv_privacy_n is checked first, so if both views are absent the exception names
      // tv_privacy_n.
      id = R.id.tv_privacy_n;
      TextView privacyNoButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoButton == null) {
        break missingId;
      }

      id = R.id.tv_privacy_y;
      TextView privacyYesButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyYesButton == null) {
        break missingId;
      }

      return new DialogUserDestroyBinding((LinearLayout) rootView, privacyNoButton, privacyYesButton);
    }
    // The id is resolved to its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
