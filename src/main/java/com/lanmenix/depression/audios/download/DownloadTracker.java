/*
 * Keeps a snapshot of the download index, read once in the constructor and keyed by request URI.
 * isDownloaded and getDownloadRequest answer from this map, so one instance does not see downloads
 * added or removed after it was built.
 */
package com.lanmenix.depression.audios.download;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import java.io.IOException;
import java.util.HashMap;

public class DownloadTracker {
    private static final String TAG = "DownloadTracker";

    private final HashMap<Uri, Download> downloads;
    private final DownloadIndex downloadIndex;

    public DownloadTracker(DownloadManager downloadManager) {
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        loadDownloads();
    }

    public boolean isDownloaded(MediaItem mediaItem) {
        // The media id must be the download's URI string. Any entry not in STATE_FAILED counts, so
        // queued or in-progress downloads also report true.
        Download download = downloads.get(Uri.parse(mediaItem.mediaId));
        return download != null && download.state != Download.STATE_FAILED;
    }

    private void loadDownloads() {
        // try-with-resources closes the cursor; on IOException the map keeps whatever rows were
        // read before the failure.
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                // A later row with the same URI replaces an earlier one.
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        // Same rule as isDownloaded: null when the URI is absent or its download failed.
        return download != null && download.state != Download.STATE_FAILED ? download.request : null;
    }
}
