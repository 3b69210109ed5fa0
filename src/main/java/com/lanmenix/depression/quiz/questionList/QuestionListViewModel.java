/*
 * Holds the live question and score lists for one set of scale ids, fetched once from
 * QuizRepository at construction, plus a counter of answered questions that the UI observes.
 * loadPreviousAnsweredQuestionsCount seeds the counter from the current holders, and
 * addAnsweredQuestionsCount then raises it by one per call. The Factory supplies the repository
 * taken from the application.
 */
package com.lanmenix.depression.quiz.questionList;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;

import java.util.List;

public class QuestionListViewModel extends AndroidViewModel {
    private final QuizRepository mRepository;

    private final LiveData<List<Question>> mObservableQuestions;
    private final LiveData<List<QuestionScore>> mObservableQuestionScores;
    private MutableLiveData<Integer> mObservableAnsweredQuestionsCount;

    private QuestionListViewModel(final Application application, final QuizRepository quizRepository,
                                  final String[] scaleIds) {
        super(application);
        mRepository = quizRepository;

        mObservableQuestions = quizRepository.getAllQuestionsForScales(scaleIds);
        mObservableQuestionScores = quizRepository.getAllQuestionScoresForScales(scaleIds);
        mObservableAnsweredQuestionsCount = new MutableLiveData<>();
        // The count stays -1 until loadPreviousAnsweredQuestionsCount replaces it; setValue here
        // and in the other counter methods must run on the main thread.
        mObservableAnsweredQuestionsCount.setValue(-1);
    }

    LiveData<List<Question>> getQuestionsForQuiz() { return mObservableQuestions; }
    LiveData<List<QuestionScore>> getQuestionScores() { return mObservableQuestionScores; }
    /* package */ void saveQuestionAnswer(final QuestionScore questionScore) { mRepository.insertQuestionScore(questionScore); }

    LiveData<Integer> getAnsweredQuestionsCount() { return mObservableAnsweredQuestionsCount; }

    void addAnsweredQuestionsCount() {
        if (mObservableAnsweredQuestionsCount.getValue() != null) {
            mObservableAnsweredQuestionsCount.setValue(mObservableAnsweredQuestionsCount.getValue() + 1);
        }
    }

    void loadPreviousAnsweredQuestionsCount(final List<QuestionHolder> questionHolders) {
        int count = countAnsweredQuestions(questionHolders);
        mObservableAnsweredQuestionsCount.setValue(count);
    }

    /**
     * Example: holders with answers 0 and -1, plus one with no score, give a count of 1; an empty
     * list gives 0.
     */
    int countAnsweredQuestions(final List<QuestionHolder> questionHolders) {
        int count = 0;
        for (QuestionHolder questionHolder : questionHolders) {
            if (questionHolder.questionScore != null && questionHolder.questionScore.answer != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the index of the first holder with no score or an answer of -1. The index is not
     * reset after the loop, so if every holder is answered it is the last index, and an empty list
     * gives -1. For example, answers 1, 3, -1 give 2, and answers 1, 3 give 1.
     */
    public int getFirstUnansweredQuestion(List<QuestionHolder> questionHolders) {

        int position = -1;
        for(QuestionHolder questionHolder: questionHolders) {
            position++;
            if (questionHolder.questionScore == null || questionHolder.questionScore.answer == -1) {
                break;
            }
        }
        return position;
    }

    /**
    * Factory that passes the scale ids and the quiz repository into the ViewModel.
    */
    public static class Factory implements ViewModelProvider.Factory {
        private final QuizRepository mRepository;
        private final Application mApplication;
        private final String[] mScaleIds;

        public Factory(@NonNull Application application, final String[] scaleIds) {
            mApplication = application;
            mScaleIds = scaleIds;
            // The application must be a CBTAppLock or this cast throws ClassCastException.
            mRepository = ((CBTAppLock) application).getQuizRepository();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds a QuestionListViewModel whatever modelClass is requested, so the unchecked
            // cast only holds when that class is asked for.
            return (T) new QuestionListViewModel(mApplication, mRepository, mScaleIds);
        }
    }
}
