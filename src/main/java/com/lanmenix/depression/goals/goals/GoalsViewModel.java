/*
 * Holds the goals for one chosen day and passes goal saves and deletes to the goal repository,
 * which it takes from the application object. Setting a date queries the repository again for that
 * day, from its start to its end, and observers of the goal list receive that day's goals. Until a
 * date is set, the goal list emits nothing.
 */
package com.lanmenix.depression.goals.goals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.GoalRepository;
import com.lanmenix.depression.goals.Goal;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.List;

/**
 * The goals of the chosen day.
 */
public class GoalsViewModel extends AndroidViewModel {
    private final GoalRepository mGoalRepository;
    private final MutableLiveData<Long> mDate = new MutableLiveData<>();
    private final LiveData<List<Goal>> mGoals;

    public GoalsViewModel(@NonNull Application application) {
        super(application);
        // The cast assumes the running Application is CBTAppLock; any other application class
        // throws a ClassCastException here.
        mGoalRepository = ((CBTAppLock) application).getGoalRepository();
        // switchMap drops the previous day's query when the date changes, so only the latest
        // date's goals reach observers.
        mGoals = Transformations.switchMap(mDate, date ->
                mGoalRepository.getGoalsForDate(DateTransform.getStartOfDay(date), DateTransform.getEndOfDay(date)));
    }

    public LiveData<Long> getDate() {
        return mDate;
    }

    public void setDate(final long dateInMillis) {
        // setValue must run on the main thread; each call runs the switchMap again for the new
        // day.
        mDate.setValue(dateInMillis);
    }

    public LiveData<List<Goal>> getGoals() {
        return mGoals;
    }

    /**
     * Stores a new goal or, for a goal already stored, its changes.
     */
    public void insert(final Goal goal) {
        mGoalRepository.insert(goal);
    }

    public void delete(final Goal goal) {
        mGoalRepository.deleteGoal(goal);
    }
}
