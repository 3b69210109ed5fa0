/*
 * Gives the home screen its statements and a checklist of challenges, built from two database
 * streams. getChallengeList merges the statement list and the challenge list of one problem type
 * into one LiveData. Each source stores its latest list in a shared field and then calls publish,
 * which emits grouped holders only once both fields are set. deleteStatement(Challenge) reads the
 * same cached statement list, so it finds matches only after the merged LiveData has been observed
 * and has delivered statements.
 */
package com.lanmenix.depression.challenge.editstatementlist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.challenge.ChallengeListViewModel;
import com.lanmenix.depression.challenge.challengelist.ChallengeHolder;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.data.model.Statements;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The statements shown on the home screen: list, add, delete, and the challenges of a problem type
 * to pick new ones from.
 */
public class StatementViewModel extends AndroidViewModel {
    private final DiaryEntryRepository mRepository;
    /**
     * Latest statements from the merged source. It is null until the first delivery and is shared
     * by every LiveData this instance has handed out.
     */
    private List<Statements> mStatements;
    private List<Challenge> mChallenges;

    public StatementViewModel(@NonNull Application application) {
        super(application);
        // The application must be a CBTAppLock, or the cast throws ClassCastException while the
        // view model is created.
        mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
    }

    public LiveData<List<Statements>> getAllStatements() {
        return mRepository.getAllStatements();
    }

    public void insertStatement(final Statements statement) {
        mRepository.insertStatement(statement);
    }

    public void deleteStatement(final Statements statement) {
        mRepository.deleteStatement(statement);
    }

    /**
     * The challenges of the problem type under one header per belief, ticked when a statement with
     * the same text exists.
     */
    public LiveData<List<ChallengeHolder>> getChallengeList(final String problemType, final boolean alphabetic) {
        final MediatorLiveData<List<ChallengeHolder>> result = new MediatorLiveData<>();
        // Either source may fire first. Storing the list before publishing lets the later arrival
        // find the other list already cached.
        result.addSource(getAllStatements(), statements -> {
            mStatements = statements;
            publish(result);
        });
        // The order is fixed when the LiveData is built, so changing alphabetic needs a new call.
        result.addSource(alphabetic ? mRepository.getAllChallengesAlphabeticOrder(problemType)
                : mRepository.getAllChallenges(problemType), challenges -> {
            mChallenges = challenges;
            publish(result);
        });
        return result;
    }

    private void publish(final MediatorLiveData<List<ChallengeHolder>> result) {
        // Emits nothing until both lists have arrived, so observers never see a half-built list.
        if (mStatements != null && mChallenges != null) {
            final List<String> chosen = new ArrayList<>();
            // Only the statement texts are passed on, so two statements with the same text tick
            // the same challenge.
            for (Statements statement : mStatements) {
                chosen.add(statement.challenge);
            }
            result.setValue(ChallengeListViewModel.groupChallenges(mChallenges, chosen, new HashMap<>()));
        }
    }

    /**
     * Saves the challenge as a home statement.
     */
    public void addStatement(final Challenge challenge) {
        final Statements statement = new Statements();
        // Each call gets a new random id, so adding the same challenge twice gives two statements
        // with equal text.
        statement.id = UUID.randomUUID().toString();
        statement.challenge = challenge.challenge;
        statement.belief = challenge.belief;
        statement.beliefId = challenge.beliefId;
        statement.problemType = challenge.problemType;
        insertStatement(statement);
    }

    /**
     * Deletes the home statements that have the challenge's text.
     */
    public void deleteStatement(final Challenge challenge) {
        // With no statements cached yet, the call does nothing.
        if (mStatements != null) {
            for (Statements statement : mStatements) {
                // challenge.challenge must be non-null, or equals throws NullPointerException.
                // Every statement with equal text is deleted, not just the first.
                if (challenge.challenge.equals(statement.challenge)) {
                    deleteStatement(statement);
                }
            }
        }
    }
}
