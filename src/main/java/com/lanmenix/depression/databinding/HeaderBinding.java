/*
 * Binds the header layout's views once so callers can reach its title view without repeated
 * lookups. Both inflate overloads end in bind, which finds the headerTV child. It then either
 * returns a binding holding that view and the root, or throws with the name of the missing id.
 * bind can also be called directly on a header view that is already inflated.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.HeaderTextView;

/**
 * Typed handle to the views of R.layout.header, the screen title bar that other layouts include
 * (as R.id.header_title). Its root is a LinearLayout holding the headerTV title.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTV;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull HeaderTextView headerTV) {
    this.rootView = rootView;
    this.headerTV = headerTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the header's own root view rather than the
    // parent; it is added to the parent by hand below when asked.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break straight to the error path after it; any other
    // path through the block returns.
    missingId: {
      id = R.id.headerTV;
      HeaderTextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new HeaderBinding((LinearLayout) rootView, headerTV);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
