/*
 * Holds the views of the fragment_prompt layout, whose root is a ConsecutiveScrollerLayout
 * containing a RecyclerView with id rv_prompt. Either inflate method builds the tree and passes
 * its root to bind. bind checks the root's class, finds the list and creates the holder.
 */
package com.galdador.threebody.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galdador.threebody.R;

public final class FragmentPromptBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * Refers to the same object as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RecyclerView rvPrompt;

  private FragmentPromptBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull RecyclerView rvPrompt) {
    this.rootView = rootView;
    this.scrollerLayout = scrollerLayout;
    this.rvPrompt = rvPrompt;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below if requested, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_prompt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the scroller layout
    ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

    // The cast above runs before any lookup. A root of the wrong class therefore fails with
    // ClassCastException even when rv_prompt is present.
    int id;
    missingId: {
      id = R.id.rv_prompt;
      RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompt == null) {
        break missingId;
      }

      return new FragmentPromptBinding((ConsecutiveScrollerLayout) rootView, scrollerLayout,
          rvPrompt);
    }
    // The only lookup is rv_prompt, so this message can only name that id, in the form
    // package:id/rv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
