/*
 * Lists the challenges of one problem type so the user can tick them as home statements. It reuses
 * the challenge list adapter and its commands. ADD and DELETE go to StatementViewModel, while EDIT
 * navigates to the custom challenges screen with the header's belief and this fragment's problem
 * type. The sort order is read from the preference once, when the view is built, so a later change
 * shows only after the screen is built again.
 */
package com.lanmenix.depression.challenge.editstatementlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.challenge.challengelist.ChallengeCommand;
import com.lanmenix.depression.challenge.challengelist.ChallengeListAdapter;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

/**
 * The challenges of one problem type, grouped by belief. Ticking one makes it a home statement,
 * unticking removes that statement; a header opens the custom challenges of its belief.
 */
public class StatementListFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the problem type.
     */
    private static final String PROBLEM_TYPE = "problem_type";
    private String mProblemType;
    private StatementViewModel mStatementViewModel;

    public static StatementListFragment newInstance(final String problemType) {
        final StatementListFragment fragment = new StatementListFragment();
        final Bundle args = new Bundle();
        args.putString(PROBLEM_TYPE, problemType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statement_list;
    }

    @Override
    protected void addInitialView(final View rootView) {
        mProblemType = getArguments() != null ? getArguments().getString(PROBLEM_TYPE) : null;
        // Without an argument, the first entry of problemTypeArray is used for both the header
        // text and the query.
        if (mProblemType == null) {
            mProblemType = getResources().getStringArray(R.array.problemTypeArray)[0];
        }
        final TextView headerTV = rootView.findViewById(R.id.headerTV);
        headerTV.setText(getString(R.string.txt_statements_for, mProblemType));

        final RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<ChallengeCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        final ChallengeListAdapter adapter =
                new ChallengeListAdapter(commands, rootView.findViewById(R.id.empty_view), true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mStatementViewModel = new ViewModelProvider(this).get(StatementViewModel.class);
        // This key equals EditChallengesViewModel.ALPHABETIC, a package-private constant that code
        // in this package cannot reach.
        mStatementViewModel.getChallengeList(mProblemType,
                Utilities.getBooleanPrefs("challenges_alphabetic", getActivity()))
                .observe(getViewLifecycleOwner(), adapter::submitList);
    }

    /**
     * Commands come from the adapter's rows through the LiveData set up in addInitialView.
     */
    private void onCommand(final ChallengeCommand challengeCommand) {
        switch (challengeCommand.command) {
            case ADD:
                // A ticked challenge is turned into a statement, and an untick below deletes the
                // statement made from that challenge.
                mStatementViewModel.addStatement(challengeCommand.challenge);
                break;
            case EDIT:
                final NavigationCommand navigationCommand =
                        new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_CHALLENGES);
                navigationCommand.beliefId = challengeCommand.beliefId;
                navigationCommand.belief = challengeCommand.headerText;
                // The custom challenges dialog is given this screen's problem type, so it opens on
                // the same type.
                navigationCommand.problemType = mProblemType;
                new ViewModelProvider(requireActivity()).get(NavigationViewModel.class)
                        .updateCurrentFragment(navigationCommand);
                break;
            case DELETE:
                mStatementViewModel.deleteStatement(challengeCommand.challenge);
                break;
            default:
                // Reached only by a Command value with no case above, and each of the enum's three
                // values has one.
                throw new UnsupportedOperationException("Unhandled command " + challengeCommand.command);
        }
    }
}
