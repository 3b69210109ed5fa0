package com.lanmenix.depression.audios.download;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;

import java.util.List;

/**
 * Runs the audio downloads requested by the audio lists, with a progress notification while they
 * run.
 */
public class AudioDownloadService extends DownloadService {

    public AudioDownloadService() {
        super(Constants.DOWNLOAD_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                Constants.DOWNLOAD_CHANNEL_ID, R.string.download_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return DownloadUtil.getDownloadManager(this);
    }

    /**
     * No scheduler: downloads waiting for the network resume when the app next starts the service.
     */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(final List<Download> downloads, final int notMetRequirements) {
        return new DownloadNotificationHelper(this, Constants.DOWNLOAD_CHANNEL_ID)
                .buildProgressNotification(this, R.drawable.ic_download, null, null, downloads, notMetRequirements);
    }
}
