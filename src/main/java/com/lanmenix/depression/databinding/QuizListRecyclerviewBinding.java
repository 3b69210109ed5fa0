/*
 * Gives typed access to the views of the quiz_list_recyclerview layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up each required child by
 * id, wraps the header in its own HeaderBinding, and calls the private constructor only after
 * every lookup has succeeded, so a returned instance never holds a null field.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;

public final class QuizListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final HeaderBinding headerTitle;

  @NonNull
  public final RecyclerView list;

  private QuizListRecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ad,
      @NonNull FrameLayout adViewContainer, @NonNull HeaderBinding headerTitle,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.ad = ad;
    this.adViewContainer = adViewContainer;
    this.headerTitle = headerTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so calling
    // with attachToParent true and a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.quiz_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizListRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id being searched for,
    // and the error path after the block reports that id.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The headerTitle field exposes this nested binding rather than the raw view, and it is
      // built before the list is looked up.
      HeaderBinding binding_headerTitle = HeaderBinding.bind(headerTitle);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new QuizListRecyclerviewBinding((ConstraintLayout) rootView, ad, adViewContainer,
          binding_headerTitle, list);
    }
    // For example, if only list is absent, the message ends in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
