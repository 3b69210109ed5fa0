/*
 * Exposes the Points table to UI code through a repository taken from the application. It turns
 * each savePoints call into a per-day running total on one background thread, which reads that
 * day's row, adds the points and writes the row back.
 */
package com.lanmenix.depression.points;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.PointsRepository;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PointsViewModel extends AndroidViewModel {
    private final LiveData<List<Points>> mObservablePoints;
    private final PointsRepository mRepository;
    /**
     * Static and single-threaded, so tasks from every instance run one at a time in submission
     * order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public PointsViewModel(@NonNull Application application) {
        super(application);
        // The application must be a CBTAppLock, or this cast throws ClassCastException.
        mRepository = ((CBTAppLock) application).getPointsRepository();
        mObservablePoints = mRepository.getPoints();

    }
    public void insertPoints(final Points points){
        mRepository.insert(points);
    }

    @Nullable
    LiveData<List<Points>> getAllPoints() {
        return mObservablePoints;
    }

    private void updatePoints(final int numPoints, final long dateInMillis){
        executor.execute(() -> {
            // The key uses the default locale and time zone, so two times on the same local day
            // give the same key.
            String dateKey = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateInMillis);
            Points point = mRepository.getPointsForDate(dateKey);
            if(point != null){
                // Adds to the stored total, so 10 stored plus 5 gives 15; date keeps the time
                // saved first that day.
                point.activityPoints = point.activityPoints + numPoints;
                mRepository.insertNow(point);
            } else{
                Points newPoint = new Points();
                newPoint.activityPoints = numPoints;
                newPoint.dateId = dateKey;
                newPoint.date = dateInMillis;
                mRepository.insertNow(newPoint);
            }
        });
    };
    public void savePoints(final int numPoints, final long dateInMillis) {
        updatePoints(numPoints, dateInMillis);
    }
}
