/*
 * Inflates or wraps the update dialog's layout and looks up its four text views once, so callers
 * reach them through final fields. Both inflate overloads end in bind, which either returns a
 * complete binding or throws, and the private constructor leaves bind as the only way to get an
 * instance.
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
 * Holds the required views of R.layout.dialog_app_update, whose root is a LinearLayout.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView versionText;

  /**
   * Reached only after every lookup has succeeded, so each field stays non-null for the binding's
   * life.
   */
  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText, @NonNull TextView descText, @NonNull TextView progressText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.descText = descText;
    this.progressText = progressText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns the layout's own root, not the parent;
    // the addView below does the attaching, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_close;
      // Ids are checked in a fixed order and the block is left at the first miss: with tv_desc and
      // tv_version both absent, the message names tv_desc.
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new DialogAppUpdateBinding((LinearLayout) rootView, closeText, descText, progressText, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
