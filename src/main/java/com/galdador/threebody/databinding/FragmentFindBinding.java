/*
 * Wraps the fragment layout and resolves its five text views into final fields in one pass.
 * inflate builds the tree and hands it to bind, which also serves a tree inflated elsewhere and
 * returns a binding only when all five views are found; the private constructor makes bind the
 * sole source of instances.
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
 * Holds the required views of R.layout.fragment_find, whose root is a LinearLayout.
 */
public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adCsjButton;

  @NonNull
  public final TextView adKsButton;

  @NonNull
  public final TextView adYlhButton;

  @NonNull
  public final TextView btnCheckin;

  @NonNull
  public final TextView shareButton;

  /**
   * Each argument is already known non-null when bind calls this, so the fields need no null
   * checks later.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull TextView adCsjButton,
      @NonNull TextView adKsButton, @NonNull TextView adYlhButton, @NonNull TextView btnCheckin,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.adCsjButton = adCsjButton;
    this.adKsButton = adKsButton;
    this.adYlhButton = adYlhButton;
    this.btnCheckin = btnCheckin;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets LayoutParams only from the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; addView below does the
    // attaching, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups search only below rootView and run in the order shown; if btn_ad_ks and btn_share
      // are both absent, the exception names btn_ad_ks.
      id = R.id.btn_ad_csj;
      TextView adCsjButton = ViewBindings.findChildViewById(rootView, id);
      if (adCsjButton == null) {
        break missingId;
      }

      id = R.id.btn_ad_ks;
      TextView adKsButton = ViewBindings.findChildViewById(rootView, id);
      if (adKsButton == null) {
        break missingId;
      }

      id = R.id.btn_ad_ylh;
      TextView adYlhButton = ViewBindings.findChildViewById(rootView, id);
      if (adYlhButton == null) {
        break missingId;
      }

      id = R.id.btn_checkin;
      TextView btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new FragmentFindBinding((LinearLayout) rootView, adCsjButton, adKsButton, adYlhButton,
          btnCheckin, shareButton);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
