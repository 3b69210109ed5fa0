package com.lanmenix.depression.summary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.SummaryRepository;
import com.lanmenix.depression.utilities.DateTransform;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The daily summaries: the list of a date range (all of them for 0 to 0), adding a day, saving
 * and deleting one, and the summaries of a month for the calendar and the graph.
 */
public class SummaryViewModel extends AndroidViewModel {
    private final SummaryRepository mRepository;
    private final MutableLiveData<long[]> mRange = new MutableLiveData<>();
    private final LiveData<List<Summary>> mSummaries;
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public SummaryViewModel(@NonNull Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getSummaryRepository();
        mSummaries = Transformations.switchMap(mRange, range -> range[0] == 0 && range[1] == 0
                ? mRepository.getAllSummaries()
                : mRepository.getSummariesForDates(range[0], range[1]));
    }

    /**
     * Shows the summaries from start to end, both included; 0 and 0 show all of them.
     */
    public void setRange(final long start, final long end) {
        mRange.setValue(new long[]{start, end});
    }

    public LiveData<List<Summary>> getSummaries() {
        return mSummaries;
    }

    public LiveData<List<Summary>> getSummariesForDates(final long start, final long end) {
        return mRepository.getSummariesForDates(start, end);
    }

    /**
     * Adds an empty summary for the day that holds dateInMillis, unless that day has one already.
     * The day's key is its date, so there is one summary a day.
     */
    public void addSummaryDate(final long dateInMillis) {
        final Summary summary = new Summary();
        summary.dateId = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateInMillis);
        summary.date_in_millis = DateTransform.getStartOfDay(dateInMillis);
        summary.pleased_text = "";
        summary.improve_text = "";
        summary.user_created = true;
        mExecutor.execute(() -> {
            for (Summary stored : mRepository.getSummaryList()) {
                if (summary.dateId.equals(stored.dateId)) {
                    return;
                }
            }
            mRepository.insert(summary);
        });
    }

    public void updateSummary(final Summary summary) {
        mRepository.updateSummary(summary);
    }

    public void deleteSummary(final Summary summary) {
        mRepository.delete(summary);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mExecutor instanceof ExecutorService) {
            ((ExecutorService) mExecutor).shutdown();
        }
    }
}
