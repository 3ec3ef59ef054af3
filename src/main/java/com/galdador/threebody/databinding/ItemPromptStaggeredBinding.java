/*
 * Wraps a layout with a ConstraintLayout root, resolving its image and text views into final
 * fields once through bind, which inflate always ends in and which throws rather than return a
 * binding with a view absent.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;

/**
 * Holds one cell of R.layout.item_prompt_staggered.
 */
public final class ItemPromptStaggeredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView promptImage;

  @NonNull
  public final TextView promptText;

  private ItemPromptStaggeredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView promptImage,
      @NonNull TextView promptText) {
    this.rootView = rootView;
    this.promptImage = promptImage;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return is the layout root; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_prompt_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptStaggeredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_prompt_list is looked up first, so if both views are absent the exception names it, not
      // tv_prompt.
      id = R.id.iv_prompt_list;
      // A view under that id that is not a ShapeableImageView fails the cast here.
      ShapeableImageView promptImage = ViewBindings.findChildViewById(rootView, id);
      if (promptImage == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      return new ItemPromptStaggeredBinding((ConstraintLayout) rootView, promptImage, promptText);
    }
    // The numeric id becomes a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
