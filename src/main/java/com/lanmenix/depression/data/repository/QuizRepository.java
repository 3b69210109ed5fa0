/*
 * Gives the quiz screens one shared entry point to six quiz DAOs, which are taken from the
 * database at construction. Reads pass straight through and return the DAOs' LiveData, so their
 * threading is whatever Room gives those queries. Each write is queued on the single-thread
 * executor, so callers return at once and writes reach the database one after another in the order
 * they were submitted. Callers learn that a write has landed only through the LiveData they
 * observe.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.quiz.dao.QuestionDao;
import com.lanmenix.depression.quiz.dao.QuestionScoreDao;
import com.lanmenix.depression.quiz.dao.QuizDao;
import com.lanmenix.depression.quiz.dao.ResultDao;
import com.lanmenix.depression.quiz.dao.ScaleDao;
import com.lanmenix.depression.quiz.dao.ScaleScoresDao;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.Scale;
import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Quizzes, their scales, questions and results, and the answers and scores stored for them.
 * Writes run on one background thread in submission order; reads return the DAOs' LiveData.
 */
public class QuizRepository {
    private final QuizDao mQuizDao;
    private final ScaleDao mScaleDao;
    private final QuestionDao mQuestionDao;
    private final ResultDao mResultDao;
    private final QuestionScoreDao mQuestionScoreDao;
    private final ScaleScoresDao mScaleScoresDao;
    /**
     * Set once by getInstance and then shared by every caller for the rest of the process.
     */
    private static QuizRepository sInstance;

    /**
     * One worker thread means writes run in submission order and never in parallel, so an insert
     * queued before another is committed first.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private QuizRepository(final DiaryDatabase database) {
        mQuizDao = database.getQuizDao();
        mScaleDao = database.getScaleDao();
        mQuestionDao = database.getQuestionDao();
        mResultDao = database.getResultDao();
        mQuestionScoreDao = database.getQuestionScoreDao();
        mScaleScoresDao = database.getScaleScoresDao();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. Only the first
     * call's database is used; later calls return that instance and ignore their argument.
     */
    public static QuizRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (QuizRepository.class) {
                if (sInstance == null) {
                    sInstance = new QuizRepository(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<Quiz>> getQuizzes() {
        return mQuizDao.getAll();
    }

    public LiveData<List<QuizCompleted>> getQuizCompleted() {
        return mQuizDao.getAllCompleted();
    }

    public LiveData<Quiz> getSelectedQuizById(final String quizId) {
        return mQuizDao.getSelectedQuizLiveDataById(quizId);
    }

    /**
     * Queued, not run now: the method returns before the rows are written, and an exception from
     * the DAO is raised on the executor thread, not to the caller.
     */
    public void insertAllQuizzes(final List<Quiz> quizzes) {
        executor.execute(() -> {
            mQuizDao.insertAll(quizzes);
        });
    }

    public void insertAllScales(final List<Scale> scales) {
        executor.execute(() -> {
            mScaleDao.insertAll(scales);
        });
    }

    public void insertAllQuestions(final List<Question> questions) {
        executor.execute(() -> {
            mQuestionDao.insertAll(questions);
        });
    }

    public void insertAllResults(final List<Result> results) {
        executor.execute(() -> {
            mResultDao.insertAll(results);
        });
    }

    /**
     * The scaleIds are handed to the DAO as they are; the DAO's query decides which rows match.
     */
    public LiveData<List<Question>> getAllQuestionsForScales(final String[] scaleIds) {
        return mQuestionDao.getAllQuestionsForScales(scaleIds);
    }

    public LiveData<List<QuestionScore>> getAllQuestionScoresForScales(final String[] scaleIds) {
        return mQuestionScoreDao.getAllQuestionScoresForScales(scaleIds);
    }

    /**
     * Like every write here, it waits behind any earlier queued insert, such as
     * insertAllQuestions.
     */
    public void insertQuestionScore(final QuestionScore questionScore) {
        executor.execute(() -> {
            mQuestionScoreDao.insert(questionScore);
        });
    }

    /**
     * Results are matched on their id, which is the id of the scale they describe.
     */
    public LiveData<List<Result>> getAllResultsForScales(final String[] scaleIds) {
        return mResultDao.getAllResultsForScales(scaleIds);
    }

    public LiveData<List<ScaleScore>> getAllScaleScores(final String[] scaleIds) {
        return mScaleScoresDao.getAllScaleScores(scaleIds);
    }

    public void insertScaleScore(final ScaleScore scaleScore) {
        executor.execute(() -> {
            mScaleScoresDao.insert(scaleScore);
        });
    }

    public LiveData<QuizCompleted> getCompletedByQuizId(final String quizId) {
        return mQuizDao.getCompletedLiveDataById(quizId);
    }

    /**
     * Queued like the other writes, so it runs after any score insert submitted before it.
     */
    public void quizIsComplete(final QuizCompleted quizCompleted) {
        executor.execute(() -> {
            mQuizDao.insert(quizCompleted);
        });
    }

    /**
     * dateInMillis is passed through unchanged; the DAO query decides how it bounds the scores.
     */
    public LiveData<List<ScaleScore>> getPHQScaleScore(final String[] scaleIds, final long dateInMillis) {
        return mScaleScoresDao.getPHQScaleScore(scaleIds, dateInMillis);
    }

    public LiveData<List<Question>> getQuestionsForPHQ() {
        return mQuestionDao.getQuestionsForPHQ();
    }

    public LiveData<List<QuestionScore>> getAllScoresForScaleByDate(final String[] scaleIds, final long dateInMillis) {
        return mQuestionScoreDao.getAllScoresForScaleByDate(scaleIds, dateInMillis);
    }

    /**
     * startDate and endDate go to the DAO as given; this class checks neither their order nor
     * their range.
     */
    public LiveData<List<ScaleScore>> getPHQScoresForDates(final String[] scaleIds, final long startDate, final long endDate) {
        return mScaleScoresDao.getPHQScoresForDates(scaleIds, startDate, endDate);
    }
}
