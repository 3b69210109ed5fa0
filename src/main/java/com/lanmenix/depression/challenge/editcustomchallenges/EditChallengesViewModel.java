/*
 * Wraps the repository for custom challenges and keeps a belief-id and problem-type filter plus a
 * sort flag. switchMap re-queries each time the filter is set, reading the flag at that moment.
 * This is why setAlphabetic sets the current filter again: so the new order takes effect.
 * Fragments that share one activity-scoped instance see the same filter and order.
 */
package com.lanmenix.depression.challenge.editcustomchallenges;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;
import com.lanmenix.depression.utilities.Utilities;

import java.util.Arrays;
import java.util.List;

/**
 * Adds and deletes custom challenges and lists those of one belief and problem type. It also
 * holds the sort order, seeded from the "challenges_alphabetic" preference.
 */
public class EditChallengesViewModel extends AndroidViewModel {
    static final String ALPHABETIC = "challenges_alphabetic";
    private final DiaryEntryRepository mRepository;
    private final MutableLiveData<Boolean> mObservableOrder = new MutableLiveData<>();
    /**
     * A two-element list built by setFilter: index 0 is the belief id and index 1 is the problem
     * type.
     */
    private final MutableLiveData<List<String>> mFilter = new MutableLiveData<>();
    private final LiveData<List<Challenge>> mChallengesForDelete;

    public EditChallengesViewModel(@NonNull Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
        mObservableOrder.setValue(Utilities.getBooleanPrefs(ALPHABETIC, application));
        // Only Boolean.TRUE picks the alphabetic query; false or null picks the other one. No
        // query runs until setFilter is first called.
        mChallengesForDelete = Transformations.switchMap(mFilter, filter ->
                Boolean.TRUE.equals(mObservableOrder.getValue())
                        ? mRepository.getAllForDeleteAlphabeticOrder(filter.get(0), filter.get(1))
                        : mRepository.getAllChallengesForDelete(filter.get(0), filter.get(1)));
    }

    void addCustomChallenge(final Challenge challenge) {
        mRepository.insertChallenge(challenge);
    }

    void deleteCustomChallenge(final Challenge challenge) {
        mRepository.deleteChallenge(challenge);
    }

    LiveData<List<Belief>> getBeliefs() {
        return mRepository.loadBeliefList();
    }

    void setFilter(final String beliefId, final String problemType) {
        mFilter.setValue(Arrays.asList(beliefId, problemType));
    }

    LiveData<List<Challenge>> getChallengesForDelete() {
        return mChallengesForDelete;
    }

    /**
     * Updates the observable order and lists again; the caller writes the preference.
     */
    void setAlphabetic(final boolean order) {
        mObservableOrder.setValue(order);
        if (mFilter.getValue() != null) {
            // Setting the same list again still makes switchMap rerun its function, since it
            // reacts to every value, and so it swaps to the query for the new order. If no filter
            // has been set yet, the first setFilter will pick up the new order.
            mFilter.setValue(mFilter.getValue());
        }
    }

    /**
     * ChallengeListDialogFragment observes this to choose the order of its list.
     */
    public MutableLiveData<Boolean> getAlphabetic() {
        return mObservableOrder;
    }
}
