// Stand-in for ExoPlayer 2's ExtractorMediaSource: its factory makes a media3 progressive source.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public final class ExtractorMediaSource {

    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory mFactory;

        public Factory(final DataSource.Factory dataSourceFactory) {
            mFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        /**
         * Gives a wrapped media3 ProgressiveMediaSource; ExoPlayer 2 returns an
         * ExtractorMediaSource.
         */
        public MediaSource createMediaSource(final Uri uri) {
            return new MediaSource(mFactory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
