/*
 * Wraps custom_settings_preference_switch, a ConstraintLayout row holding title and summary
 * TextViews plus a Switch. All three children use platform ids from android.R. inflate builds the
 * row unattached, optionally adds it to a parent, and passes it to bind. bind looks up summary,
 * switch_widget and title in that order and throws a NullPointerException naming the first missing
 * one.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;

public final class CustomSettingsPreferenceSwitchBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summary;

  /**
   * Typed as the platform Switch, so the view with id switch_widget must be that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchWidget;

  @NonNull
  public final TextView title;

  private CustomSettingsPreferenceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summary, @NonNull Switch switchWidget, @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingsPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSettingsPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root for bind, while the parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.custom_settings_preference_switch, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSettingsPreferenceSwitchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Also a platform id, so the missing-view message would read android:id/switch_widget.
      id = android.R.id.switch_widget;
      Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout for this cast to succeed.
      return new CustomSettingsPreferenceSwitchBinding((ConstraintLayout) rootView, summary,
          switchWidget, title);
    }
    // If the switch and the title are both missing, only switch_widget is named, since it is
    // checked before title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
