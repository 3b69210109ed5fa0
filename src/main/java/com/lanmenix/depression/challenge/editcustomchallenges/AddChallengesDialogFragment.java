/*
 * Lets the user write custom challenges for a chosen belief and problem type, and delete existing
 * ones. The belief id and problem type live in fields that both spinners update. Each change goes
 * through setCategoryText, which relabels the header and sets the pair as the filter of the
 * activity-scoped EditChallengesViewModel. That view model's filtered list feeds the delete
 * adapter. New challenges are built from the same fields, so they belong to the pair on screen.
 * The sort button flips both the stored preference and the view model's order, which other screens
 * observing that view model see as well.
 */
package com.lanmenix.depression.challenge.editcustomchallenges;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.utilities.spinners.ProblemTypeSpinnerAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.UUID;

/**
 * Full-screen dialog for writing custom challenges for a belief and problem type, above the list of
 * that pair's custom challenges, each deletable with undo.
 */
public class AddChallengesDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys written by newInstance and read back in addViews.
     */
    private static final String BELIEF_ID = "belief_id";
    private static final String BELIEF = "belief";
    private static final String PROBLEM_TYPE = "problem_type";

    /**
     * mBeliefId and mProblemType together form the current filter. mBelief only feeds the label
     * and the saved challenge's belief text.
     */
    private String mBeliefId;
    private String mBelief;
    private String mProblemType;
    private EditText mEditChallenge;
    private TextView mTxtCategory;
    private Spinner mBeliefSpinner;
    private EditChallengesViewModel mEditChallengesViewModel;

    /**
     * Any argument may be null: the first belief and the first problem type are then used.
     */
    public static AddChallengesDialogFragment newInstance(final String beliefId, final String belief,
                                                          final String problemType) {
        final AddChallengesDialogFragment fragment = new AddChallengesDialogFragment();
        final Bundle args = new Bundle();
        args.putString(BELIEF_ID, beliefId);
        args.putString(BELIEF, belief);
        args.putString(PROBLEM_TYPE, problemType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtaddcustomchallenges;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.challenge_edit_dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View v) {
        if (getArguments() != null) {
            mBeliefId = getArguments().getString(BELIEF_ID);
            mBelief = getArguments().getString(BELIEF);
            mProblemType = getArguments().getString(PROBLEM_TYPE);
        }
        // A null belief id is replaced before the first filter is set, so setFilter never receives
        // a null id.
        if (mBeliefId == null) {
            mBeliefId = "0";
        }
        if (mProblemType == null) {
            // Without an argument, the problem type is the first entry of problemTypeArray.
            mProblemType = getResources().getStringArray(R.array.problemTypeArray)[0];
        }
        // The view model is activity-scoped, so its sort order is shared with
        // ChallengeListDialogFragment.
        mEditChallengesViewModel = new ViewModelProvider(requireActivity()).get(EditChallengesViewModel.class);

        mEditChallenge = v.findViewById(R.id.edit);
        mTxtCategory = v.findViewById(R.id.txt_category);
        mBeliefSpinner = v.findViewById(R.id.belief_spinner);
        // Called before the beliefs load, so the label and list follow the argument pair straight
        // away.
        setCategoryText();

        final Spinner problemTypeSpinner = v.findViewById(R.id.problem_type_spinner);
        new ProblemTypeSpinnerAdapter(getContext()).setSpinner(problemTypeSpinner, mProblemType, getActivity());
        problemTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The text of the selected spinner item becomes the problem type, and the label
                // and filter are refreshed.
                mProblemType = problemTypeSpinner.getSelectedItem().toString();
                setCategoryText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        final RecyclerView recyclerView = v.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each delete tap in the adapter arrives as one value on this LiveData and is handled by
        // deleteChallenge.
        final MutableLiveData<Challenge> deletes = new MutableLiveData<>();
        deletes.observe(getViewLifecycleOwner(), this::deleteChallenge);
        final DiaryListAdapter<Challenge> adapter =
                new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE, challenge -> challenge.challenge, deletes);
        recyclerView.setAdapter(adapter);
        final View emptyView = v.findViewById(R.id.empty_view);
        // Each emission replaces the adapter's list, and the empty view shows only when the
        // emitted list is empty.
        mEditChallengesViewModel.getChallengesForDelete().observe(getViewLifecycleOwner(), challenges -> {
            adapter.submitList(challenges);
            emptyView.setVisibility(challenges.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The belief spinner is filled when beliefs arrive, and refilled on every later emission.
        mEditChallengesViewModel.getBeliefs().observe(getViewLifecycleOwner(), this::onBeliefsLoaded);

        v.findViewById(R.id.add).setOnClickListener(view -> {
            // The keyboard is hidden before the text is read, so it closes even when the input is
            // empty.
            hideKeyboard(view);
            addChallenge(view);
        });
        v.findViewById(R.id.help).setOnClickListener(view -> Util.openOKDialog(
                R.string.txtcustomizingchallenges, R.string.txt_help_add_custom_challenges, getActivity()));
        v.findViewById(R.id.alphabetize).setOnClickListener(view -> {
            // Flips the stored flag. The preference is written first, then the view model, which
            // reruns the filtered query and notifies observers of getAlphabetic.
            final boolean alphabetic = !Utilities.getBooleanPrefs(EditChallengesViewModel.ALPHABETIC, getActivity());
            Utilities.commitBooleanPrefs(EditChallengesViewModel.ALPHABETIC, alphabetic, getActivity());
            mEditChallengesViewModel.setAlphabetic(alphabetic);
        });
    }

    private void onBeliefsLoaded(final List<Belief> beliefs) {
        final ArrayAdapter<Belief> adapter = new ArrayAdapter<>(requireActivity(),
                R.layout.spinner_textview_transparent, R.id.spinnerTV, beliefs);
        adapter.setDropDownViewResource(R.layout.spinner_textview_dropdown);
        mBeliefSpinner.setAdapter(adapter);
        // The loop does not stop at the first match, so if ids repeat, the last match is selected.
        // If nothing matches, no selection is made here.
        for (int i = 0; i < beliefs.size(); i++) {
            if (beliefs.get(i).id.equals(mBeliefId)) {
                mBeliefSpinner.setSelection(i);
            }
        }
        // The selection listener takes the id and text from the list passed to this call, then
        // refreshes the label and filter.
        mBeliefSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mBeliefId = beliefs.get(i).id;
                mBelief = beliefs.get(i).belief;
                setCategoryText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Shows the chosen belief and problem type and lists their custom challenges.
     */
    private void setCategoryText() {
        // A null belief is shown as an empty string in the label.
        mTxtCategory.setText(getString(R.string.txt_add_challenge_to, mBelief == null ? "" : mBelief, mProblemType));
        mEditChallengesViewModel.setFilter(mBeliefId, mProblemType);
    }

    private void addChallenge(final View v) {
        // The text is trimmed, so whitespace-only input counts as empty and only the no-entry
        // message is shown.
        final String text = mEditChallenge.getText().toString().trim();
        if (!text.equals("")) {
            final Challenge challenge = new Challenge();
            // Every add gets a new random UUID, so the same text added twice gives two separate
            // challenges.
            challenge.id = UUID.randomUUID().toString();
            challenge.challenge = text;
            challenge.beliefId = mBeliefId;
            challenge.belief = mBelief;
            challenge.problemType = mProblemType;
            challenge.custom = true;
            mEditChallengesViewModel.addCustomChallenge(challenge);
            // The input is cleared only after a successful insert; empty input leaves the field as
            // it was.
            mEditChallenge.setText("");
            Snackbar.make(v, R.string.txtadded, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(v, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
        }
    }

    private void deleteChallenge(final Challenge challenge) {
        mEditChallengesViewModel.deleteCustomChallenge(challenge);
        // The snackbar needs a view to attach to. Without one, the delete has still happened but
        // no undo is offered.
        if (getView() != null) {
            final Snackbar snackbar = Snackbar.make(getView(), R.string.txtdeleted, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.setActionTextColor(Color.WHITE);
            // Undo inserts the same object again, with its original id.
            snackbar.setAction("UNDO", view -> mEditChallengesViewModel.addCustomChallenge(challenge));
            snackbar.show();
        }
    }
}
