/*
 * Wraps the dialog layout and resolves its required views, one of them an EditText, into final
 * fields once. Both inflate overloads build the view tree and pass it to bind, which also works on
 * a tree inflated elsewhere and throws instead of returning a partial binding.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;

/**
 * Holds the required views of R.layout.dialog_share_code, whose root is a LinearLayout.
 */
public final class DialogShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView enterText;

  /**
   * Declared as EditText, so a view of another class under et_value makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView titleText;

  private DialogShareCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView enterText, @NonNull EditText etValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.enterText = enterText;
    this.etValue = etValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Ids are tried in the order written; with btn_enter and et_value both absent, the message
      // names btn_enter.
      id = R.id.tv_cancle;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four views exist at this point, so the binding returned holds no null field.
      return new DialogShareCodeBinding((LinearLayout) rootView, cancelText, enterText, etValue, titleText);
    }
    // Only the break statements reach here, with id set to the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
