/*
 * Binds the activity_search layout to typed fields. inflate builds the view tree under an optional
 * parent, and bind looks up nine required child ids, failing on the first one absent, before
 * constructing the holder, whose fields are final. Two ConsecutiveScrollerLayout containers and
 * two RecyclerViews are each found by their own id, so callers use them directly without
 * findViewById. getRoot returns the ConstraintLayout that bind was given.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.noober.background.view.BLLinearLayout;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout cslHistory;

  @NonNull
  public final ConsecutiveScrollerLayout cslPrompt;

  @NonNull
  public final ConstraintLayout ctlHistory;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final BLLinearLayout llTopSearch;

  @NonNull
  public final RecyclerView rvPrompt;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsecutiveScrollerLayout cslHistory, @NonNull ConsecutiveScrollerLayout cslPrompt,
      @NonNull ConstraintLayout ctlHistory, @NonNull EditText etKeyword,
      @NonNull ImageView ivHistoryDelete, @NonNull BLLinearLayout llTopSearch,
      @NonNull RecyclerView rvPrompt, @NonNull RecyclerView rvSearch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cslHistory = cslHistory;
    this.cslPrompt = cslPrompt;
    this.ctlHistory = ctlHistory;
    this.etKeyword = etKeyword;
    this.ivHistoryDelete = ivHistoryDelete;
    this.llTopSearch = llTopSearch;
    this.rvPrompt = rvPrompt;
    this.rvSearch = rvSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that inflate returns the layout root itself. Attaching,
    // if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true, a null parent would fail on addView, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Ids are checked in declaration order. If csl_history and rv_search are both absent, the
      // message names csl_history, because the block breaks at the first miss.
      id = R.id.csl_history;
      ConsecutiveScrollerLayout cslHistory = ViewBindings.findChildViewById(rootView, id);
      if (cslHistory == null) {
        break missingId;
      }

      id = R.id.csl_prompt;
      ConsecutiveScrollerLayout cslPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cslPrompt == null) {
        break missingId;
      }

      id = R.id.ctl_history;
      ConstraintLayout ctlHistory = ViewBindings.findChildViewById(rootView, id);
      if (ctlHistory == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.ll_top_search;
      BLLinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.rv_prompt;
      RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompt == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // This layout uses the id titleBar. The constant must match the layout's id exactly, or the
      // lookup returns null and bind throws.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The downcast requires the layout's root element to be a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cslHistory, cslPrompt,
          ctlHistory, etKeyword, ivHistoryDelete, llTopSearch, rvPrompt, rvSearch, titleBar);
    }
    // id is the last value assigned before the break, so it names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
