package com.lanmenix.depression;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for work that must stay off the main thread. diskIO runs its tasks one at a time,
 * in order; the first-run filling of the database goes there.
 */
public class AppExecutors {
    private final Executor mDiskIO;

    public AppExecutors() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
