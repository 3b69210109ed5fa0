/*
 * Binds the quiz_list_card_item layout, a CardView with an email button, a description text, a
 * title text and results and test buttons, as typed final fields. The card field is not looked up.
 * It is the root view itself, so card and getRoot() return the same object. Each inflate path ends
 * in bind, which checks the five children in order and throws on the first missing one.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class QuizListCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnEmail;

  /**
   * Always the same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextViewDarkBoldSize listItem;

  @NonNull
  public final Button results;

  @NonNull
  public final Button test;

  /**
   * Private; bind passes the root twice, as rootView and as card.
   */
  private QuizListCardItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnEmail,
      @NonNull CardView card, @NonNull TextView description, @NonNull TextViewDarkBoldSize listItem,
      @NonNull Button results, @NonNull Button test) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.card = card;
    this.description = description;
    this.listItem = listItem;
    this.results = results;
    this.test = test;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated card, not the parent; the parent only guides layout
    // params.
    View root = inflater.inflate(R.layout.quiz_list_card_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizListCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical order of id name, with the card taken from the root between
    // btn_email and description. The first null exits with id naming that view. For example, if
    // results and test are both absent, results is named.
    missingId: {
      id = R.id.btn_email;
      AppCompatButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      // No search is made for the card; the root is cast directly, so a non-CardView root throws
      // ClassCastException here, before description is checked.
      CardView card = (CardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_item;
      TextViewDarkBoldSize listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.results;
      Button results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      return new QuizListCardItemBinding((CardView) rootView, btnEmail, card, description, listItem,
          results, test);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
