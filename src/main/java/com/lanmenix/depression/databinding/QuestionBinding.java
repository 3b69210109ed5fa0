/*
 * Binds the question layout, a NestedScrollView holding a question text view, a radio group and
 * five answer radio buttons, and exposes them as final public fields. Inflation always ends in
 * bind. It checks the seven children in a fixed order and throws on the first one missing, so a
 * built binding never holds a null view.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton rbAnswer1;

  @NonNull
  public final RadioButton rbAnswer2;

  @NonNull
  public final RadioButton rbAnswer3;

  @NonNull
  public final RadioButton rbAnswer4;

  @NonNull
  public final RadioButton rbAnswer5;

  @NonNull
  public final RadioGroup rgQuestions;

  @NonNull
  public final TextViewDarkBoldSize tvQuestion;

  /**
   * Private, so instances come only from bind, and only after all seven children were found.
   */
  private QuestionBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton rbAnswer1,
      @NonNull RadioButton rbAnswer2, @NonNull RadioButton rbAnswer3,
      @NonNull RadioButton rbAnswer4, @NonNull RadioButton rbAnswer5,
      @NonNull RadioGroup rgQuestions, @NonNull TextViewDarkBoldSize tvQuestion) {
    this.rootView = rootView;
    this.rbAnswer1 = rbAnswer1;
    this.rbAnswer2 = rbAnswer2;
    this.rbAnswer3 = rbAnswer3;
    this.rbAnswer4 = rbAnswer4;
    this.rbAnswer5 = rbAnswer5;
    this.rgQuestions = rgQuestions;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so the inflater returns the inflated root rather than the parent,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.question, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null. For example, if
    // rb_answer3 and tv_question were both absent, id still holds rb_answer3 when the block is
    // left, so only rb_answer3 is named.
    missingId: {
      id = R.id.rb_answer1;
      RadioButton rbAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer1 == null) {
        break missingId;
      }

      id = R.id.rb_answer2;
      RadioButton rbAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer2 == null) {
        break missingId;
      }

      id = R.id.rb_answer3;
      RadioButton rbAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer3 == null) {
        break missingId;
      }

      id = R.id.rb_answer4;
      RadioButton rbAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer4 == null) {
        break missingId;
      }

      id = R.id.rb_answer5;
      RadioButton rbAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer5 == null) {
        break missingId;
      }

      id = R.id.rg_questions;
      RadioGroup rgQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestions == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewDarkBoldSize tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new QuestionBinding((NestedScrollView) rootView, rbAnswer1, rbAnswer2, rbAnswer3,
          rbAnswer4, rbAnswer5, rgQuestions, tvQuestion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
