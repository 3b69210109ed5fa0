/*
 * Runs the home screen: it shows a randomly picked statement on a button, routes the other buttons
 * to screens through an activity-scoped NavigationViewModel, and on view creation moves stored
 * preferences into the database and may show a one-time new-feature dialog. Statements arrive from
 * StatementViewModel as LiveData, and each emitted list is handled by onLoadList, which puts one
 * random entry on btnStatements. Tapping that button re-picks a statement and briefly hides the
 * add button.
 */
package com.lanmenix.depression.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.challenge.editstatementlist.StatementViewModel;
import com.lanmenix.depression.data.model.Statements;
import com.lanmenix.depression.data.reformat.ReformatData;
import com.lanmenix.depression.data.reformat.ReformatViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;

import java.util.List;
import java.util.Random;

public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned only when an activity is attached in addInitialView, which is why onClick checks it
     * for null before sending a command.
     */
    private NavigationViewModel mNavigationViewModel;
    private Button btnStatements;
    private AppCompatButton mAddButton;

    @Override protected int getLayoutId() {
        return R.layout.content_main;
    }

    @Override
    protected void addInitialView(View rootView) {
        if (getActivity() != null) {
            mNavigationViewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
        }

        btnStatements = rootView.findViewById(R.id.btnStatements);
        btnStatements.setOnClickListener(this);
        rootView.findViewById(R.id.btn1).setOnClickListener(this);
        rootView.findViewById(R.id.btn2).setOnClickListener(this);
        rootView.findViewById(R.id.btn3).setOnClickListener(this);
        mAddButton = rootView.findViewById(R.id.add_button);
        mAddButton.setOnClickListener(this);
        // Registers the statements observer as soon as the views exist, so the button text is
        // filled when the first list is emitted.
        displayStatements();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null && getView() != null) {
            Util.hideKeyboard(getActivity(), getView());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handleReceiversAndReformatting();
    }

    private void handleReceiversAndReformatting(){
        // Scoped to this fragment rather than the activity, unlike the navigation view model, so
        // it lives only as long as this fragment.
        ReformatViewModel mReformatViewModel = new ViewModelProvider(this).get(ReformatViewModel.class);
        ReformatData.savePrefsToDatabase(mReformatViewModel, getActivity());
        showNewFeatureDialog();
    }

    private void showNewFeatureDialog(){
        FragmentActivity activity =  getActivity();
        boolean newFeature = Utilities.getBooleanPrefs("new_feature", activity);
        boolean showedNewFeature = Utilities.getBooleanPrefs("showed_new_feature_2_1", activity);
        // The dialog appears only while new_feature is true and showed_new_feature_2_1 is false;
        // afterwards new_feature is cleared and both shown flags are set, so later visits skip it.
        if(newFeature && !showedNewFeature) {
            Util.openOKDialog(R.string.txt_new_feature,
                    R.string.txt_new_feature_description, activity);
            Utilities.commitBooleanPrefs("new_feature", false, activity);
            Utilities.commitBooleanPrefs("showed_new_feature_5_3", true, activity);
            Utilities.commitBooleanPrefs("showed_new_feature_2_1", true, activity);
        }
    }

    @Override
    public void onClick(View view) {
        // Starts as NONE and the btnStatements branch leaves it there, so a tap on that button
        // still sends a NONE command; any unlisted id falls back to INFO.
        NavigationCommand.FragmentId fragmentId = NavigationCommand.FragmentId.NONE;
        int id = view.getId();
        if (id == R.id.btn1) {
            fragmentId = NavigationCommand.FragmentId.AUDIO_HELP_NOW;
        } else if (id == R.id.btn2) {
            fragmentId = NavigationCommand.FragmentId.INFO;
        } else if (id == R.id.btnStatements) {
            // The add button is hidden for 500 ms while a new statement is picked, and is shown
            // again only if the activity still exists and is not finishing.
            mAddButton.setVisibility(View.GONE);
            displayStatements();
            mAddButton.postDelayed(() -> {
                // Make sure the fragment is active before showing the button again
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mAddButton.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else if (id == R.id.btn3) {
            fragmentId = NavigationCommand.FragmentId.MOOD_PAGER;
        } else if (id == R.id.add_button) {
            fragmentId = NavigationCommand.FragmentId.ADD_STATEMENTS;
        } else {
            fragmentId = NavigationCommand.FragmentId.INFO;
        }
        NavigationViewModel mNavigationViewModel = this.mNavigationViewModel;
        if (mNavigationViewModel != null) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragmentId));
        }
    }

    private void displayStatements() {

        if(getActivity() != null) {
            StatementViewModel mStatementViewModel = new ViewModelProvider(this).get(StatementViewModel.class);
            // Observed with the view lifecycle as owner, replacing any earlier observer. Every
            // list emitted picks a fresh random statement.
            mStatementViewModel.getAllStatements().removeObservers(getViewLifecycleOwner());
            mStatementViewModel.getAllStatements().observe(getViewLifecycleOwner(), this::onLoadList);
        }
    }
    private void onLoadList(final List<Statements> statements){
        // A null or empty list leaves the button's current text unchanged.
        if(statements != null && statements.size() != 0) {
            int max = statements.size();
            int min = 0;
            Random random = new Random();
            // nextInt(max - min) + min yields an index from 0 to size - 1; with 4 statements it is
            // one of 0, 1, 2 or 3, so get never goes out of range.
            int randomNumber = random.nextInt(max - min) + min;
            String value = statements.get(randomNumber).challenge;
            btnStatements.setText(value);
        }
    }
}
