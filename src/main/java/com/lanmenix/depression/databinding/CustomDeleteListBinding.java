/*
 * Wraps custom_delete_list, a LinearLayout root that holds an alphabetize button, a select_delete
 * text view and a FrameLayout with the id delete_fragment_holder. inflate creates the layout
 * unattached, attaches it to the parent on request, and passes the root to bind. bind finds the
 * three children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewLightBold;

public final class CustomDeleteListBinding implements ViewBinding {
  /**
   * Private, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton alphabetize;

  /**
   * Exposed so the caller can reach the container as a typed FrameLayout.
   */
  @NonNull
  public final FrameLayout deleteFragmentHolder;

  @NonNull
  public final TextViewLightBold selectDelete;

  private CustomDeleteListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton alphabetize, @NonNull FrameLayout deleteFragmentHolder,
      @NonNull TextViewLightBold selectDelete) {
    this.rootView = rootView;
    this.alphabetize = alphabetize;
    this.deleteFragmentHolder = deleteFragmentHolder;
    this.selectDelete = selectDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which is what bind expects, not the parent.
    View root = inflater.inflate(R.layout.custom_delete_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeleteListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.alphabetize;
      AppCompatButton alphabetize = ViewBindings.findChildViewById(rootView, id);
      if (alphabetize == null) {
        break missingId;
      }

      id = R.id.delete_fragment_holder;
      FrameLayout deleteFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (deleteFragmentHolder == null) {
        break missingId;
      }

      id = R.id.select_delete;
      TextViewLightBold selectDelete = ViewBindings.findChildViewById(rootView, id);
      if (selectDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with a ClassCastException.
      return new CustomDeleteListBinding((LinearLayout) rootView, alphabetize, deleteFragmentHolder,
          selectDelete);
    }
    // For example, with alphabetize present but delete_fragment_holder absent, id holds
    // R.id.delete_fragment_holder and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
