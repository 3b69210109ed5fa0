/*
 * Binds the question_phq_recyclerview layout, a ConstraintLayout holding a RecyclerView list,
 * title and progress views, a seek bar, corner image buttons, results, calendar and graph buttons,
 * a date text and a plain view. Callers inflate or bind and then use the typed final fields. bind
 * checks all twelve children in one pass and throws on the first missing one. As a result, no
 * field of a returned binding is null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBold;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class QuestionPhqRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResults;

  @NonNull
  public final AppCompatButton calendar;

  @NonNull
  public final TextViewDarkBold dateDisplay;

  @NonNull
  public final AppCompatButton graph;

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
   * Typed as plain View, so any widget with the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; the only path to an instance is bind after all twelve lookups succeed.
   */
  private QuestionPhqRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResults, @NonNull AppCompatButton calendar,
      @NonNull TextViewDarkBold dateDisplay, @NonNull AppCompatButton graph,
      @NonNull ImageButton leftCornerButton, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull TextViewDarkBoldSize quizTitle,
      @NonNull ImageButton rightCornerButton, @NonNull SeekBar seekbar,
      @NonNull TextViewDarkBold tvProgress, @NonNull View view) {
    this.rootView = rootView;
    this.btnResults = btnResults;
    this.calendar = calendar;
    this.dateDisplay = dateDisplay;
    this.graph = graph;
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
  public static QuestionPhqRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPhqRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root, not the parent; the parent still
    // sets layout params.
    View root = inflater.inflate(R.layout.question_phq_recyclerview, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPhqRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in alphabetical order of id name, from btn_results to view, each setting
    // id first. The first null leaves the block with id still set to that view. So with calendar
    // and seekbar both absent, only calendar is reported.
    missingId: {
      id = R.id.btn_results;
      Button btnResults = ViewBindings.findChildViewById(rootView, id);
      if (btnResults == null) {
        break missingId;
      }

      id = R.id.calendar;
      // calendar and graph are looked up as AppCompatButton, while btn_results is a plain Button;
      // the layout's widget types must be assignable to these.
      AppCompatButton calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.date_display;
      TextViewDarkBold dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.graph;
      AppCompatButton graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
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
      // The lookup for the plain view field ends the chain, so it is reported only when every
      // earlier view was found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QuestionPhqRecyclerviewBinding((ConstraintLayout) rootView, btnResults, calendar,
          dateDisplay, graph, leftCornerButton, list, progressBar, quizTitle, rightCornerButton,
          seekbar, tvProgress, view);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
