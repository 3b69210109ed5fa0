/*
 * Gives typed access to the thirteen child views of one results_scale_item under its
 * RelativeLayout root: a ProgressBar, an IconAddButton, two layouts and nine text views. inflate
 * builds the tree from that layout and passes its root to bind. bind searches for the children in
 * alphabetical order of their ids and calls the constructor only after all thirteen are found. A
 * missing view ends binding with a NullPointerException naming the first id not found.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.IconAddButton;
import com.lanmenix.depression.views.TextViewBlackWhite;

/**
 * This holds no state besides these view references, so keeping one instance spares repeated
 * lookups.
 */
public final class ResultsScaleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cv;

  @NonNull
  public final TextView highText;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView lowText;

  /**
   * bind only finds this ProgressBar; its range and progress are left to the caller.
   */
  @NonNull
  public final ProgressBar pbScale;

  @NonNull
  public final TextView scaleDescription;

  @NonNull
  public final TextView scaleScore;

  @NonNull
  public final TextViewBlackWhite scaleText;

  @NonNull
  public final TextView scaleTitle;

  @NonNull
  public final IconAddButton totalViewButton;

  @NonNull
  public final TextView txtReferralLink;

  @NonNull
  public final TextViewBlackWhite txtSuicide;

  @NonNull
  public final TextView txtSuicideLink;

  /**
   * Several parameters share the TextView type, so the call in bind must list its arguments in
   * exactly this order; a swap would compile but wire views to the wrong fields.
   */
  private ResultsScaleItemBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cv,
      @NonNull TextView highText, @NonNull LinearLayout ll, @NonNull TextView lowText,
      @NonNull ProgressBar pbScale, @NonNull TextView scaleDescription, @NonNull TextView scaleScore,
      @NonNull TextViewBlackWhite scaleText, @NonNull TextView scaleTitle,
      @NonNull IconAddButton totalViewButton, @NonNull TextView txtReferralLink,
      @NonNull TextViewBlackWhite txtSuicide, @NonNull TextView txtSuicideLink) {
    this.rootView = rootView;
    this.cv = cv;
    this.highText = highText;
    this.ll = ll;
    this.lowText = lowText;
    this.pbScale = pbScale;
    this.scaleDescription = scaleDescription;
    this.scaleScore = scaleScore;
    this.scaleText = scaleText;
    this.scaleTitle = scaleTitle;
    this.totalViewButton = totalViewButton;
    this.txtReferralLink = txtReferralLink;
    this.txtSuicide = txtSuicide;
    this.txtSuicideLink = txtSuicideLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsScaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its XML, while the
    // branch below handles attaching.
    View root = inflater.inflate(R.layout.results_scale_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsScaleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id for the message. The
    // searches run from cv to txt_suicide_link in alphabetical order.
    missingId: {
      id = R.id.cv;
      ConstraintLayout cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.high_text;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.ll;
      // ll and cv are bound as layouts in their own right, so both must exist in the layout even
      // if a caller only uses their children.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.low_text;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.pb_scale;
      ProgressBar pbScale = ViewBindings.findChildViewById(rootView, id);
      if (pbScale == null) {
        break missingId;
      }

      id = R.id.scale_description;
      TextView scaleDescription = ViewBindings.findChildViewById(rootView, id);
      if (scaleDescription == null) {
        break missingId;
      }

      id = R.id.scale_score;
      TextView scaleScore = ViewBindings.findChildViewById(rootView, id);
      if (scaleScore == null) {
        break missingId;
      }

      id = R.id.scale_text;
      TextViewBlackWhite scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      id = R.id.scale_title;
      TextView scaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scaleTitle == null) {
        break missingId;
      }

      id = R.id.total_view_button;
      // The view is typed as IconAddButton; a view of another class under this id makes the
      // assignment throw ClassCastException rather than reach the missing-view error.
      IconAddButton totalViewButton = ViewBindings.findChildViewById(rootView, id);
      if (totalViewButton == null) {
        break missingId;
      }

      id = R.id.txt_referral_link;
      TextView txtReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralLink == null) {
        break missingId;
      }

      id = R.id.txt_suicide;
      TextViewBlackWhite txtSuicide = ViewBindings.findChildViewById(rootView, id);
      if (txtSuicide == null) {
        break missingId;
      }

      id = R.id.txt_suicide_link;
      TextView txtSuicideLink = ViewBindings.findChildViewById(rootView, id);
      if (txtSuicideLink == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; by this point all thirteen children have been
      // confirmed non-null.
      return new ResultsScaleItemBinding((RelativeLayout) rootView, cv, highText, ll, lowText,
          pbScale, scaleDescription, scaleScore, scaleText, scaleTitle, totalViewButton,
          txtReferralLink, txtSuicide, txtSuicideLink);
    }
    // For example, a layout lacking both pb_scale and txt_suicide reports only the resource name
    // ending in id/pb_scale, because pb_scale is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
