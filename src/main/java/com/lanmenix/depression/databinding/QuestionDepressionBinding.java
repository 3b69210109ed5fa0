/*
 * Binds the question_depression layout, a NestedScrollView holding a question text view, a
 * directions text view, a radio group and four answer radio buttons, as final public fields. The
 * inflate methods create the tree and hand it to bind. bind looks up each of the seven children in
 * turn and throws on the first one missing, so a returned binding always has every field set.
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
import com.lanmenix.depression.views.TextViewBlackWhite;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class QuestionDepressionBinding implements ViewBinding {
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
  public final RadioGroup rgQuestions;

  @NonNull
  public final TextViewBlackWhite tvDirections;

  @NonNull
  public final TextViewDarkBoldSize tvQuestion;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private QuestionDepressionBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton rbAnswer1, @NonNull RadioButton rbAnswer2,
      @NonNull RadioButton rbAnswer3, @NonNull RadioButton rbAnswer4,
      @NonNull RadioGroup rgQuestions, @NonNull TextViewBlackWhite tvDirections,
      @NonNull TextViewDarkBoldSize tvQuestion) {
    this.rootView = rootView;
    this.rbAnswer1 = rbAnswer1;
    this.rbAnswer2 = rbAnswer2;
    this.rbAnswer3 = rbAnswer3;
    this.rbAnswer4 = rbAnswer4;
    this.rgQuestions = rgQuestions;
    this.tvDirections = tvDirections;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDepressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDepressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the inflated layout, not the parent,
    // while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.question_depression, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDepressionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks go in alphabetical order of id name, and id is overwritten before each one. After
    // a break it holds the first id not found. For example, a layout missing tv_directions fails
    // with that name even if tv_question is absent too.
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

      id = R.id.rg_questions;
      RadioGroup rgQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestions == null) {
        break missingId;
      }

      // tv_directions is required like every other child; a layout without it cannot be bound.
      id = R.id.tv_directions;
      TextViewBlackWhite tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewDarkBoldSize tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new QuestionDepressionBinding((NestedScrollView) rootView, rbAnswer1, rbAnswer2,
          rbAnswer3, rbAnswer4, rgQuestions, tvDirections, tvQuestion);
    }
    // Builds the message from the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
