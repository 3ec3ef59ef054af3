/*
 * Binds the activity_chat layout so callers get typed, non-null references to its message input,
 * send button, bottom action row, chat list, title bar and the panel-library views that switch
 * between content and an emotion panel. inflate creates the tree and delegates to bind. bind
 * resolves all nine child IDs in a fixed order and builds the binding only if every one is found;
 * otherwise it throws, naming the first missing ID. getRoot hands back the ConstraintLayout root
 * for the caller to display.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.recycleview.AutoHidePanelRecyclerView;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  /**
   * Like rccContent and panelContainer, this panel-library view is required: its absence makes
   * bind throw instead of returning a partial binding.
   */
  @NonNull
  public final PanelSwitchLayout pwlChat;

  @NonNull
  public final RelativeContentContainer rccContent;

  /**
   * Typed as the app's own recycler view subclass; the view under rv_chat must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoHidePanelRecyclerView rvChat;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChatBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout bottomAction, @NonNull ImageButton btnSend,
      @NonNull AppCompatEditText etMessage, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout pwlChat,
      @NonNull RelativeContentContainer rccContent, @NonNull AutoHidePanelRecyclerView rvChat,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.bottomAction = bottomAction;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.pwlChat = pwlChat;
    this.rccContent = rccContent;
    this.rvChat = rvChat;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params of the parent's
    // type; adding it is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw with id holding the ID that failed.
    missingId: {
      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // findChildViewById is generic, so a view with this ID of the wrong class causes a
      // ClassCastException on this assignment rather than a null.
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.pwl_chat;
      PanelSwitchLayout pwlChat = ViewBindings.findChildViewById(rootView, id);
      if (pwlChat == null) {
        break missingId;
      }

      id = R.id.rcc_content;
      RelativeContentContainer rccContent = ViewBindings.findChildViewById(rootView, id);
      if (rccContent == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      AutoHidePanelRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise this line
      // throws ClassCastException after all nine lookups succeed.
      return new ActivityChatBinding((ConstraintLayout) rootView, bottomAction, btnSend, etMessage,
          panelContainer, panelEmotion, pwlChat, rccContent, rvChat, titleBar);
    }
    // Converts the numeric ID into its package:type/entry name, so a missing btn_send produces a
    // message ending in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
