// Stand-in for ExoPlayer 2's MediaSessionConnector (media3 has none outside media3-session): it
// passes the session's play, pause and stop to the media3 player and shows the current item as
// the session's metadata.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public class MediaSessionConnector {
    private final MediaSessionCompat mMediaSession;
    private TimelineQueueNavigator mQueueNavigator;

    public MediaSessionConnector(final MediaSessionCompat mediaSession) {
        mMediaSession = mediaSession;
    }

    public void setQueueNavigator(final TimelineQueueNavigator queueNavigator) {
        mQueueNavigator = queueNavigator;
    }

    /**
     * A null player detaches the session. The playback preparer of ExoPlayer 2 is not used.
     */
    public void setPlayer(final Player player, final Object playbackPreparer) {
        if (player == null) {
            mMediaSession.setCallback(null);
            return;
        }
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                player.play();
            }

            @Override
            public void onPause() {
                player.pause();
            }

            @Override
            public void onStop() {
                player.stop();
            }
        });
        if (mQueueNavigator != null) {
            final MediaDescriptionCompat description = mQueueNavigator.getMediaDescription(player, 0);
            mMediaSession.setMetadata(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                    .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle())
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap())
                    .build());
        }
    }
}
