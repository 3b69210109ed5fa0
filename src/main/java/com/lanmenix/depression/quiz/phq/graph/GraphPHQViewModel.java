/*
 * Activity-wide link between the month header and the graph. It holds the selected month as an
 * observable Calendar and passes score queries for a time range straight to the repository.
 */
package com.lanmenix.depression.quiz.phq.graph;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.Calendar;
import java.util.List;

public class GraphPHQViewModel extends AndroidViewModel {

    private final QuizRepository mRepository;
    private final MutableLiveData<Calendar> mObservableGraphCalendarDate = new MutableLiveData<>();

    public GraphPHQViewModel(final Application application) {
        super(application);

        mRepository = ((CBTAppLock) application).getQuizRepository();
    }

    /**
     * The value is a Calendar, not milliseconds, and observers receive the object that is passed
     * in.
     */
    void setGraphCalendarDate(Calendar date_in_millis) {
        mObservableGraphCalendarDate.setValue(date_in_millis);
    }

    LiveData<Calendar> getGraphCalendarDate() {
        return mObservableGraphCalendarDate;
    }

    /**
     * The bounds reach the repository unchanged; the graph fragment passes the first and last
     * millisecond of a month.
     */
    LiveData<List<ScaleScore>> getPHQScoresForDates(String[] scale_ids, long lowerLimitInMillis, long upperLimitInMillis) {
        return mRepository.getPHQScoresForDates(scale_ids, lowerLimitInMillis, upperLimitInMillis);
    }
}
