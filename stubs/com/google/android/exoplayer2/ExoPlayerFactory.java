// Stand-in for ExoPlayer 2's ExoPlayerFactory: builds a media3 ExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * media3's builder picks its own default track selector.
     */
    public static SimpleExoPlayer newSimpleInstance(final Context context, final DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(new ExoPlayer.Builder(context).build());
    }
}
