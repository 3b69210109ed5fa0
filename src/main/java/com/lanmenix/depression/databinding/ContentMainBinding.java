/*
 * Wraps the content_main layout so callers reach its add button, its three main buttons, its
 * statements button and its root through typed fields. Either inflate overload inflates the layout
 * and passes the root to bind, and bind can also be called directly on a view already inflated
 * from that layout. bind resolves every child before it builds the object, so a constructed
 * instance always holds all six views; a missing child ends in a NullPointerException that names
 * it.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.ButtonAccentMain;
import com.lanmenix.depression.views.ButtonViewMain;
import com.lanmenix.depression.views.IconAddButton;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconAddButton addButton;

  @NonNull
  public final ButtonViewMain btn1;

  @NonNull
  public final ButtonViewMain btn2;

  @NonNull
  public final ButtonViewMain btn3;

  @NonNull
  public final ButtonAccentMain btnStatements;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself into this
   * field.
   */
  @NonNull
  public final ConstraintLayout cl;

  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull IconAddButton addButton,
      @NonNull ButtonViewMain btn1, @NonNull ButtonViewMain btn2, @NonNull ButtonViewMain btn3,
      @NonNull ButtonAccentMain btnStatements, @NonNull ConstraintLayout cl) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnStatements = btnStatements;
    this.cl = cl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, and
    // bind needs that root; the parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.add_button;
      IconAddButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn1;
      ButtonViewMain btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ButtonViewMain btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ButtonViewMain btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btnStatements;
      ButtonAccentMain btnStatements = ViewBindings.findChildViewById(rootView, id);
      if (btnStatements == null) {
        break missingId;
      }

      // The root doubles as cl, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      return new ContentMainBinding((ConstraintLayout) rootView, addButton, btn1, btn2, btn3,
          btnStatements, cl);
    }
    // Turns the id left by the break into a readable name: a missing btn2 leaves id at R.id.btn2,
    // so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
