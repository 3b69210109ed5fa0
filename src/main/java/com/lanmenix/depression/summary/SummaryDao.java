/*
 * Contract for storing and reading Summary rows: insert, delete, update, full lists newest first,
 * and ranges by date_in_millis, mostly returned as LiveData.
 */
package com.lanmenix.depression.summary;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SummaryDao {
    void insert(Summary summary);

    void delete(Summary summary);

    void updateSummary(Summary summary);

    LiveData<List<Summary>> getAllSummaries();

    List<Summary> getSummaryList();

    LiveData<List<Long>> getAllEntryDates(long startDateInMillis, long endDateInMillis);

    LiveData<List<Summary>> getSummariesForDates(
            long startDateInMillis, long endDateInMillis);
}
