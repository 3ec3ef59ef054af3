/*
 * Wraps the dialog layout and resolves its three text views into final fields once. The inflate
 * methods create the view tree and hand it to bind, and bind may also be called on a root inflated
 * elsewhere; on every path a missing view ends in an exception rather than a binding.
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
 * Holds the required views of R.layout.dialog_permission, whose root is a LinearLayout.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView permissionNameText;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton, @NonNull TextView cancelButton, @NonNull TextView permissionNameText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.permissionNameText = permissionNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind was given, typed as LinearLayout so it can be handed to a dialog
    // or container directly.
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view, then attaches by
    // hand only when asked.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // findChildViewById looks only below rootView, so a root that itself carries btn_agree would
      // not satisfy this lookup, and a root that is not a ViewGroup finds nothing.
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView permissionNameText = ViewBindings.findChildViewById(rootView, id);
      if (permissionNameText == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, agreeButton, cancelButton, permissionNameText);
    }
    // Reached only by break, with id holding the first absent view, for example btn_cancel when
    // btn_agree exists but btn_cancel does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
