// Stand-in for ExoPlayer 2's SimpleExoPlayer: a media3 ExoPlayer under the old name, with the two
// old-style calls the audio service makes. media3 does the work.
package com.google.android.exoplayer2;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer extends ForwardingPlayer implements Player {

    SimpleExoPlayer(final ExoPlayer player) {
        super(player);
    }

    public void prepare(final MediaSource mediaSource) {
        ((ExoPlayer) getWrappedPlayer()).setMediaSource(mediaSource.mMediaSource);
        prepare();
    }

    /**
     * With reset, the media is also cleared.
     */
    public void stop(final boolean reset) {
        stop();
        if (reset) {
            clearMediaItems();
        }
    }
}
