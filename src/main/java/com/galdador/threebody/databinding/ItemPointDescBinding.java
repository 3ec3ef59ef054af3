/*
 * Holds the three text views of the item_point_desc layout, for a points amount, a time and a
 * title, under a ConstraintLayout root. The three-argument inflate builds the tree and passes its
 * root to bind. bind finds the views by id in that order and creates the holder only when all
 * three are present.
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

import com.galdador.threebody.R;

public final class ItemPointDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointNumText;

  @NonNull
  public final TextView pointTimeText;

  @NonNull
  public final TextView pointTitleText;

  private ItemPointDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointNumText, @NonNull TextView pointTimeText,
      @NonNull TextView pointTitleText) {
    this.rootView = rootView;
    this.pointNumText = pointNumText;
    this.pointTimeText = pointTimeText;
    this.pointTitleText = pointTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers always pass a parent, which may be null, and the
   * attach flag.
   */
  @NonNull
  public static ItemPointDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. That way inflate returns the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_point_desc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDescBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after an early exit, the error can name it.
    int id;
    // Stops at the first missing view. For example, with tv_point_time absent, only tv_point_num
    // is checked first and tv_point_title is never looked up.
    missingId: {
      id = R.id.tv_point_num;
      TextView pointNumText = ViewBindings.findChildViewById(rootView, id);
      if (pointNumText == null) {
        break missingId;
      }

      id = R.id.tv_point_time;
      TextView pointTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pointTimeText == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView pointTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPointDescBinding((ConstraintLayout) rootView, pointNumText, pointTimeText,
          pointTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
