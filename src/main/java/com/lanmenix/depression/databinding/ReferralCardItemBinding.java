/*
 * Gives typed access to the views of one referral_card_item: a CardView holding a button, a custom
 * bold text view and two TextViews. inflate passes the new root to bind, which looks each child up
 * by id and throws a NullPointerException naming the first missing one. The card field and getRoot
 * return the same CardView object.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.TextViewDarkBoldSize;

public final class ReferralCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextViewDarkBoldSize name;

  private ReferralCardItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnView,
      @NonNull CardView card, @NonNull TextView city, @NonNull TextView info,
      @NonNull TextViewDarkBoldSize name) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.card = card;
    this.city = city;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the card take layout params suited to that parent;
    // attachToParent true is handled by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.referral_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_view;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // The card is the root view itself
      CardView card = (CardView) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      // name is typed as TextViewDarkBoldSize, so the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException instead of reaching the missing-view
      // error.
      TextViewDarkBoldSize name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // card and the root argument are the same cast object. A root that is not a CardView already
      // fails at the earlier cast, after btn_view is found and before city is searched.
      return new ReferralCardItemBinding((CardView) rootView, btnView, card, city, info, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
