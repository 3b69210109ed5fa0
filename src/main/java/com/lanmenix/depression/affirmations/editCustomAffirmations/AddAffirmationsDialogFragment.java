/*
 * Shows a full-screen dialog where the user types a new custom affirmation, picks its category in
 * a spinner and adds it, with a nested DeleteAffirmationFragment below it listing that category's
 * entries. addViews wires the views and the spinner first, and onActivityCreated then fetches the
 * activity-scoped EditAffirmationsViewModel and attaches the first child list. The field
 * mAffirmationType holds the current category and is shared by the spinner listener, the sort
 * toggle and the child-fragment helpers. Those helpers rebuild the list whenever the category or
 * the sort order changes. Adding goes through the ViewModel to the repository, and a Snackbar
 * reports the outcome.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.utilities.spinners.AffirmationSpinnerAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.UUID;

public class AddAffirmationsDialogFragment
        extends BaseDialogFragment
        implements View.OnClickListener {

    /**
     * Bundle key for the category passed to newInstance and read back in addViews.
     */
    private static final String AFFIRMATION_TYPE = "affirmation_type";

    /**
     * Current category: it starts from the argument, or from the first title in the resource
     * array, and then follows each spinner selection.
     */
    private String mAffirmationType;
    private EditText mEditAffirmation;
    private Button mAddAffirmation;
    /**
     * Category caption; it is null until after setAffirmationSpinner has registered its spinner
     * listener, which is why that listener checks it before use.
     */
    private TextView txtAffirmation;
    /**
     * Last child list attached, kept so removeChildFragment can detach it before a new one goes
     * in.
     */
    private DeleteAffirmationFragment mDeleteFragment;
    /**
     * Scoped to the host activity, so it stays null if no activity is attached at
     * onActivityCreated; the sort toggle checks for that before using it.
     */
    private EditAffirmationsViewModel mEditAffirmationsViewModel;
    private Spinner mSpinner;

    /**
     * Stores the category, which may be null, in the arguments so it survives fragment recreation.
     */
    public static AddAffirmationsDialogFragment newInstance(final String affirmationType) {
        AddAffirmationsDialogFragment fragment = new AddAffirmationsDialogFragment();
        Bundle args = new Bundle();
        args.putString(AFFIRMATION_TYPE, affirmationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.affirmation_edit_dialog;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txt_create_affirmation;
    }

    @Override
    public void addViews(final View v) {

        if (getArguments() != null) {
            mAffirmationType = getArguments().getString(AFFIRMATION_TYPE);
        }

        mEditAffirmation = v.findViewById(R.id.edit);
        mAddAffirmation = v.findViewById(R.id.add);

        TextView txtPrompt = v.findViewById(R.id.select_type);
        txtPrompt.setText(getString(R.string.txt_select_affirmation_category));
        // Must run after the argument is read, because a null category is replaced inside this
        // call with the first category from the resources.
        setAffirmationSpinner(v, mAffirmationType);

        Button help = v.findViewById(R.id.help);
        help.setOnClickListener(view -> Util
                .openOKDialog(R.string.edit_affirmations, R.string.help_editing_affirmations, getActivity()));

        setClickListeners(v);
        alphabeticOrder(v);
        setAffirmationEditText();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            mEditAffirmationsViewModel = new ViewModelProvider(getActivity()).get(EditAffirmationsViewModel.class);
        }

        // Runs after addViews, so mAffirmationType already holds the argument or the default first
        // category.
        addChildFragment(mAffirmationType);
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    private void setClickListeners(final View v) {
        Button helpProblemType = v.findViewById(R.id.help_problem_type);
        helpProblemType.setOnClickListener(this);
        Button problemTypeButton = v.findViewById(R.id.problem_type_button);
        problemTypeButton.setOnClickListener(this);
    }

    private void setAffirmationEditText() {
        mAddAffirmation.setOnClickListener(v -> {
            hideKeyboard(v);
            addAffirmation(v);
        });
    }

    /**
     * Only a field with no characters at all is rejected, so text made of spaces is saved as
     * typed. Each save gets a fresh random UUID, so the same text added twice becomes two separate
     * entries, filed under the spinner's current label and flagged as custom.
     */
    private void addAffirmation(final View v) {
        if (!mEditAffirmation.getText().toString().equalsIgnoreCase("")) {
            Affirmation affirmation = new Affirmation();
            affirmation.id = UUID.randomUUID().toString();
            affirmation.affirmation = mEditAffirmation.getText().toString();
            affirmation.title = mSpinner.getSelectedItem().toString();
            affirmation.custom = true;
            mEditAffirmationsViewModel.addCustomAffirmation(affirmation);
            // Clears the field so the next affirmation can be typed without deleting the old text
            // first.
            mEditAffirmation.setText("");
            Snackbar.make(v, "Added new affirmation to "
                    + mSpinner.getSelectedItem().toString(), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            Snackbar.make(v, v.getResources().getString(R.string.txtnoentrytosave),
                    Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    private void setAffirmationSpinner(final View v, String affirmationTitle) {

        // With no category passed in, falls back to the first entry of affirmationsTitleArray so
        // the spinner and the child list still have a category.
        if (affirmationTitle == null) {
            String[] mAffirmationTitle = getResources().getStringArray(R.array.affirmationsTitleArray);
            mAffirmationType = mAffirmationTitle[0];
        }
        // The assignment inside the call stores the spinner in mSpinner before setSpinner works on
        // it, and later code reads the selection through that field.
        new AffirmationSpinnerAdapter(getContext()).setSpinner(
                mSpinner = v.findViewById(R.id.problem_type_spinner),
                mAffirmationType,
                getActivity());
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int i, long l) {
                // Every selection updates the shared category, refreshes the caption and swaps in
                // a new child list for that category.
                mAffirmationType = mSpinner.getSelectedItem().toString();

                if (txtAffirmation != null) {
                    String mAffirmation = getString(R.string.txtaddstatementto)
                            + " " + mAffirmationType;
                    txtAffirmation.setText(mAffirmation);
                }

                // Detaches the old list before attaching one built for the newly selected
                // category.
                removeChildFragment();
                addChildFragment(mAffirmationType);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        txtAffirmation = v.findViewById(R.id.txt_category);
        if (affirmationTitle != null) {
            // Only this initial caption ends with a colon and two spaces; captions set by later
            // selections have none.
            String mAffirmation =
                    getString(R.string.txtaddstatementto) + " " + affirmationTitle + ":  ";
            txtAffirmation.setText(mAffirmation);
        }

    }

    @Override
    public void onClick(View view) {
        // help_problem_type opens a help dialog, while problem_type_button opens the spinner's
        // dropdown through performClick, so the button and the spinner both choose the category.
        switch (view.getId()) {
            case R.id.help_problem_type:
                Util.openOKDialog(R.string.txt_title_add_custom_affirmations,
                        R.string.txt_help_add_custom_affirmations, getActivity());
                break;
            case R.id.problem_type_button:
                mSpinner.performClick();
                break;
        }
    }

    private void addChildFragment(final String affirmationTitle) {
        mDeleteFragment = DeleteAffirmationFragment.newInstance(affirmationTitle);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.delete_fragment_holder, mDeleteFragment)
                .commit();
    }

    private void removeChildFragment() {
        if (mDeleteFragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(mDeleteFragment)
                    .commit();
        }
    }

    /**
     * Each tap flips the stored affirmations_alphabetic flag and mirrors the new value into the
     * ViewModel when there is one; for example, true becomes false and the list goes back to the
     * repository's plain category order.
     */
    private void alphabeticOrder(final View v) {
        Button alphabetize = v.findViewById(R.id.alphabetize);
        alphabetize.setOnClickListener(v12 -> {

            if (Utilities.getBooleanPrefs("affirmations_alphabetic", getActivity())) {
                if (mEditAffirmationsViewModel != null) {
                    mEditAffirmationsViewModel.setAlphabetic(false);
                }
                Utilities.commitBooleanPrefs("affirmations_alphabetic", false,
                        getActivity());
            } else {
                if (mEditAffirmationsViewModel != null) {
                    mEditAffirmationsViewModel.setAlphabetic(true);
                }
                Utilities.commitBooleanPrefs("affirmations_alphabetic", true, getActivity());
            }
            // The child reads the preference only when its view is created, so it is rebuilt here
            // to apply the new order.
            removeChildFragment();
            addChildFragment(mAffirmationType);
        });
    }
}
