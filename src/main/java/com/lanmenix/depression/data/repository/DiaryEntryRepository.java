/*
 * Gives the diary screens one shared way into the CBT diary tables: diary entries, beliefs,
 * challenges, emotions, selected emotions, statements and affirmations, each through its own DAO
 * taken from the database once in the constructor. Every write is wrapped in a task on one private
 * single-thread executor, so it runs off the caller's thread in the order it was submitted, and
 * the caller gets no result or completion signal. Reads hand back the DAO's LiveData unchanged, so
 * callers observe them rather than wait for them. Callers reach the class only through
 * getInstance, which builds it on first use.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.dao.AffirmationDao;
import com.lanmenix.depression.data.dao.BeliefDao;
import com.lanmenix.depression.data.dao.ChallengeDao;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.dao.EmotionDao;
import com.lanmenix.depression.data.dao.SelectedEmotionDao;
import com.lanmenix.depression.data.dao.StatementDao;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.data.model.Emotion;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.data.model.Statements;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DiaryEntryRepository {
    private final BeliefDao mBeliefDao;
    private final DiaryDao mDiaryDao;
    private final ChallengeDao mChallengeDao;
    private final EmotionDao mEmotionDao;
    private final SelectedEmotionDao mSelectedEmotionsDao;
    private final StatementDao mStatementDao;
    private final AffirmationDao mAffirmationDao;
    private static DiaryEntryRepository sInstance;

    /**
     * One worker thread serves every write in this class, so an insert followed by a delete of the
     * same entry runs in that order. Other repositories queue writes on their own executors, so no
     * order holds between, for example, a diary insert made here and one made through
     * HistoryRepository.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private DiaryEntryRepository(final DiaryDatabase database) {
        mDiaryDao = database.getDiaryDao();
        mBeliefDao = database.getBeliefDao();
        mChallengeDao = database.getChallengeDao();
        mEmotionDao = database.getEmotionDao();
        mSelectedEmotionsDao = database.getSelectedEmotionsDao();
        mStatementDao = database.getStatementDao();
        mAffirmationDao = database.getAffirmationDao();
    }

    /**
     * Lazy creation with a double check under the class lock. Only the first call's database is
     * used, and every later call returns that same instance whatever database it passes.
     */
    public static DiaryEntryRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (DiaryEntryRepository.class) {
                if (sInstance == null) {
                    sInstance = new DiaryEntryRepository(database);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns before the row is written, so a read made right after this call may not see the
     * entry yet. Observing loadDiaryEntry picks the row up once it lands.
     */
    public void insert(final CBTDiaryEntry diaryEntry) {
        executor.execute(() -> {
            mDiaryDao.insert(diaryEntry);
        });
    }

    public void delete(final CBTDiaryEntry diaryEntry) {
        executor.execute(() -> {
            mDiaryDao.delete(diaryEntry);
        });
    }

    /**
     * The read path adds no threading of its own: it returns the DAO's LiveData, so later changes
     * to the entry reach observers without another call.
     */
    public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
        return mDiaryDao.loadDiaryEntry(diaryId);
    }

    public LiveData<List<Belief>> loadBeliefList() {
        return mBeliefDao.getAll();
    }

    public void insertBelief(final Belief belief) {
        executor.execute(() -> {
            mBeliefDao.insert(belief);
        });
    }

    /**
     * Forwards the six belief ids, the problem type and the general value to the DAO query in this
     * order, so callers must keep the same argument order. The alphabetic variant below takes the
     * same arguments.
     */
    public LiveData<List<Challenge>> getAllForBelief(String beliefId1, String beliefId2, String beliefId3, String beliefId4, String beliefId5, String beliefId6, String problemType, String general, final String language) {
        return mChallengeDao.getAllForBelief(beliefId1, beliefId2, beliefId3, beliefId4, beliefId5, beliefId6, problemType, general);
    }

    public LiveData<List<Challenge>> getAllForBeliefAlphabeticOrder(final String beliefId1, final String beliefId2, final String beliefId3, final String beliefId4, final String beliefId5, final String beliefId6, final String problemType, final String general, final String language) {
        return mChallengeDao.getAllForBeliefAlphabeticOrder(beliefId1, beliefId2, beliefId3, beliefId4, beliefId5, beliefId6, problemType, general);
    }

    public void insertChallenge(final Challenge challenge) {
        executor.execute(() -> {
            mChallengeDao.insert(challenge);
        });
    }

    public LiveData<List<Challenge>> getAllChallenges(final String problemType) {
        return mChallengeDao.getAll(problemType);
    }

    public LiveData<List<Challenge>> getAllChallengesAlphabeticOrder(final String problemType) {
        return mChallengeDao.getAllChallengesAlphabeticOrder(problemType);
    }

    public void insertEmotion(final Emotion emotion) {
        executor.execute(() -> {
            mEmotionDao.insert(emotion);
        });
    }

    public LiveData<List<Emotion>> getEmotionsInCategory(final String problemType, final String intensity) {
        return mEmotionDao.getEmotionsInCategory(problemType, intensity);
    }

    /**
     * Despite its name, this calls the DAO's insert. Whether an existing selection is replaced
     * depends on that insert's conflict handling.
     */
    public void updateSelectedEmotion(final SelectedEmotion selectedEmotion) {
        executor.execute(() -> {
            mSelectedEmotionsDao.insert(selectedEmotion);
        });
    }

    /**
     * Queued behind any earlier write, so a select followed quickly by a deselect reaches the DAO
     * in that order.
     */
    public void deleteSelectedEmotion(final SelectedEmotion selectedEmotion) {
        executor.execute(() -> {
            mSelectedEmotionsDao.delete(selectedEmotion);
        });
    }

    public LiveData<List<SelectedEmotion>> getAllForDiaryId(final String diaryId) {
        return mSelectedEmotionsDao.getAllForDiaryId(diaryId);
    }

    /**
     * Lists the custom emotions for one category and intensity for the delete view. The alphabetic
     * variant below takes the same two filters and passes them to its own DAO query.
     */
    public LiveData<List<Emotion>> getAllCustomEmotionsForDeleteView(final String emotionCategory, final String emotionIntensity) {
        return mEmotionDao.getAllCustomForDelete(emotionCategory, emotionIntensity);
    }

    public LiveData<List<Emotion>> getAllCustomEmotionsForDeleteAlphabeticOrder(final String emotionCategory, final String emotionIntensity) {
        return mEmotionDao.getAllCustomEmotionsForDeleteAlphabeticOrder(emotionCategory, emotionIntensity);
    }

    public void deleteEmotion(final Emotion emotion) {
        executor.execute(() -> {
            mEmotionDao.delete(emotion);
        });
    }

    /**
     * Returns the DAO's long values for diary entries between startDate and endDate. Whether each
     * bound is inclusive is set by the DAO query, not here.
     */
    public LiveData<List<Long>> getAllEntryDates(final long startDate, final long endDate) {
        return mDiaryDao.getAllEntryDates(startDate, endDate);
    }

    public LiveData<List<Challenge>> getAllChallengesForDelete(final String beliefId, final String problemType) {
        return mChallengeDao.getAllChallengesForDelete(beliefId, problemType);
    }

    public void deleteChallenge(final Challenge challenge) {
        executor.execute(() -> {
            mChallengeDao.delete(challenge);
        });
    }

    public LiveData<List<Statements>> getAllStatements() {
        return mStatementDao.getAll();
    }

    /**
     * Statement deletes and inserts share the executor with every other write here, so a delete
     * queued before an insert of the same statement runs first.
     */
    public void deleteStatement(Statements statement) {
        executor.execute(() -> {
            mStatementDao.delete(statement);
        });
    }

    public void insertStatement(Statements statement) {
        executor.execute(() -> {
            mStatementDao.insert(statement);
        });
    }

    public LiveData<List<Challenge>> getAllForDeleteAlphabeticOrder(final String beliefId, final String problemType) {
        return mChallengeDao.getAllForDeleteAlphabeticOrder(beliefId, problemType);
    }

    /**
     * Affirmation reads come in four forms: all affirmations or those under one title, each in DAO
     * order or alphabetic. Writes go through the shared executor like the rest of the class.
     */
    public void insertAffirmation(final Affirmation affirmation) {
        executor.execute(() -> {
           mAffirmationDao.insert(affirmation);
        });
    }

    public LiveData<List<Affirmation>> getAllAffirmations() {
        return mAffirmationDao.getAllAffirmations();
    }

    public void deleteAffirmation(final Affirmation affirmation) {
        executor.execute(() -> {
            mAffirmationDao.delete(affirmation);
        });
    }

    public LiveData<List<Affirmation>> getAllAffirmationsInCategory(final String affirmationTitle) {
        return mAffirmationDao.getAllAffirmationsInCategory(affirmationTitle);
    }

    public LiveData<List<Affirmation>> getAllAffirmationsInCategoryAlphabeticOrder(final String affirmationTitle) {
        return mAffirmationDao.getAllAffirmationsInCategoryAlphabeticOrder(affirmationTitle);
    }

    public LiveData<List<Affirmation>> getAllAffirmationsAlphabeticOrder() {
        return mAffirmationDao.getAllAffirmationsAlphabeticOrder();
    }
}
