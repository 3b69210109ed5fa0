package com.lanmenix.depression.history.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.calendar.CalendarHolder;
import com.lanmenix.depression.calendar.CalendarViewModel;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.Calendar;
import java.util.List;

/**
 * Month grids of the diary: each day's cell counts the entries saved on that day, so days with
 * entries are marked.
 */
public class HistoryCalendarViewModel extends CalendarViewModel {
    private final DiaryEntryRepository mDiaryEntryRepository;

    public HistoryCalendarViewModel(@NonNull Application application) {
        super(application);
        mDiaryEntryRepository = ((CBTAppLock) application).getDiaryEntryRepository();
    }

    /**
     * The cells of the month that starts at startOfMonth, with the number of entries of each day.
     */
    public LiveData<List<CalendarHolder>> getAllEntryDates(final long startOfMonth) {
        final Calendar endOfMonth = Calendar.getInstance();
        endOfMonth.setTimeInMillis(startOfMonth);
        endOfMonth.add(Calendar.MONTH, 1);
        return Transformations.map(
                mDiaryEntryRepository.getAllEntryDates(startOfMonth, endOfMonth.getTimeInMillis() - 1),
                dates -> createCalendarHolders(startOfMonth, dates, date -> date, (count, date) -> count + 1));
    }
}
