/*
 * Holds the state of one questionnaire screen. It passes the question list, a scale's scores for a
 * given day and single score saves straight through to the repository. It also keeps a selected
 * date, which starts at the beginning of today, and a live count of answered questions. The count
 * holds -1 until loadPreviousAnsweredQuestionsCount or setAnsweredQuestionsCount stores a real
 * number, and addAnsweredQuestionsCount then raises it one answer at a time.
 */
package com.lanmenix.depression.quiz.phq;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.questionList.QuestionHolder;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.List;

public class PHQViewModel extends AndroidViewModel {
    private final QuizRepository mRepository;

    private final LiveData<List<Question>> mObservableQuestions;
    private final MutableLiveData<Long> mObservableDateInMillis = new MutableLiveData<>();
    private final MutableLiveData<Integer> mObservableAnsweredQuestionsCount;

    public PHQViewModel(final Application application) {
        super(application);

        mRepository = ((CBTAppLock) application).getQuizRepository();
        // The date is reduced to the start of the day, so the default is day-aligned like the
        // dates that are compared against stored scores.
        setPHQDateInMillis(DateTransform.getStartOfDayMillis(DateTransform.getCurrentDateInMillis()));

        mObservableQuestions = mRepository.getQuestionsForPHQ();
        mObservableAnsweredQuestionsCount = new MutableLiveData<>();
        // -1 means the count has not been worked out from the question holders yet.
        mObservableAnsweredQuestionsCount.setValue(-1);
    }

    LiveData<List<Question>> getQuestionsForQuiz() {
        return mObservableQuestions;
    }

    LiveData<List<QuestionScore>> getQuestionScores(String [] scale_id, long date_in_millis) {
        return mRepository.getAllScoresForScaleByDate(scale_id, date_in_millis);
    }

    public void setPHQDateInMillis(long date_in_millis) {
        mObservableDateInMillis.setValue(date_in_millis);
    }

    public LiveData<Long> getPHQDateInMillis() {
        return mObservableDateInMillis;
    }

    void saveQuestionAnswer(QuestionScore questionScore) {
        mRepository.insertQuestionScore(questionScore);
    }

    LiveData<Integer> getAnsweredQuestionsCount() {
        return mObservableAnsweredQuestionsCount;
    }

    public void setAnsweredQuestionsCount(int count) { mObservableAnsweredQuestionsCount.setValue(count); }

    void addAnsweredQuestionsCount() {
        // Does nothing while no value is held; otherwise adds one to whatever is stored.
        if (mObservableAnsweredQuestionsCount.getValue()!= null) mObservableAnsweredQuestionsCount.setValue(mObservableAnsweredQuestionsCount.getValue() + 1);
    }

    void loadPreviousAnsweredQuestionsCount(List <QuestionHolder> questionHolders) {
        int last_answered = countAnsweredQuestions(questionHolders);
        mObservableAnsweredQuestionsCount.setValue(last_answered);
    }

    public LiveData<Quiz> getSelectedQuizById(String quiz_id) {
        return mRepository.getSelectedQuizById(quiz_id);
    }

    /**
     * An answer of -1 counts as unanswered, as does a missing score; for scores {null, 2, -1, 0}
     * the result is 2.
     */
    private int countAnsweredQuestions(List <QuestionHolder> questionHolders) {
        int answered = 0;
        for (QuestionHolder q: questionHolders) {
           if (q.questionScore != null && q.questionScore.answer != -1) answered++;
        }
        return answered;
    }

    /**
     * Returns the index of the first holder with no score or an answer of -1. For answers {3, -1,
     * 2} that is 1. If every question is answered it returns the last index, size minus one, and
     * for an empty list it returns -1.
     */
    int getFirstUnansweredQuestion(List <QuestionHolder> questionHolders) {
        int position = -1;
        for (QuestionHolder q: questionHolders) {
            position++;
            if (q.questionScore == null || q.questionScore.answer == -1) break;
        }
        return position;
    }
}
