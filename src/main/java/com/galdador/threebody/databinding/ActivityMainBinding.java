/*
 * Binds the activity_main layout, exposing its card view, bottom bar, tab pager and the root
 * container as typed non-null fields. inflate builds the tree and passes it to bind. bind takes
 * the root itself as rootContainer and looks up the three children in a fixed order, throwing with
 * the first missing ID's name if any is absent. The same ConstraintLayout ends up both in the
 * private root field returned by getRoot and in the public rootContainer field.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdador.threebody.R;
import com.galdador.threebody.widget.navigationbar.LottieBottomBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; the same object as rootContainer, read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  // The root layout itself, exposed as a view field.
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LottieBottomBarLayout lottieBottomBar;

  @NonNull
  public final ViewPager2 vpTabs;

  private ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull CardView cardView,
      @NonNull LottieBottomBarLayout lottieBottomBar, @NonNull ViewPager2 vpTabs) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.cardView = cardView;
    this.lottieBottomBar = lottieBottomBar;
    this.vpTabs = vpTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes yield no layout
    // params; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater still creates layout params of the
    // parent's type for the root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;
    int id;
    // A failed lookup breaks here to the throw with id holding the failed ID; the root container
    // needs no lookup because it is rootView itself.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lottie_bottom_bar;
      LottieBottomBarLayout lottieBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieBottomBar == null) {
        break missingId;
      }

      id = R.id.vp_tabs;
      ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTabs == null) {
        break missingId;
      }

      // rootContainer is passed twice, once as the private root and once as the public field, so
      // both refer to one view.
      return new ActivityMainBinding(rootContainer, rootContainer, cardView, lottieBottomBar,
          vpTabs);
    }
    // getResourceName gives the package:type/entry name, so a missing vp_tabs is reported with a
    // name ending in id/vp_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
