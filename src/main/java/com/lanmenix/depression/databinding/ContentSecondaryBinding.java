/*
 * Wraps the content_secondary layout, which holds six ButtonView buttons and an included header
 * under a ConstraintLayout root. Either inflate overload inflates the layout detached, adds it to
 * the parent only when asked, and then binds it; bind also works on a root that is already
 * inflated. bind resolves the seven children in declaration order and wraps the header view in a
 * HeaderBinding, and only then does it build the object, so no field is left null. If any child is
 * absent, a NullPointerException names the first missing id in that order.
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
import com.lanmenix.depression.views.ButtonView;

public final class ContentSecondaryBinding implements ViewBinding {
  /**
   * Private, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btn2;

  @NonNull
  public final ButtonView btn4;

  @NonNull
  public final ButtonView btn6;

  @NonNull
  public final ButtonView btnDefault;

  @NonNull
  public final ButtonView btnPurple;

  @NonNull
  public final ButtonView btnRed;

  /**
   * A nested binding built from the included header view, not the view itself.
   */
  @NonNull
  public final HeaderBinding headerTitle;

  private ContentSecondaryBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView btn2,
      @NonNull ButtonView btn4, @NonNull ButtonView btn6, @NonNull ButtonView btnDefault,
      @NonNull ButtonView btnPurple, @NonNull ButtonView btnRed,
      @NonNull HeaderBinding headerTitle) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.btn4 = btn4;
    this.btn6 = btn6;
    this.btnDefault = btnDefault;
    this.btnPurple = btnPurple;
    this.btnRed = btnRed;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, and attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.content_secondary, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSecondaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.btn2;
      ButtonView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ButtonView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ButtonView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_default;
      ButtonView btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_purple;
      ButtonView btnPurple = ViewBindings.findChildViewById(rootView, id);
      if (btnPurple == null) {
        break missingId;
      }

      id = R.id.btn_red;
      ButtonView btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.header_title;
      // Fetched as a plain View because it is an included layout; HeaderBinding.bind then resolves
      // the views inside it.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      HeaderBinding binding_headerTitle = HeaderBinding.bind(headerTitle);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ContentSecondaryBinding((ConstraintLayout) rootView, btn2, btn4, btn6, btnDefault,
          btnPurple, btnRed, binding_headerTitle);
    }
    // id still holds the last id assigned before the break: if btn_red is missing, the message
    // names btn_red even when header_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
