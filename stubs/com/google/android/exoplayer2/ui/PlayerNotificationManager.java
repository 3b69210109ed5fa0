// Stand-in for ExoPlayer 2's PlayerNotificationManager: media3's PlayerNotificationManager does
// the work; this keeps the old factory method and the old adapter and listener shapes.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {
    private final androidx.media3.ui.PlayerNotificationManager mManager;
    private NotificationListener mListener;
    private Player mPlayer;
    private boolean mStarted;

    private PlayerNotificationManager(final Context context, final String channelId, final int channelName,
                                      final int notificationId, final MediaDescriptionAdapter adapter) {
        mManager = new androidx.media3.ui.PlayerNotificationManager.Builder(context, notificationId, channelId)
                .setChannelNameResourceId(channelName)
                .setMediaDescriptionAdapter(new androidx.media3.ui.PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(final androidx.media3.common.Player player) {
                        return adapter.getCurrentContentTitle(mPlayer);
                    }

                    @Override
                    public PendingIntent createCurrentContentIntent(final androidx.media3.common.Player player) {
                        return adapter.createCurrentContentIntent(mPlayer);
                    }

                    @Override
                    public CharSequence getCurrentContentText(final androidx.media3.common.Player player) {
                        return adapter.getCurrentContentText(mPlayer);
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(final androidx.media3.common.Player player,
                                                      final androidx.media3.ui.PlayerNotificationManager.BitmapCallback callback) {
                        // The adapter gets a null callback and media3's callback is never used, so
                        // an icon that is loaded later can never be delivered. ExoPlayer 2 passed
                        // a callback that the adapter could call once a late icon was ready.
                        return adapter.getCurrentLargeIcon(mPlayer, null);
                    }
                })
                .setNotificationListener(new androidx.media3.ui.PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(final int id, final Notification notification, final boolean ongoing) {
                        // ExoPlayer 2 reported only the first posting.
                        if (!mStarted && mListener != null) {
                            mStarted = true;
                            mListener.onNotificationStarted(id, notification);
                        }
                    }

                    @Override
                    public void onNotificationCancelled(final int id, final boolean dismissedByUser) {
                        mStarted = false;
                        if (mListener != null) {
                            mListener.onNotificationCancelled(id);
                        }
                    }
                })
                .build();
    }

    public static PlayerNotificationManager createWithNotificationChannel(final Context context, final String channelId,
                                                                          final int channelName, final int notificationId,
                                                                          final MediaDescriptionAdapter adapter) {
        return new PlayerNotificationManager(context, channelId, channelName, notificationId, adapter);
    }

    public void setNotificationListener(final NotificationListener listener) {
        mListener = listener;
    }

    public void setPlayer(final Player player) {
        mPlayer = player;
        mManager.setPlayer(player);
    }

    public void setMediaSessionToken(final MediaSessionCompat.Token token) {
        mManager.setMediaSessionToken(token);
    }

    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        String getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    /**
     * Not handed out: the audio service returns its icon at once.
     */
    public static final class BitmapCallback {
        private BitmapCallback() {
        }
    }

    public interface NotificationListener {
        void onNotificationStarted(int notificationId, Notification notification);

        void onNotificationCancelled(int notificationId);
    }
}
