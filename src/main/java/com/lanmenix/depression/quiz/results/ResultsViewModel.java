/*
 * Holds result and scale score streams for a fixed set of scale ids, and turns answered questions
 * into stored scale scores. The Factory takes the repository from the application and passes the
 * ids to the private constructor, which requests both streams once. The save methods group
 * question scores by scale id, sum them and insert a ScaleScore per scale through the repository.
 * The other methods pass queries and completion updates straight to the repository.
 */
package com.lanmenix.depression.quiz.results;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.QuizCompleted;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResultsViewModel extends AndroidViewModel {
    private final QuizRepository mRepository;
    private final LiveData<List<Result>> mObservableResults;
    private final LiveData<List<ScaleScore>> mObservableScaleScores;


    /**
     * The constructor is private, so instances come only from Factory.
     */
    private ResultsViewModel(final Application application,
                             final QuizRepository repository,
                             final String[] scaleIds) {
        super(application);
        mRepository = repository;
        mObservableResults = repository.getAllResultsForScales(scaleIds);
        mObservableScaleScores = repository.getAllScaleScores(scaleIds);
    }

    public LiveData<List<Result>> getResults(){
        return mObservableResults;
    }

    /**
     * Unlike getResults, this queries the repository afresh with the ids given here rather than
     * the constructor's ids.
     */
    public LiveData<List<Result>> getResultsForEmail(final String[] scaleIds){
       return mRepository.getAllResultsForScales(scaleIds);
    }
    LiveData<List<ScaleScore>> getScaleScores(){
        return mObservableScaleScores;
    }

    public LiveData<List<ScaleScore>> getScaleScoresForEmail(final String[] scaleIds){
        return mRepository.getAllScaleScores(scaleIds);
    }

    /**
     * Scores are summed per scale after reverse-keying: an item with keyed false counts as 4 minus
     * its score. For example, a keyed 3 and an unkeyed 1 on one scale total 3 + 3 = 6.
     */
    public boolean saveScaleScores(final List<QuestionScore> questionScores){
        Map<String, Integer> scaleIdMap = new HashMap<>();

        for (QuestionScore score : questionScores){
            Integer storedScore = scaleIdMap.get(score.s_id);
            int scoreToAdd = score.score;
            if (!score.keyed) {
                scoreToAdd = 4 - score.score;
            }

            if (storedScore == null){
                scaleIdMap.put(score.s_id, scoreToAdd);
            } else {
                scaleIdMap.put(score.s_id, storedScore+scoreToAdd);
            }
        }

        // All scores from one call share the current time. The day text built from that time is
        // appended to the scale id to form the ScaleScore id.
        long time = Calendar.getInstance().getTimeInMillis();
        String formattedDate = DateFormat.format("MMMM d, yyyy", time).toString();
        Set<String> scaleIdList = scaleIdMap.keySet();
        for(String scaleId : scaleIdList) {
            int size = scaleIdMap.size();
            for (int i =0; i<size; i ++) {
                ScaleScore scaleScore = new ScaleScore();
                scaleScore.id = scaleId+formattedDate; //should ensure it is not added twice
                scaleScore.date_id = formattedDate;
                scaleScore.date_in_millis = time;
                scaleScore.scale_id = scaleId;
                scaleScore.score = scaleIdMap.get(scaleId);
                saveToScaleScore(scaleScore);
            }
        }
        // The result is false only when questionScores is empty, since every question puts its
        // scale id into the map.
        return scaleIdMap.size() > 0;
    }

    /**
     * This sums raw scores with no reverse-keying, and it marks every saved score suicidal if any
     * single question is flagged.
     */
    public boolean savePHQScaleScores(final List<QuestionScore> questionScores, final long date_in_millis){
        Map<String, Integer> scaleIdMap = new HashMap<>();
        boolean suicidal = false;
        for (QuestionScore score : questionScores){
            Integer storedScore = scaleIdMap.get(score.s_id);
            int scoreToAdd = score.score;

            if (storedScore == null){
                scaleIdMap.put(score.s_id, scoreToAdd);
            } else {
                scaleIdMap.put(score.s_id, storedScore+scoreToAdd);
            }

            if (score.suicidal)
                suicidal = true;
        }

        // The caller's date_in_millis is used instead of the current time, both for the day text
        // and for the stored millis.
        String formattedDate = DateFormat.format("MMMM d, yyyy", date_in_millis).toString();
        Set<String> scaleIdList = scaleIdMap.keySet();
        for(String scaleId : scaleIdList) {
            int size = scaleIdMap.size();
            for (int i =0; i<size; i ++) {
                ScaleScore scaleScore = new ScaleScore();
                scaleScore.id = scaleId+formattedDate; //should ensure it is not added twice
                scaleScore.date_id = formattedDate;
                scaleScore.date_in_millis = date_in_millis;
                scaleScore.scale_id = scaleId;
                scaleScore.score = scaleIdMap.get(scaleId);
                scaleScore.suicidal = suicidal;
                saveToScaleScore(scaleScore);
            }
        }
        return scaleIdMap.size() > 0;
    }

    private void saveToScaleScore(final ScaleScore scaleScore){
        mRepository.insertScaleScore(scaleScore);
    }

    LiveData<QuizCompleted> getCompletedByQuizId(final String quizId){
        return mRepository.getCompletedByQuizId(quizId);
    }

    public void setQuizCompleted(QuizCompleted quizCompleted){
        mRepository.quizIsComplete(quizCompleted);
    }

    public LiveData<List<ScaleScore>> getPHQScaleScore(final String[] scaleIds, final long date_in_millis){
        return mRepository.getPHQScaleScore(scaleIds, date_in_millis);
    }

    /**
     * The view model is built with the repository taken from the application, which must be a
     * CBTAppLock for the cast to succeed.
     */
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application mApplication;
        private final String[] mScaleIds;
        private final QuizRepository mRepository;

        public Factory(@NonNull Application application,
                       final String[] scaleIds) {
            mApplication = application;
            mScaleIds = scaleIds;
            mRepository = ((CBTAppLock)application).getQuizRepository();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // This returns a ResultsViewModel whatever class is requested, so callers must ask for
            // ResultsViewModel.
            return (T) new ResultsViewModel(mApplication, mRepository, mScaleIds);
        }
    }
}
