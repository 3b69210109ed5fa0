/*
 * Wraps custom_settings_preference_category, whose root is a single TextView that also serves as
 * the title. No child lookup happens, so bind only checks the root for null, casts it, and uses it
 * for both fields.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmenix.depression.R;

public final class CustomSettingsPreferenceCategoryBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a TextView.
   */
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final TextView title;

  private CustomSettingsPreferenceCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingsPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSettingsPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_settings_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSettingsPreferenceCategoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    TextView title = (TextView) rootView;

    return new CustomSettingsPreferenceCategoryBinding((TextView) rootView, title);
  }
}
