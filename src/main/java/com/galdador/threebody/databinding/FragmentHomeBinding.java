/*
 * Holds typed references to the views of the fragment_home layout: a FrameLayout root plus ten
 * child views found by id. Either inflate method builds the view tree from the layout and passes
 * its root to bind. bind looks up each child in a fixed order and creates the holder only once all
 * ten have been found. Every field is final, so a holder always points at the same views it was
 * built with.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLLinearLayout;
import com.galdador.threebody.R;
import com.galdador.threebody.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.galdador.threebody.widget.titlebar.TitleBar;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is kept private and handed out only through getRoot,
   * which is what a caller returns or attaches as the fragment's view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Field names differ from the layout ids; this one is filled from iv_top_bg. The id for every
   * other field is listed in bind.
   */
  @NonNull
  public final ImageView topBgImage;

  @NonNull
  public final ImageView typeMoreImage;

  @NonNull
  public final BLLinearLayout topSearchLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final QMUIPullRefreshLayout pullRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Banner topBanners;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView topBgImage,
      @NonNull ImageView typeMoreImage, @NonNull BLLinearLayout topSearchLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull QMUIPullRefreshLayout pullRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull Banner topBanners, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.topBgImage = topBgImage;
    this.typeMoreImage = typeMoreImage;
    this.topSearchLayout = topSearchLayout;
    this.magicIndicator = magicIndicator;
    this.pullRefreshLayout = pullRefreshLayout;
    this.titleBar = titleBar;
    this.topBanners = topBanners;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params without attaching anything.
    // Passing true would make inflate return the parent instead of the layout root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup that ran last, so after a break it names the first view
    // that was not found.
    int id;
    // Each null result breaks out of this labeled block, which skips the constructor and any
    // remaining lookups.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
      if (topBgImage == null) {
        break missingId;
      }

      id = R.id.iv_type_more;
      ImageView typeMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (typeMoreImage == null) {
        break missingId;
      }

      id = R.id.ll_top_search;
      BLLinearLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      QMUIPullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBanners;
      Banner topBanners = ViewBindings.findChildViewById(rootView, id);
      if (topBanners == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, appBarLayout, coordinatorLayout,
          topBgImage, typeMoreImage, topSearchLayout, magicIndicator, pullRefreshLayout, titleBar,
          topBanners, viewPager);
    }
    // For example, if iv_type_more is absent, the first three lookups succeed and the fourth
    // breaks with id still set to iv_type_more. The message then ends with that id's full resource
    // name, in the form package:id/iv_type_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
