/*
 * Binds the question_recyclerview layout, a ConstraintLayout holding a results button, two corner
 * image buttons, a RecyclerView list, a progress bar, a title, a seek bar, a progress text and a
 * plain view, as final public fields. Every inflate path runs through bind. bind verifies all nine
 * children in order and throws on the first absent one, so callers can use the fields without null
 * checks.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBold;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class QuestionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResults;

  @NonNull
  public final ImageButton leftCornerButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewDarkBoldSize quizTitle;

  @NonNull
  public final ImageButton rightCornerButton;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextViewDarkBold tvProgress;

  /**
   * Declared as plain View, so the lookup accepts any widget type carrying that id.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance exists only after bind has found all nine children.
   */
  private QuestionRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResults, @NonNull ImageButton leftCornerButton,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull TextViewDarkBoldSize quizTitle, @NonNull ImageButton rightCornerButton,
      @NonNull SeekBar seekbar, @NonNull TextViewDarkBold tvProgress, @NonNull View view) {
    this.rootView = rootView;
    this.btnResults = btnResults;
    this.leftCornerButton = leftCornerButton;
    this.list = list;
    this.progressBar = progressBar;
    this.quizTitle = quizTitle;
    this.rightCornerButton = rightCornerButton;
    this.seekbar = seekbar;
    this.tvProgress = tvProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.question_recyclerview, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in alphabetical order of id name, each assigning id before searching. A
    // break leaves id set to the first view not found. For example, a layout lacking list and
    // tv_progress fails naming list.
    missingId: {
      id = R.id.btn_results;
      Button btnResults = ViewBindings.findChildViewById(rootView, id);
      if (btnResults == null) {
        break missingId;
      }

      id = R.id.left_corner_button;
      ImageButton leftCornerButton = ViewBindings.findChildViewById(rootView, id);
      if (leftCornerButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextViewDarkBoldSize quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.right_corner_button;
      ImageButton rightCornerButton = ViewBindings.findChildViewById(rootView, id);
      if (rightCornerButton == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextViewDarkBold tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QuestionRecyclerviewBinding((ConstraintLayout) rootView, btnResults,
          leftCornerButton, list, progressBar, quizTitle, rightCornerButton, seekbar, tvProgress,
          view);
    }
    // The message carries the failing id's full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
