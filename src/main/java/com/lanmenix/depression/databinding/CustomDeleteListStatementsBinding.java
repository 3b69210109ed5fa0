/*
 * Wraps custom_delete_list_statements, a LinearLayout root that holds the FrameLayout
 * delete_fragment_holder and the select_delete text view; it has the same shape as the
 * custom_delete_list binding, minus the alphabetize button. inflate creates the layout unattached,
 * optionally adds it to a parent, then binds it. bind resolves both children before building the
 * object, and it throws a NullPointerException naming whichever child is missing first.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewLightBold;

public final class CustomDeleteListStatementsBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout deleteFragmentHolder;

  @NonNull
  public final TextViewLightBold selectDelete;

  private CustomDeleteListStatementsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout deleteFragmentHolder, @NonNull TextViewLightBold selectDelete) {
    this.rootView = rootView;
    this.deleteFragmentHolder = deleteFragmentHolder;
    this.selectDelete = selectDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeleteListStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeleteListStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.custom_delete_list_statements, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeleteListStatementsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    missingId: {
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

      // Casts the root to LinearLayout, which throws a ClassCastException if the layout root has
      // another type.
      return new CustomDeleteListStatementsBinding((LinearLayout) rootView, deleteFragmentHolder,
          selectDelete);
    }
    // If both children are missing, only delete_fragment_holder is named, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
