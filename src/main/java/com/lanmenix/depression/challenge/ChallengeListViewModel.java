/*
 * Builds the header-and-row lists behind the affirmation list and behind one diary entry's
 * challenge list, and edits which challenges the entry holds. The entry is loaded once through
 * setDiaryId. getChallengeList then queries the challenges for the entry's six belief ids and
 * problem type and merges them with the latest entry, so a row is ticked when its text is a line
 * of the entry's challenge field. addChallenge and deleteChallenge rewrite those lines on the
 * cached entry and write it back through the repository.
 */
package com.lanmenix.depression.challenge;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.challenge.challengelist.ChallengeHolder;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists of headers and items for the affirmation list and for the challenge list of one diary
 * entry. The chosen challenges are kept as lines of the entry's challenge text.
 */
public class ChallengeListViewModel extends AndroidViewModel {
    /**
     * Passed to both challenge queries right after the problem type.
     */
    private static final String GENERAL = "general";
    private final DiaryEntryRepository mRepository;
    private LiveData<CBTDiaryEntry> mDiaryEntry;
    /**
     * Latest entry and challenge list seen by getChallengeList's sources; buildChallengeList reads
     * both, and the edit methods change mEntry.
     */
    private CBTDiaryEntry mEntry;
    private List<Challenge> mChallenges;

    public ChallengeListViewModel(@NonNull Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
    }

    /**
     * All affirmations, each category under a header with its definition.
     */
    public LiveData<List<ChallengeHolder>> getAllAffirmationsForList(final boolean alphabetic) {
        final LiveData<List<Affirmation>> affirmations = alphabetic
                ? mRepository.getAllAffirmationsAlphabeticOrder() : mRepository.getAllAffirmations();
        return Transformations.map(affirmations, list -> {
            // Groups by title in the order the titles first appear; for example titles A, B, A
            // give a header A with the first and third affirmations, then a header B with the
            // second.
            final LinkedHashMap<String, List<Affirmation>> groups = new LinkedHashMap<>();
            for (Affirmation affirmation : list) {
                if (!groups.containsKey(affirmation.title)) {
                    groups.put(affirmation.title, new ArrayList<>());
                }
                groups.get(affirmation.title).add(affirmation);
            }
            final List<ChallengeHolder> holders = new ArrayList<>();
            for (Map.Entry<String, List<Affirmation>> group : groups.entrySet()) {
                final ChallengeHolder header = ChallengeHolder.header(group.getKey(), null, null);
                holders.add(header);
                for (Affirmation affirmation : group.getValue()) {
                    // The header takes its definition from the first affirmation of its group
                    // whose definition is not null.
                    if (header.definition == null) {
                        header.definition = affirmation.definition;
                    }
                    final ChallengeHolder holder = new ChallengeHolder();
                    holder.affirmation = affirmation;
                    holders.add(holder);
                }
            }
            return holders;
        });
    }

    public void setDiaryId(final String diaryId) {
        // Only the first id is kept; later calls leave the loaded entry as it is.
        if (mDiaryEntry == null) {
            mDiaryEntry = mRepository.loadDiaryEntry(diaryId);
        }
    }

    /**
     * The challenges of the entry's beliefs for its problem type and the general type, under one
     * header per belief; rows whose text is in the entry's challenge are ticked. Call setDiaryId
     * first.
     */
    public LiveData<List<ChallengeHolder>> getChallengeList(final boolean alphabetic) {
        // The query key is the six belief ids plus the problem type; distinctUntilChanged re-runs
        // the query only when one of those changes, not when an edit to the challenge text
        // re-emits the entry.
        final LiveData<List<Challenge>> challenges = Transformations.switchMap(
                Transformations.distinctUntilChanged(Transformations.map(mDiaryEntry, ChallengeListViewModel::beliefKey)),
                key -> alphabetic
                        ? mRepository.getAllForBeliefAlphabeticOrder(key.get(0), key.get(1), key.get(2), key.get(3), key.get(4), key.get(5), key.get(6), GENERAL, null)
                        : mRepository.getAllForBelief(key.get(0), key.get(1), key.get(2), key.get(3), key.get(4), key.get(5), key.get(6), GENERAL, null));
        final MediatorLiveData<List<ChallengeHolder>> result = new MediatorLiveData<>();
        // An entry change re-ticks the rows from the cached challenges, but does nothing until a
        // challenge list has been cached.
        result.addSource(mDiaryEntry, entry -> {
            mEntry = entry;
            if (mChallenges != null) {
                result.setValue(buildChallengeList());
            }
        });
        result.addSource(challenges, list -> {
            mChallenges = list;
            result.setValue(buildChallengeList());
        });
        return result;
    }

