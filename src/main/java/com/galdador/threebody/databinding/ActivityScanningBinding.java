/*
 * Holds typed references to the views of the activity_scanning layout, so callers reach them as
 * fields instead of looking up ids again. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves eleven ids in a fixed order, then passes the found views and the
 * root, cast to ConstraintLayout, to the private constructor. Once built, the instance does not
 * change: every field is final and set once, and getRoot returns the same root that bind received.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdador.threebody.R;
import com.galdador.threebody.scanning.view.CustomGestureDetectorView;
import com.galdador.threebody.widget.titlebar.TitleBar;

public final class ActivityScanningBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.gestureDetectorView. Like every public field, it is non-null in any
   * constructed instance.
   */
  @NonNull
  public final CustomGestureDetectorView gestureDetectorView;

  /**
   * Field names do not always echo their ids: album comes from iv_album, flash from iv_flash and
   * scanLine from iv_scan_line.
   */
  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutFunction;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFileScaneTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which checks that each argument was found in the
   * layout.
   */
  private ActivityScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGestureDetectorView gestureDetectorView, @NonNull ImageView album,
      @NonNull ImageView flash, @NonNull ImageView scanLine, @NonNull FrameLayout layoutBottom,
      @NonNull ConstraintLayout layoutFunction, @NonNull PreviewView previewView,
      @NonNull TitleBar titleBar, @NonNull TextView tvFileScaneTip, @NonNull TextView tvTip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gestureDetectorView = gestureDetectorView;
    this.album = album;
    this.flash = flash;
    this.scanLine = scanLine;
    this.layoutBottom = layoutBottom;
    this.layoutFunction = layoutFunction;
    this.previewView = previewView;
    this.titleBar = titleBar;
    this.tvFileScaneTip = tvFileScaneTip;
    this.tvTip = tvTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for it. attachToRoot
    // stays false so that the layout root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_scanning, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any required id fails
    // here with an exception rather than later with a null field.
    return bind(root);
  }

  @NonNull
  public static ActivityScanningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order. If several ids are missing, the exception names the first one
      // reached, starting with gestureDetectorView.
      id = R.id.gestureDetectorView;
      CustomGestureDetectorView gestureDetectorView = ViewBindings.findChildViewById(rootView, id);
      if (gestureDetectorView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      ConstraintLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_file_scane_tip;
      TextView tvFileScaneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFileScaneTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityScanningBinding((ConstraintLayout) rootView, gestureDetectorView, album,
          flash, scanLine, layoutBottom, layoutFunction, previewView, titleBar, tvFileScaneTip,
          tvTip, viewPager);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
