/*
 * Supplies the quiz list screen with live quiz and quiz-completion lists, and fills the quiz
 * tables. The repository comes from the application, which must be a CBTAppLock. Both LiveData
 * streams are requested once in the constructor, so every caller observes the same instances. Each
 * load method first fills derived fields on the incoming model objects in place, then hands the
 * whole list to one bulk repository insert.
 */
package com.lanmenix.depression.quiz.quizlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.Scale;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizListViewModel extends AndroidViewModel {
    private final LiveData<List<Quiz>> mObservableQuizzes;
    private final LiveData<List<QuizCompleted>> mObservableQuizCompleted;
    private final QuizRepository mRepository;

    public QuizListViewModel(Application application) {
        super(application);
        mRepository = ((CBTAppLock)application).getQuizRepository();
        // These streams are fetched once here rather than on each getter call, so a view model
        // kept across a configuration change reuses them.
        mObservableQuizzes = mRepository.getQuizzes();
        mObservableQuizCompleted = mRepository.getQuizCompleted();
    }

    LiveData<List<Quiz>> getAllQuizzes(){
        return mObservableQuizzes;
    }

    public LiveData<Quiz> getSelectedQuizById(final String quiz_id){
        return mRepository.getSelectedQuizById(quiz_id);
    }

    void loadQuizList(final List<Quiz> quizzes){
        List<Quiz> manipulatedList = new ArrayList<>();
        for (Quiz q : quizzes){
            // scale_ids is derived from the scales text through
            // Utilities.createArrayFromStringList, and the caller's Quiz objects are changed, not
            // copies.
            q.scale_ids = Utilities.createArrayFromStringList(q.scales);
            manipulatedList.add(q);
        }
        mRepository.insertAllQuizzes(manipulatedList);
    }

    void loadScales(final List<Scale> scales){
        List<Scale> list = new ArrayList<>();
        for (Scale s: scales){
            s.question_ids = Utilities.createArrayFromStringList(s.questions);
            list.add(s);
        }
        mRepository.insertAllScales(list);
    }

    void loadQuestions(List<Question> questions){
        List<Question> list = new ArrayList<>();
        for (Question q : questions){
            // Each question gets a value from 0 to 19999 from a new Random instance.
            q.random_id = new Random().nextInt(20000);
            list.add(q);
        }
        mRepository.insertAllQuestions(list);
    }

    void loadAllResults(final List<Result> results){
        // This is a shallow copy, so the repository gets its own list holding the same Result
        // objects.
        List<Result> list = new ArrayList<>(results);
        mRepository.insertAllResults(list);
    }

    LiveData<List<QuizCompleted>> getAllQuizCompleted(){
        return mObservableQuizCompleted;
    }
}
