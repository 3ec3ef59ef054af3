/*
 * Holds the avatar, name, time and points views of the item_invitate_list layout under a
 * ConstraintLayout root. The three-argument inflate builds the tree and passes its root to bind.
 * bind looks up the four children in order and creates the holder only when none is missing.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdador.threebody.R;

public final class ItemInvitateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Field names do not match the ids: this one is filled from tv_invitate_name, inviteTimeText
   * from tv_invitate_time and pointNumText from tv_point_num.
   */
  @NonNull
  public final TextView inviteNameText;

  @NonNull
  public final TextView inviteTimeText;

  @NonNull
  public final TextView pointNumText;

  private ItemInvitateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView inviteNameText,
      @NonNull TextView inviteTimeText, @NonNull TextView pointNumText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.inviteNameText = inviteNameText;
    this.inviteTimeText = inviteTimeText;
    this.pointNumText = pointNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; the caller always chooses the parent and whether to
   * attach.
   */
  @NonNull
  public static ItemInvitateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so the item root is attached below
    // instead when requested.
    View root = inflater.inflate(R.layout.item_invitate_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitateListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block and skips the rest. The error therefore reports only
    // the first missing id, even if several are absent.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_invitate_name;
      TextView inviteNameText = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameText == null) {
        break missingId;
      }

      id = R.id.tv_invitate_time;
      TextView inviteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTimeText == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView pointNumText = ViewBindings.findChildViewById(rootView, id);
      if (pointNumText == null) {
        break missingId;
      }

      // Runs only after all four views were found. The cast requires a ConstraintLayout root.
      return new ItemInvitateListBinding((ConstraintLayout) rootView, avatarImage, inviteNameText,
          inviteTimeText, pointNumText);
    }
    // For example, if tv_invitate_time is absent, the lookups for iv_avatar and tv_invitate_name
    // succeed and the third breaks. The message then ends with the resource name for
    // tv_invitate_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
