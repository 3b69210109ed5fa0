/*
 * Gives typed access to the results_recyclerview layout: a RecyclerView and a TextViewDarkBoldSize
 * title under a ConstraintLayout root. inflate hands the new tree to bind, which checks list
 * before quiz_title. It builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class ResultsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewDarkBoldSize quizTitle;

  private ResultsRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextViewDarkBoldSize quizTitle) {
    this.rootView = rootView;
    this.list = list;
    this.quizTitle = quizTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only controls the addView below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.results_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This is reached only if list was found, so when both are absent the message names list,
      // not quiz_title.
      id = R.id.quiz_title;
      TextViewDarkBoldSize quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new ResultsRecyclerviewBinding((ConstraintLayout) rootView, list, quizTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
