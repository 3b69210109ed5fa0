/*
 * Maps the dialog's filter choice to one of six GoalRepository queries and returns that query's
 * LiveData. The kind picks completed, open or all goals, and a non-empty phrase switches to the
 * search form of the same query over the given range.
 */
package com.lanmenix.depression.goals.goallist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.GoalRepository;
import com.lanmenix.depression.goals.Goal;

import java.util.List;

/**
 * Goals in a date range: all, completed or open, optionally only those containing a phrase.
 */
public class GoalListViewModel extends AndroidViewModel {
    /**
     * Kind codes that the goal list dialog passes to getGoals.
     */
    public static final int ALL = 0;
    public static final int COMPLETED = 1;
    public static final int OPEN = 2;

    private final GoalRepository mGoalRepository;

    public GoalListViewModel(@NonNull Application application) {
        super(application);
        // The application must be a CBTAppLock, or the cast throws ClassCastException when the
        // view model is created.
        mGoalRepository = ((CBTAppLock) application).getGoalRepository();
    }

    /**
     * @param kind   ALL, COMPLETED or OPEN
     * @param phrase the search phrase; "" keeps every goal of the kind
     */
    public LiveData<List<Goal>> getGoals(final int kind, final String phrase, final long start, final long end) {
        // The phrase must not be null; an empty phrase selects the plain date query.
        final boolean search = !phrase.isEmpty();
        switch (kind) {
            case COMPLETED:
                return search ? mGoalRepository.getCompletedGoalsContainingSearchPhrase(phrase, start, end)
                        : mGoalRepository.getCompletedGoalsForDate(start, end);
            case OPEN:
                return search ? mGoalRepository.getUncompletedGoalsContainingSearchPhrase(phrase, start, end)
                        : mGoalRepository.getUncompletedGoalsForDate(start, end);
            // Covers ALL and any other value, so an unknown kind lists goals of every state.
            default:
                return search ? mGoalRepository.getGoalsContainingSearchPhrase(phrase, start, end)
                        : mGoalRepository.getGoalsForDate(start, end);
        }
    }
}
