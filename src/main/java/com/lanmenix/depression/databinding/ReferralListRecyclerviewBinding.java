/*
 * Gives typed access to the referral_list_recyclerview screen under a RelativeLayout root: two ad
 * containers, a button, an inner RelativeLayout, a nested header, a RecyclerView and five
 * TextViews. inflate builds the tree and hands it to bind. bind searches for the eleven children
 * in a fixed order, wraps the header view in a HeaderBinding, and builds the instance only once
 * all are present. The first absent id aborts binding with a NullPointerException naming it, so
 * callers can use every field without null checks.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.ButtonAccentMain;

/**
 * The constructor is private, so instances come only from bind, which has checked every argument
 * for null.
 */
public final class ReferralListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ButtonAccentMain btnInfoForProviders;

  @NonNull
  public final RelativeLayout containerMessagesList;

  @NonNull
  public final HeaderBinding headerTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtDrfrankLink;

  @NonNull
  public final TextView txtReferral;

  @NonNull
  public final TextView txtReferralLink;

  @NonNull
  public final TextView txtSuicide;

  @NonNull
  public final TextView txtSuicideLink;

  private ReferralListRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ad, @NonNull FrameLayout adViewContainer,
      @NonNull ButtonAccentMain btnInfoForProviders,
      @NonNull RelativeLayout containerMessagesList, @NonNull HeaderBinding headerTitle,
      @NonNull RecyclerView list, @NonNull TextView txtDrfrankLink, @NonNull TextView txtReferral,
      @NonNull TextView txtReferralLink, @NonNull TextView txtSuicide,
      @NonNull TextView txtSuicideLink) {
    this.rootView = rootView;
    this.ad = ad;
    this.adViewContainer = adViewContainer;
    this.btnInfoForProviders = btnInfoForProviders;
    this.containerMessagesList = containerMessagesList;
    this.headerTitle = headerTitle;
    this.list = list;
    this.txtDrfrankLink = txtDrfrankLink;
    this.txtReferral = txtReferral;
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
  public static ReferralListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent, while the
    // branch below handles attaching so the view is added once.
    View root = inflater.inflate(R.layout.referral_list_recyclerview, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; inflate(inflater) never reaches this line because it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralListRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on any break it names the view that was not found.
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

      id = R.id.btn_info_for_providers;
      ButtonAccentMain btnInfoForProviders = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoForProviders == null) {
        break missingId;
      }

      id = R.id.container_messages_list;
      RelativeLayout containerMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (containerMessagesList == null) {
        break missingId;
      }

      id = R.id.header_title;
      // The view is kept as a plain View and handed to HeaderBinding.bind, whose result is what
      // the headerTitle field stores.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      HeaderBinding binding_headerTitle = HeaderBinding.bind(headerTitle);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The five text lookups come after the list, so a layout missing both list and txt_suicide
      // reports list.
      id = R.id.txt_drfrank_link;
      TextView txtDrfrankLink = ViewBindings.findChildViewById(rootView, id);
      if (txtDrfrankLink == null) {
        break missingId;
      }

      id = R.id.txt_referral;
      TextView txtReferral = ViewBindings.findChildViewById(rootView, id);
      if (txtReferral == null) {
        break missingId;
      }

      id = R.id.txt_referral_link;
      TextView txtReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralLink == null) {
        break missingId;
      }

      id = R.id.txt_suicide;
      TextView txtSuicide = ViewBindings.findChildViewById(rootView, id);
      if (txtSuicide == null) {
        break missingId;
      }

      id = R.id.txt_suicide_link;
      TextView txtSuicideLink = ViewBindings.findChildViewById(rootView, id);
      if (txtSuicideLink == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Since five of them are
      // TextViews, swapping two would still compile but bind the wrong views to fields.
      return new ReferralListRecyclerviewBinding((RelativeLayout) rootView, ad, adViewContainer,
          btnInfoForProviders, containerMessagesList, binding_headerTitle, list, txtDrfrankLink,
          txtReferral, txtReferralLink, txtSuicide, txtSuicideLink);
    }
    // For example, if txt_referral_link is absent, the message is the prefix followed by the
    // resource name ending in id/txt_referral_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