    private List<ChallengeHolder> buildChallengeList() {
        final LinkedHashMap<String, String> beliefs = new LinkedHashMap<>();
        final Set<String> chosen = new HashSet<>();
        if (mEntry != null) {
            final String[] ids = {mEntry.beliefId1, mEntry.beliefId2, mEntry.beliefId3, mEntry.beliefId4, mEntry.beliefId5, mEntry.beliefId6};
            final String[] names = {mEntry.belief1, mEntry.belief2, mEntry.belief3, mEntry.belief4, mEntry.belief5, mEntry.belief6};
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] != null) {
                    // Ids keep the order of slots 1 to 6; a repeated id stays at its first place
                    // but takes the later name.
                    beliefs.put(ids[i], names[i]);
                }
            }
            chosen.addAll(lines(mEntry.challenge));
        }
        return groupChallenges(mChallenges, chosen, beliefs);
    }

    private static List<String> beliefKey(final CBTDiaryEntry entry) {
        if (entry == null) {
            // Seven nulls keep the key the same length, so key.get(0) to key.get(6) still work
            // before an entry exists.
            return Arrays.asList(null, null, null, null, null, null, null);
        }
        return Arrays.asList(entry.beliefId1, entry.beliefId2, entry.beliefId3, entry.beliefId4,
                entry.beliefId5, entry.beliefId6, entry.problemType);
    }

    public static List<String> lines(final String text) {
        // String.split drops trailing empty strings, so "a\nb\n" gives a and b, while an empty
        // text gives one empty line.
        return text == null ? new ArrayList<>() : Arrays.asList(text.split("\n"));
    }

    /**
     * One header per belief (those given first, in their order, then any other belief of the
     * challenges), each followed by its challenges; a challenge whose text is in chosen is ticked.
     */
    public static List<ChallengeHolder> groupChallenges(final List<Challenge> challenges,
                                                        final Collection<String> chosen,
                                                        final Map<String, String> beliefs) {
        // Header order is the given beliefs first, then any other belief id in the order the
        // challenges first show it, named by that challenge's belief text. A given belief with no
        // challenges still gets its header.
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>(beliefs);
        for (Challenge challenge : challenges) {
            if (!headers.containsKey(challenge.beliefId)) {
                headers.put(challenge.beliefId, challenge.belief);
            }
        }
        final List<ChallengeHolder> holders = new ArrayList<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            holders.add(ChallengeHolder.header(header.getValue(), null, header.getKey()));
            for (Challenge challenge : challenges) {
                // TextUtils.equals also matches two null ids, so challenges without a belief id
                // sit under a null-keyed header.
                if (TextUtils.equals(header.getKey(), challenge.beliefId)) {
                    final ChallengeHolder holder = new ChallengeHolder();
                    holder.challenge = challenge;
                    holder.beliefId = challenge.beliefId;
                    // Ticked only on an exact match of the whole line, so two challenges with the
                    // same text are both ticked.
                    holder.isChecked = chosen.contains(challenge.challenge);
                    holders.add(holder);
                }
            }
        }
        return holders;
    }

    public String getProblemType() {
        // Null until the entry has loaded.
        return mEntry != null ? mEntry.problemType : null;
    }

    /**
     * Appends the challenge to the entry's challenge text on a new line.
     */
    public void addChallenge(final Challenge challenge) {
        // Does nothing until a getChallengeList source has delivered the entry.
        if (mEntry != null) {
            // A missing or empty text takes the challenge alone, so no leading blank line appears;
            // otherwise "x" becomes "x\ny" when y is added.
            if (mEntry.challenge == null || mEntry.challenge.equals("")) {
                mEntry.challenge = challenge.challenge;
            } else {
                mEntry.challenge += "\n" + challenge.challenge;
            }
            mRepository.insert(mEntry);
        }
    }

    /**
     * Removes the challenge's line from the entry's challenge text.
     */
    public void deleteChallenge(final Challenge challenge) {
        if (mEntry != null && mEntry.challenge != null) {
            // Copied because the list from Arrays.asList is fixed-size, and its remove would
            // throw.
            final List<String> kept = new ArrayList<>(lines(mEntry.challenge));
            // Removes only the first equal line, so "a\nb\na" without a becomes "b\na"; removing
            // the only line leaves an empty text.
            kept.remove(challenge.challenge);
            mEntry.challenge = TextUtils.join("\n", kept);
            mRepository.insert(mEntry);
        }
    }
}
