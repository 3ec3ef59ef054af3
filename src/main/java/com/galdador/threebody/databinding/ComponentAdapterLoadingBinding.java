/*
 * Holds the single CircularProgressIndicator of component_adapter_loading inside a
 * ConstraintLayout root. Unlike the other bindings, it offers only the three-argument inflate, so
 * every caller must give the parent and say whether to attach. bind then requires cpi_loading to
 * exist.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galdador.threebody.R;

public final class ComponentAdapterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiLoading;

  private ComponentAdapterLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiLoading) {
    this.rootView = rootView;
    this.cpiLoading = cpiLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot false returns the root itself.
    View root = inflater.inflate(R.layout.component_adapter_loading, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdapterLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The only required view. If it is absent, the exception names cpi_loading.
      id = R.id.cpi_loading;
      CircularProgressIndicator cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ComponentAdapterLoadingBinding((ConstraintLayout) rootView, cpiLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
