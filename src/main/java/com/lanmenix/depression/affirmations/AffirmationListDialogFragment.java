/*
 * A full-screen dialog that lists affirmations so the user can add them to one diary entry or
 * remove them from it. The list comes from ChallengeListViewModel and is queried again whenever
 * the alphabetic flag of the activity-scoped EditAffirmationsViewModel changes. The adapter
 * reports taps as ChallengeCommand values through a MutableLiveData that this fragment observes.
 * ADD and DELETE change the entry's challenge text through an AffirmationViewModel built for the
 * id in the arguments, and EDIT opens the custom-affirmation screen. The adapter is created in
 * addViews and later used by onOrderChanged.
 */
package com.lanmenix.depression.affirmations;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.affirmations.editCustomAffirmations.EditAffirmationsViewModel;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.challenge.ChallengeListViewModel;
import com.lanmenix.depression.challenge.challengelist.ChallengeCommand;
import com.lanmenix.depression.challenge.challengelist.ChallengeListAdapter;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

public class AffirmationListDialogFragment extends BaseDialogFragment {
    /**
     * Same key string as the diary fragment uses, so ids pass between the two screens unchanged.
     */
    protected static final String DIARY_ID = "diary_id";
    private AffirmationViewModel mAffirmationViewModel;
    private ChallengeListViewModel mChallengeListViewModel;
    private ChallengeListAdapter mChallengeListAdapter;
    /**
     * Id of the last delivered entry. A repeat delivery for the same id returns early from
     * updateView, and nothing else reads this field.
     */
    private String mLastDiary;

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txt_select_affirmations;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return true;
    }

    @Override
    public boolean hasNestedScrollView() {return true;}

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.list_recyclerview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AffirmationListDialogFragment.
     */
    public static AffirmationListDialogFragment newInstance(final String diaryId) {
        final AffirmationListDialogFragment fragment = new AffirmationListDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void addViews(final View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // This LiveData is the channel from the list rows back to the fragment. It is observed
        // with the view lifecycle, so commands stop arriving once the view is destroyed.
        final MutableLiveData<ChallengeCommand> addRemoveCommandLiveData = new MutableLiveData<>();
        addRemoveCommandLiveData.observe(getViewLifecycleOwner(),
                this::onCommand);
        mChallengeListAdapter = new ChallengeListAdapter(addRemoveCommandLiveData, null, false);
        recyclerView.setAdapter(mChallengeListAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    }


    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Both view models are activity-scoped, so the ordering flag is shared with the
            // affirmation editing screen.
            mChallengeListViewModel = new ViewModelProvider(getActivity()).get(ChallengeListViewModel.class);
            final EditAffirmationsViewModel editAffirmationsViewModel = new ViewModelProvider(getActivity()).get(EditAffirmationsViewModel.class);
            // Every change of the ordering flag, including the first value, calls onOrderChanged.
            editAffirmationsViewModel.getAlphabetic().observe(getViewLifecycleOwner(), this::onOrderChanged);
        }

        if (getArguments() != null) {
            final String diaryId = getArguments().getString(DIARY_ID);
            // Without an id, no entry view model is created.
            if (diaryId != null) {
                final AffirmationViewModel.Factory
                        factory = new AffirmationViewModel.Factory
                        (requireActivity().getApplication(), diaryId);

                // This view model is scoped to the dialog, so it is a separate instance from the
                // diary fragment's even for the same id. Both read and write the entry through the
                // repository.
                mAffirmationViewModel = new ViewModelProvider(this, factory).get(AffirmationViewModel.class);

                mAffirmationViewModel.getDiaryEntry().observe(getViewLifecycleOwner(), this::onDiaryEntryLoaded);
            }
        }
    }

    private void onDiaryEntryLoaded(final CBTDiaryEntry diaryEntry) {
        if (diaryEntry != null) {
            updateView(diaryEntry);
        }
    }

    protected void updateView(CBTDiaryEntry diaryEntry) {
            if (diaryEntry.id.equals(mLastDiary)) {
                return;
            }
            mLastDiary = diaryEntry.id;
    }

    private void onOrderChanged(final boolean alphabetic) {
        // Each flag change subscribes the adapter to the list for that order, alphabetic or not.
        mChallengeListViewModel.getAllAffirmationsForList(alphabetic).observe(getViewLifecycleOwner(),
                mChallengeListAdapter::submitList);
    }

    private void onCommand(final ChallengeCommand challengeCommand) {
        // ADD and DELETE edit the entry, EDIT navigates, and any other command value throws.
        switch (challengeCommand.command) {
            case ADD:
                addAffirmationToDiaryEntry(challengeCommand.affirmation);
                break;
            case EDIT:
                launchDialogAddNewAffirmation(challengeCommand.headerText);
                break;
            case DELETE:
                deleteAffirmationFromDiaryEntry(challengeCommand.affirmation);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + challengeCommand.command);
        }
    }

    private void deleteAffirmationFromDiaryEntry(final Affirmation affirmation) {
        // Removes only the first line of the entry's text that exactly matches this affirmation.
        mAffirmationViewModel.deleteAffirmation(affirmation);
    }

    private void launchDialogAddNewAffirmation(final String headerText) {
        if (getActivity() != null) {
            final NavigationCommand navigationCommand =
                    new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_AFFIRMATIONS);

            // The tapped header text is passed to the custom-affirmation screen as its title.
            navigationCommand.affirmationTitle = headerText;

            final NavigationViewModel navigationViewModel =
                    new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
            navigationViewModel.updateCurrentFragment(navigationCommand);
        }
    }



    private void addAffirmationToDiaryEntry(final Affirmation affirmation) {
        mAffirmationViewModel.addAffirmation(affirmation);
        // Every add also stores true under the "points_to_save" preference.
        Utilities.commitBooleanPrefs("points_to_save", true, getActivity());
    }
}
