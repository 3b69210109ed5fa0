/*
 * Plays one audio item at a time with ExoPlayer and shows it in a media notification and a media
 * session. Each start intent carries the item's title, summary, url, icon index and a downloaded
 * flag. onStartCommand copies these into an Info object and calls setUpPlayerService, which
 * releases any earlier player and builds a new one. Downloaded items are read through the download
 * cache, and other items are read straight from the url. The notification listener moves the
 * service into the foreground when the notification is posted and stops the service when it is
 * cancelled. Setup and cancellation each send a local "service_started" broadcast carrying a
 * "start" flag.
 */
package com.lanmenix.depression.audios;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanmenix.depression.R;
import com.lanmenix.depression.audios.download.DownloadUtil;
import com.lanmenix.depression.info.Info;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class AudioPlayerService extends Service {

    private SimpleExoPlayer mPlayer;
    /**
     * Set to this in onCreate, and used as the Context for data sources, the notification and
     * broadcasts.
     */
    private AudioPlayerService mContext;
    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private String mTitle;
    /**
     * Drawable ids from the start intent, which may be null; audio.bitmap_id indexes into this
     * array.
     */
    private int[] resourceIds;
    private final IBinder mBinder = new LocalBinder();
    /**
     * The current item, filled in by onStartCommand; setUpPlayerService and the notification
     * adapter read it, so it must be set before setup runs.
     */
    private Info audio;

    public AudioPlayerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    protected void setUpPlayerService() {

        // An earlier player is torn down first, so that a new start intent replaces the playing
        // item instead of adding a second player. The notification listener is detached before
        // release, because detaching the player from the notification manager cancels its
        // notification. Without this, onNotificationCancelled would stop the service and broadcast
        // start=false while the new item is being set up.
        if (getPlayerInstance() != null) {
            if (playerNotificationManager != null) {
                playerNotificationManager.setNotificationListener(null);
            }
            releasePlayer();
        }

        mPlayer = ExoPlayerFactory.newSimpleInstance(getApplication(),
                new DefaultTrackSelector());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory( mContext,
                Util.getUserAgent( mContext, mContext.getString(R.string.app_name)));

        MediaSource mediaSource;
        // Downloaded items read from DownloadUtil's cache, with dataSourceFactory as the upstream
        // source. FLAG_IGNORE_CACHE_ON_ERROR makes a request bypass the cache after a cache read
        // error instead of failing.
        if (audio.previouslyDownloaded) {
            CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(DownloadUtil.getCache(mContext),
                    dataSourceFactory, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            mediaSource = new ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(audio.url));
        } else {
            mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audio.url));
        }


        mPlayer.prepare(mediaSource);
        // Playback starts as soon as enough media is buffered, without a separate play call.
        mPlayer.setPlayWhenReady(true);

        // Uses channel "playback_channel" with notification id 1. The adapter reads the audio
        // fields each time the notification is built, so the text follows the current item.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(mContext,
                "playback_channel", R.string.playback_channel_name, 1, new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public String getCurrentContentTitle(Player player) {
                        return audio.title;
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                        // Tapping the notification opens the app's launch activity. Request code 0
                        // with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
                        // extras.
                        return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }

                    @Nullable
                    @Override
                    public String getCurrentContentText(Player player) {
                        return audio.summary;
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {

                        // Returns the bitmap synchronously, so the callback is never used.
                        Bitmap icon = getBitmap(getApplication(), audio.bitmap_id, resourceIds);

                        return icon;
                    }
                });

        playerNotificationManager.setNotificationListener(new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationStarted(int notificationId, Notification notification) {
                // The notification id and object from the manager are handed to startForeground,
                // so the service runs as a foreground service while the notification shows.
                startForeground(notificationId, notification);
            }

            @Override
            public void onNotificationCancelled(int notificationId) {
                // Cancelling the notification ends the service: it leaves the foreground, stops
                // itself and tells listeners that playback stopped.
                stopForeground(true);
                stopSelf();
                notifyFragment(false);
            }
        });
        playerNotificationManager.setPlayer(mPlayer);
        mediaSession = new MediaSessionCompat(getApplication(), "audio");
        mediaSession.setActive(true);
        // Giving the session token to the notification makes it show media-style controls linked
        // to this session.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                // Every window index gets the same description, since the player is prepared with
                // a single source.
                return getMediaDescrip(getApplication(), audio, resourceIds);

            }
        });
        mediaSessionConnector.setPlayer(mPlayer, null);

        setPlayer(mPlayer);
        notifyFragment(true);

    }

    /**
     * Sends a local broadcast, so only receivers in this process get it. The "start" extra is true
     * after setup and false after the notification is cancelled.
     */
    private void notifyFragment(boolean start) {
        Intent intent = new Intent("service_started");
        Bundle bundle = new Bundle();
        bundle.putBoolean("start",start);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Puts the icon in the extras under both the album-art key and the display-icon key, and also
     * sets it as the description's icon. The media id comes from audio.id.
     */
    public MediaDescriptionCompat getMediaDescrip(final Context context, final Info audio, final int[] resourceIds) {
        final Bundle bundle = new Bundle();

        Bitmap icon = getBitmap(context, audio.bitmap_id, resourceIds);

        bundle.putParcelable(MediaMetadata.METADATA_KEY_ALBUM_ART, icon);
        bundle.putParcelable(MediaMetadata.METADATA_KEY_DISPLAY_ICON, icon);

        MediaDescription mediaDescription = new MediaDescription.Builder()
                .setMediaId(audio.id)
                .setIconBitmap(icon)
                .setTitle(audio.title)
                .setDescription(audio.description)
                .setExtras(bundle)
                .build();

        return MediaDescriptionCompat.fromMediaDescription(mediaDescription);
    }


    /**
     * When resourceIds is present, bitmap_id must be a valid index from 0 to length-1. For
     * example, the default of -1 used when the extra is missing would throw on a non-null array.
     * Without resourceIds, the fixed drawable is used. The cast requires each drawable to be a
     * BitmapDrawable.
     */
    public Bitmap getBitmap(final Context context, final int bitmap_id, final int[] resourceIds) {
        Bitmap bitmap;
        if (resourceIds != null) {
            bitmap = ((BitmapDrawable)context.getResources().getDrawable(resourceIds[bitmap_id])).getBitmap();
        } else {
            bitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.excelicon)).getBitmap();
        }
        return bitmap;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a restart caused by START_STICKY, the intent can be null; in that case nothing is
        // set up.
        if (intent != null) {
            audio = new Info();
            audio.title = intent.getStringExtra("title");
            audio.summary = intent.getStringExtra("summary");
            audio.url = intent.getStringExtra("url");
            audio.bitmap_id = intent.getIntExtra("bitmap_id", -1);
            audio.previouslyDownloaded = intent.getBooleanExtra("previously_downloaded", false);
            resourceIds = intent.getIntArrayExtra("resourceIds");

            setUpPlayerService();
        }

        // START_STICKY asks the system to recreate the service after it is killed, without
        // redelivering the last intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Bound clients in the same process get the service object itself and call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            // Return this instance of AudioPlayerService so clients can call public methods
            return AudioPlayerService.this;
        }

    }
    private void setPlayer(SimpleExoPlayer player) {
        this.mPlayer = player;

    }

    /**
     * Returns null before the first setup and after releasePlayer.
     */
    protected SimpleExoPlayer getPlayerInstance() {
        return mPlayer;
    }

    //Must remove all listeners from all objects.
    public void releasePlayer() {
        // Does nothing when there is no player. Otherwise it leaves the foreground, releases the
        // session, detaches the connector and the notification manager, and then stops and
        // releases the player. stop(true) also resets its playlist and position. Each field is
        // nulled, so a second call is a no-op.
        if (mPlayer != null) {
            stopForeground(true);

            if (mediaSession != null) {
                mediaSession.release();
                mediaSession = null;
            }

            if (mediaSessionConnector != null) {
                mediaSessionConnector.setPlayer(null, null);
                mediaSessionConnector = null;
            }
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(null);
                playerNotificationManager = null;
            }
            mPlayer.stop(true);
            mPlayer.release();
            mPlayer = null;
        }

    }
}
