/*
 * Gives typed access to the seven TextViews of the referral layout under its StateSavingScrollView
 * root. inflate creates the tree and passes it to bind. bind looks the views up in a fixed order
 * and builds the binding only when all seven exist; otherwise it throws a NullPointerException
 * naming the first missing id. Instances only hold view references and share no state with each
 * other.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.StateSavingScrollView;

/**
 * Holds one reference per view, so callers can set text without further lookups; getRoot returns
 * the scroll view that contains them all.
 */
public final class ReferralBinding implements ViewBinding {
  @NonNull
  private final StateSavingScrollView rootView;

  @NonNull
  public final TextView txtAddress1;

  @NonNull
  public final TextView txtAddress2;

  @NonNull
  public final TextView txtCityState;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSpecialties;

  private ReferralBinding(@NonNull StateSavingScrollView rootView, @NonNull TextView txtAddress1,
      @NonNull TextView txtAddress2, @NonNull TextView txtCityState, @NonNull TextView txtCompany,
      @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull TextView txtSpecialties) {
    this.rootView = rootView;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtCityState = txtCityState;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtSpecialties = txtSpecialties;
  }

  @Override
  @NonNull
  public StateSavingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // size attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so when several views are absent the message names the
    // earliest. With txt_address2 and txt_phone both missing, only txt_address2 is reported.
    missingId: {
      id = R.id.txt_address1;
      TextView txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txt_address2;
      TextView txtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txt_city_state;
      TextView txtCityState = ViewBindings.findChildViewById(rootView, id);
      if (txtCityState == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_specialties;
      TextView txtSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialties == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StateSavingScrollView; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ReferralBinding((StateSavingScrollView) rootView, txtAddress1, txtAddress2,
          txtCityState, txtCompany, txtName, txtPhone, txtSpecialties);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
