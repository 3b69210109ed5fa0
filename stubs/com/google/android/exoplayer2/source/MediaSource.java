// Stand-in for ExoPlayer 2's MediaSource: holds the media3 MediaSource that does the work.
package com.google.android.exoplayer2.source;

public class MediaSource {
    public final androidx.media3.exoplayer.source.MediaSource mMediaSource;

    MediaSource(final androidx.media3.exoplayer.source.MediaSource mediaSource) {
        mMediaSource = mediaSource;
    }
}
