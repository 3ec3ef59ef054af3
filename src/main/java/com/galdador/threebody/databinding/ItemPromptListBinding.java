/*
 * Wraps a layout with a ConstraintLayout root and resolves its two text views and one
 * ShapeableImageView into final fields once. The single inflate overload takes a parent argument
 * and ends in bind, which also takes an already inflated tree and throws instead of returning a
 * binding with any view absent.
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
 * Holds one row of R.layout.item_prompt_list.
 */
public final class ItemPromptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promptTitle;

  @NonNull
  public final TextView promptContent;

  @NonNull
  public final ShapeableImageView ivPromptList;

  private ItemPromptListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promptTitle,
      @NonNull TextView promptContent,
      @NonNull ShapeableImageView ivPromptList) {
    this.rootView = rootView;
    this.promptTitle = promptTitle;
    this.promptContent = promptContent;
    this.ivPromptList = ivPromptList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams while attach false keeps the return
    // value the root itself; it is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prompt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromptListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order tv_title, tv_content, iv_prompt_list; with the last two both absent
      // the message names tv_content.
      id = R.id.tv_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView promptContent = ViewBindings.findChildViewById(rootView, id);
      if (promptContent == null) {
        break missingId;
      }

      id = R.id.iv_prompt_list;
      // Declared ShapeableImageView, so a view of another class under iv_prompt_list fails this
      // lookup's cast with ClassCastException.
      ShapeableImageView ivPromptList = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ItemPromptListBinding((ConstraintLayout) rootView, promptTitle, promptContent, ivPromptList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
