/*
 * Shows the challenge list for one diary entry in a full-screen dialog and turns row commands into
 * view-model calls or navigation. addViews builds the adapter and a command LiveData that this
 * fragment observes, then gives a fragment-scoped ChallengeListViewModel the diary id. After that
 * it observes the activity-scoped sort order, and each order value swaps the list source feeding
 * the adapter. ADD and DELETE go to the view model. EDIT asks the activity-scoped
 * NavigationViewModel to open the custom challenges screen for the header's belief.
 */
package com.lanmenix.depression.challenge.challengelist;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.challenge.ChallengeListViewModel;
import com.lanmenix.depression.challenge.editcustomchallenges.EditChallengesViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.List;

/**
 * Challenges for the beliefs of one diary entry, grouped by belief. Ticking one adds it to the
 * entry's challenge text, unticking removes it; a header opens the custom challenges of its belief.
 */
public class ChallengeListDialogFragment extends BaseDialogFragment {
    /**
     * Argument key under which newInstance stores the diary id and addViews reads it back.
     */
    private static final String DIARY_ID = "diary_id";
    private ChallengeListViewModel mChallengeListViewModel;
    private ChallengeListAdapter mChallengeListAdapter;
    /**
     * The list source the adapter currently follows, kept so its observer can be removed when the
     * order changes.
     */
    private LiveData<List<ChallengeHolder>> mChallengeList;

    public static ChallengeListDialogFragment newInstance(final String diaryId) {
        final ChallengeListDialogFragment fragment = new ChallengeListDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_select_challenges;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return true;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.list_recyclerview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<ChallengeCommand> commands = new MutableLiveData<>();
        // Observing with the view lifecycle owner ends command delivery once the dialog's view is
        // destroyed.
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mChallengeListAdapter = new ChallengeListAdapter(commands, view.findViewById(R.id.empty_view), true);
        recyclerView.setAdapter(mChallengeListAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mChallengeListViewModel = new ViewModelProvider(this).get(ChallengeListViewModel.class);
        // The diary id is set before the order observer is registered, because that observer is
        // what asks the view model for the list.
        mChallengeListViewModel.setDiaryId(getArguments() != null ? getArguments().getString(DIARY_ID) : null);
        // Activity-scoped, so a change of order in the custom challenges dialog reaches this list.
        new ViewModelProvider(requireActivity()).get(EditChallengesViewModel.class)
                .getAlphabetic().observe(getViewLifecycleOwner(), this::onOrderChanged);
    }

    /**
     * Runs for the first order value and for each later change. For example, true from the sort
     * button makes it fetch the alphabetic list and resubmit it.
     */
    private void onOrderChanged(final boolean alphabetic) {
        // Removing the old source's observers stops a list in the previous order from overwriting
        // the adapter after the swap. The field is null on the first call, so nothing is removed
        // then.
        if (mChallengeList != null) {
            mChallengeList.removeObservers(getViewLifecycleOwner());
        }
        mChallengeList = mChallengeListViewModel.getChallengeList(alphabetic);
        mChallengeList.observe(getViewLifecycleOwner(), mChallengeListAdapter::submitList);
    }

    private void onCommand(final ChallengeCommand challengeCommand) {
        switch (challengeCommand.command) {
            case ADD:
                mChallengeListViewModel.addChallenge(challengeCommand.challenge);
                // Each tick also sets the "points_to_save" preference to true.
                Utilities.commitBooleanPrefs("points_to_save", true, getActivity());
                break;
            case EDIT:
                final NavigationCommand navigationCommand =
                        new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_CHALLENGES);
                navigationCommand.beliefId = challengeCommand.beliefId;
                navigationCommand.belief = challengeCommand.headerText;
                // The custom challenges screen needs a problem type as well. Here it is taken from
                // the view model, because this dialog is keyed by diary entry, not by problem
                // type.
                navigationCommand.problemType = mChallengeListViewModel.getProblemType();
                new ViewModelProvider(requireActivity()).get(NavigationViewModel.class)
                        .updateCurrentFragment(navigationCommand);
                break;
            case DELETE:
                mChallengeListViewModel.deleteChallenge(challengeCommand.challenge);
                break;
            default:
                // Reached only by a Command value with no case above, and each of the enum's three
                // values has one.
                throw new UnsupportedOperationException("Unhandled command " + challengeCommand.command);
        }
    }
}
