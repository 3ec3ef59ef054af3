/*
 * Holds the image and text views of the item_prompt_grid layout under a ConstraintLayout root. The
 * three-argument inflate builds the tree and passes its root to bind. bind finds both children by
 * id before it creates the holder.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galdador.threebody.R;

public final class ItemPromptGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from iv_prompt_list. The view with that id must be a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView promptImage;

  @NonNull
  public final TextView promptText;

  private ItemPromptGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView promptImage, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.promptImage = promptImage;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload; a parent, which may be null, and the attach flag are always
   * required.
   */
  @NonNull
  public static ItemPromptGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, because inflate would then return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_prompt_grid, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_prompt_list;
      // The result is cast to ShapeableImageView on assignment, so a plain ImageView with this id
      // throws ClassCastException rather than breaking out of the block.
      ShapeableImageView promptImage = ViewBindings.findChildViewById(rootView, id);
      if (promptImage == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      return new ItemPromptGridBinding((ConstraintLayout) rootView, promptImage, promptText);
    }
    // The message names whichever of the two ids was tried last, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
