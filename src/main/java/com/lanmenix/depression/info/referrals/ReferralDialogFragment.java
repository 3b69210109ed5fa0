/*
 * Full-screen dialog that shows one referral's details, looked up by the id passed through
 * newInstance. addViews reads the id from the arguments, asks a ReferralListViewModel for the
 * matching holder and fills the text views. Optional lines are shown only when their field is
 * non-empty. The company line becomes a link to the website address through setCompanyWebLink when
 * a website is known, and nothing is filled when the arguments, the id or the match are missing.
 */
package com.lanmenix.depression.info.referrals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.utilities.Utilities;

public class ReferralDialogFragment extends BaseDialogFragment {
    private static final String ID = "id";

    /**
     * The id goes into the arguments bundle, which the framework restores when it re-creates the
     * fragment through its no-argument constructor.
     */
    public static ReferralDialogFragment newInstance(String id){
        ReferralDialogFragment referralDialogFragment = new ReferralDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        referralDialogFragment.setArguments(bundle);
        return referralDialogFragment;
    }

    @Override
    public void addViews(View view) {
        final TextView nameTV = view.findViewById(R.id.txt_name);
        final TextView companyTV = view.findViewById(R.id.txt_company);
        final TextView address1TV = view.findViewById(R.id.txt_address1);
        final TextView cityStateTV = view.findViewById(R.id.txt_city_state);
        final TextView specialtiesTV = view.findViewById(R.id.txt_specialties);
        final TextView phoneTV = view.findViewById(R.id.txt_phone);
        final TextView address2TV = view.findViewById(R.id.txt_address2);

        if (getArguments() != null){
            final String selectedID = getArguments().getString(ID);
            if(selectedID != null){
                // ViewModelProvider(this) scopes the model to this dialog, so it gets its own
                // instance, whose constructor reads the JSON asset again instead of reusing the
                // list fragment's.
                ReferralListViewModel referralListViewModel = new ViewModelProvider(this)
                        .get(ReferralListViewModel.class);
                ReferralHolder selectedReferral = referralListViewModel.getSelectedReferral(selectedID);

                if (selectedReferral != null){
                    // Every field tested below must be non-null, because equalsIgnoreCase is
                    // called on it directly, and Gson leaves a field null when its key is absent
                    // from the JSON.
                    nameTV.setText(selectedReferral.referral.name);
                    // Chooses the company line: the company, linked, when it has a website
                    // address; else the website name; else the bare website address, each as
                    // linked text. A company with no address shows unlinked, and with all three
                    // empty the view is left as inflated.
                    if (!selectedReferral.referral.company.equalsIgnoreCase("") &&
                            !selectedReferral.referral.website_address.equalsIgnoreCase("")) {
                        setCompanyWebLink(companyTV, selectedReferral, selectedReferral.referral.company);
                    } else if (selectedReferral.referral.company.equalsIgnoreCase("") &&
                            !selectedReferral.referral.website_name.equalsIgnoreCase("")) {
                        setCompanyWebLink(companyTV, selectedReferral, selectedReferral.referral.website_name);
                    } else if (selectedReferral.referral.company.equalsIgnoreCase("") &&
                            selectedReferral.referral.website_name.equalsIgnoreCase("") &&
                            !selectedReferral.referral.website_address.equalsIgnoreCase("")) {
                        setCompanyWebLink(companyTV, selectedReferral, selectedReferral.referral.website_address);
                    } else if (!selectedReferral.referral.company.equalsIgnoreCase("")){
                        companyTV.setVisibility(View.VISIBLE);
                        companyTV.setText(selectedReferral.referral.company);
                    }

                    if(!selectedReferral.referral.specialties.equalsIgnoreCase("")) {
                        specialtiesTV.setText(selectedReferral.referral.specialties);
                        specialtiesTV.setVisibility(View.VISIBLE);
                    }

                    if(!selectedReferral.referral.address.equalsIgnoreCase("")) {
                        address1TV.setText(selectedReferral.referral.address);
                        address1TV.setVisibility(View.VISIBLE);
                    }

                    if(!selectedReferral.referral.address2.equalsIgnoreCase("")) {
                        address2TV.setText(selectedReferral.referral.address2);
                        address2TV.setVisibility(View.VISIBLE);
                    }

                    // City "Austin", state "TX", zip "78701" gives "Austin, TX 78701"; with all
                    // three empty the result is a comma and two spaces, which the check below
                    // skips.
                    String cityState = selectedReferral.referral.city + ", " +
                            selectedReferral.referral.state + " " + selectedReferral.referral.zip;
                    if (!cityState.equalsIgnoreCase(",  "))
                        cityStateTV.setText(cityState);

                    // Phone is set unconditionally, so an empty value simply leaves the view
                    // blank.
                    phoneTV.setText(selectedReferral.referral.phone);
                }
            }
        }
    }

    /**
     * Whatever text was chosen, the link target is always the referral's website address.
     */
    private void setCompanyWebLink(TextView companyTV, ReferralHolder referralHolder, String text){
        companyTV.setVisibility(View.VISIBLE);
        companyTV.setText(text);
        Utilities.addLink(companyTV, text, referralHolder.referral.website_address);
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.referral;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtnavreferrals;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public int getDialogStyle(){ return R.style.FullScreenDialogStyle; }
}
