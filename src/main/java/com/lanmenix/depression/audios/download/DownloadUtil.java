package com.lanmenix.depression.audios.download;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The one download cache, download index and download manager of the app. The download service
 * writes the cache and the player reads it.
 */
public final class DownloadUtil {
    private static DatabaseProvider sDatabaseProvider;
    private static Cache sCache;
    private static DownloadManager sDownloadManager;

    private DownloadUtil() {
    }

    private static synchronized DatabaseProvider getDatabaseProvider(final Context context) {
        if (sDatabaseProvider == null) {
            sDatabaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return sDatabaseProvider;
    }

    public static synchronized Cache getCache(final Context context) {
        if (sCache == null) {
            final File downloadDirectory = new File(context.getApplicationContext().getFilesDir(), "downloads");
            sCache = new SimpleCache(downloadDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return sCache;
    }

    public static synchronized DownloadManager getDownloadManager(final Context context) {
        if (sDownloadManager == null) {
            sDownloadManager = new DownloadManager(context.getApplicationContext(), getDatabaseProvider(context),
                    getCache(context), new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2));
        }
        return sDownloadManager;
    }

    /**
     * A new tracker each time: a tracker reads the download index once, so a fresh one also sees
     * the downloads requested since the last call.
     */
    public static DownloadTracker getDownloadTracker(final Context context) {
        return new DownloadTracker(getDownloadManager(context));
    }
}
