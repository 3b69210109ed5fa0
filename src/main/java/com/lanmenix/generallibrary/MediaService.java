/*
 * Runs audio playback in a bound Android service around one MediaPlayer. A client binds (onBind
 * recreates the player and returns a LocalBinder giving direct access to the service), calls
 * setStreamAndPrepare with a source, then playMedia, pauseMedia and stopMedia, which branch on a
 * static state code and report each change through setState to one MediaStateListener. Preparation
 * is asynchronous: onPrepared moves to READY and starts playback if playMedia was called
 * meanwhile, while onError prepares the current stream again. Playing puts the service in the
 * foreground with an ongoing notification, stopping or finishing preparation removes it, and an
 * off-hook phone call pauses playback.
 */
package com.lanmenix.generallibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MediaService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * State codes held in the static state field; playMedia, pauseMedia and stopMedia switch on
     * them, and listeners receive them unchanged.
     */
    public static final int STATE_STARTING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_STOPPED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final String STREAM_KEY = "stream_key";

    public MediaPlayer mediaPlayer;

    /**
     * Set by playMedia while still STARTING; onPrepared clears it and starts playback once.
     * Static, so it is shared by every instance, like state.
     */
    protected static boolean startNow;
    protected boolean setPlayVisible;
    protected boolean setPlayAndPDVisible;
    protected boolean setPauseVisible;
    /**
     * Current playback state, static so getState can be read without a service reference; written
     * only through setState.
     */
    protected static int state;
    private MediaStateListener mediaStateListener;
    private String stream;
    /**
     * True between prepareAsync and onPrepared or an error; while set, setStreamAndPrepare records
     * a new stream but starts no second preparation. preparingStream is the source actually handed
     * to the player, compared with stream in onPrepared.
     */
    private boolean isPreparing;
    private String preparingStream;
    private PhoneStateListener ringListener;

    private static final String TAG = "MediaService";

    private NotificationManager mNM;
    private static final int NOTIFICATION_ID = Constants.NOTIFICATIONAUDIOKEY;
    /**
     * True after setNotificationBar shows the foreground notification; stopForegroundCompat acts
     * only while it is set, so repeated stops do nothing.
     */
    private boolean notificationShowing;
    private String title;
    /**
     * Parameter lists used to look up setForeground, startForeground and stopForeground by
     * reflection in setNotificationBar.
     */
    private static final Class<?>[] mSetForegroundSignature = new Class[] {
        boolean.class};
    private static final Class<?>[] mStartForegroundSignature = new Class[] {
        int.class, Notification.class};
    private static final Class<?>[] mStopForegroundSignature = new Class[] {
        boolean.class};

    private Method mSetForeground;
    private Method mStartForeground;
    private Method mStopForeground;
    /**
     * Argument arrays reused for every reflective call; their slots are overwritten just before
     * each invoke.
     */
    private Object[] mSetForegroundArgs = new Object[1];
    private Object[] mStartForegroundArgs = new Object[2];
    private Object[] mStopForegroundArgs = new Object[1];

    /**
     * Each bind releases any existing player and creates a fresh one, so a rebind discards a
     * prepared stream; the title extra is kept in a field.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Service Bound");
        initMediaPlayer();
        title = intent.getStringExtra("title");
        return new LocalBinder();
    }

    /**
     * The notification manager is fetched only when the SDK level parsed from Build.VERSION.SDK is
     * 5 or more; the phone listener is registered on every create and removed in onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
            mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        pauseOnPhoneCall();
    }

    /**
     * Releases the old player before replacing it, and registers this service as prepared and
     * error listener so onPrepared and onError drive the state changes.
     */
    private void initMediaPlayer() {
        Log.d(TAG, "Creating MediaPlayer");
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Shared by all four catch clauses in setStreamAndPrepare: clears stream so the next call with
     * the same source is treated as new rather than as a play/pause toggle.
     */
    private void prepareFailed(Exception e) {
        Log.e(TAG, "Unable to prepare stream", e);
        isPreparing = false;
        this.stream = null;
        setState(STATE_STOPPED);
    }

    /**
     * Returned from onBind; a client in the same process casts the IBinder to this and calls
     * getMediaServiceInstance to reach the service methods directly.
     */
    public class LocalBinder extends Binder {
        public MediaService getMediaServiceInstance() {
            return MediaService.this;
        }
    }

    /**
     * Starts preparation only when the source differs from the current one. Example: while "a" is
     * preparing, a call with "b" sets stream to "b" but skips the prepare block because
     * isPreparing is true; onPrepared then sees the mismatch and prepares "b".
     */
    public void setStreamAndPrepare(String stream) {
        //If stream is different than the current stream track, update fields and setup MediaPlayer
        if (this.stream == null || !stream.equals(this.stream)) {
            this.stream = stream;
            setPlayVisible = true;
            if (!isPreparing) {
                isPreparing = true;
                try {
                    synchronized (mediaPlayer) {
                        setState(STATE_STARTING);
                        // reset returns the player to the idle state, which MediaPlayer requires
                        // before setDataSource on a player that was already used.
                        mediaPlayer.reset();
                        preparingStream = stream;
                        mediaPlayer.setDataSource(stream);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // prepareAsync returns at once; onPrepared or onError follows. If any step
                        // above throws, the exception is logged and state becomes STOPPED.
                        mediaPlayer.prepareAsync();
                    }

                } catch (IllegalArgumentException e) {
                    prepareFailed(e);
                } catch (SecurityException e) {
                    prepareFailed(e);
                } catch (IllegalStateException e) {
                    prepareFailed(e);
                } catch (IOException e) {
                    prepareFailed(e);
                }
            }
        } else {
            //If same track is already loaded, it's a pause/play and state is updated
            if (mediaPlayer.isPlaying()) {
                // Same source while playing: only the pause-visibility flag changes; the player
                // itself is not touched.
                setPauseVisible = true;
            }
        }
    }

    /**
     * Unregisters the call-state listener with LISTEN_NONE, leaves foreground mode, then releases
     * the player and clears the field.
     */
    @Override
    public void onDestroy() {
        // Cancel the persistent notification.
        Log.d(TAG, "onDestroy");
        if (ringListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(ringListener, PhoneStateListener.LISTEN_NONE);
        }
        if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
            stopForegroundCompat(NOTIFICATION_ID);  
        }
        synchronized (mediaPlayer) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        super.onDestroy();
    }

    /**
     * isPreparing is cleared first so the restart call below is not skipped. If stream changed
     * during preparation, stream is nulled to pass the difference check in setStreamAndPrepare and
     * the newer source is prepared instead, discarding this result. Otherwise the state becomes
     * READY and a pending playMedia request is carried out.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPreparing = false;
        if (stream != null && !stream.equals(preparingStream)) {
            String next = stream;
            stream = null;
            setStreamAndPrepare(next);
            return;
        }
        if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
            stopForegroundCompat(NOTIFICATION_ID);  
        }
        setState(STATE_READY);
        if (startNow) {
            startNow = false;
            playMedia();
        }
    }

    /**
     * Shows the foreground notification first, then acts by state. STARTING only records the
     * request for onPrepared; READY and PAUSED start the player and return true; STOPPED also
     * calls start but returns false; PLAYING does nothing and returns false. A failed start sets
     * STOPPED and releases the player.
     */
    public boolean playMedia() {
        synchronized (mediaPlayer) {
            if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
                setNotificationBar();
            }
            //Check state and act accordingly
            switch (getState()) {
                case STATE_STARTING:
                    // Still preparing: play as soon as preparation finishes
                    startNow = true;
                    break;
                case STATE_READY:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.start();
                            setState(STATE_PLAYING);
                        } catch (IllegalStateException e) {
                            setState(STATE_STOPPED);
                            mediaPlayer.release();
                            e.printStackTrace();
                        }
                    }
                    return true;
                case STATE_PAUSED:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.start();
                            setState(STATE_PLAYING);
                        } catch (IllegalStateException e) {
                            setState(STATE_STOPPED);
                            mediaPlayer.release();
                            e.printStackTrace();
                        }
                    }
                    return true;
                case STATE_STOPPED:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.start();
                            setState(STATE_PLAYING);
                        } catch (IllegalStateException e) {
                            setState(STATE_STOPPED);
                            mediaPlayer.release();
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Leaves foreground mode, then rewinds: PLAYING pauses and seeks to 0, PAUSED only seeks.
     * Every state, including STARTING and READY, ends as STOPPED.
     */
    public void stopMedia() {
        synchronized (mediaPlayer) {
            if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
                stopForegroundCompat(NOTIFICATION_ID);  
            }
            //Check state and stop accordingly
            switch (getState()) {
                case STATE_PLAYING:
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    break;
                case STATE_PAUSED:
                    try {
                        mediaPlayer.seekTo(0);
                    } catch (IllegalStateException e) {
                        mediaPlayer.release();
                        e.printStackTrace();
                    }
                    break;
            }
            setState(STATE_STOPPED);
        }
    }

    /**
     * Acts as a toggle: PAUSED resumes and returns early as PLAYING. PLAYING pauses; any other
     * state is recorded as PAUSED without calling the player.
     */
    public void pauseMedia() {
        synchronized (mediaPlayer) {
            //Check state and pause accordingly
            switch (getState()) {
                case STATE_PLAYING:
                    try {
                        mediaPlayer.pause();
                    } catch (IllegalStateException e) {
                        mediaPlayer.release();
                        e.printStackTrace();
                    }
                    break;
                case STATE_PAUSED:
                    try {
                        mediaPlayer.start();
                        setState(STATE_PLAYING);
                        return;
                    } catch (IllegalStateException e) {
                        mediaPlayer.release();
                        e.printStackTrace();
                    }
                    break;
            }
            setState(STATE_PAUSED);
        }
    }

    /**
     * The single place that writes the state; the listener, if any, is called synchronously on the
     * calling thread.
     */
    public void setState(int state) {
        Log.d(TAG, "State change: " + state);
        MediaService.state = state;
        if (mediaStateListener != null) {
            Log.d(TAG, "Sending state: " + state);
            mediaStateListener.onStateChange(state);
        }
    }

    /**
     * Immediately sends the current state so a newly attached listener starts in sync; only one
     * listener is held, and a new one replaces the old.
     */
    public void setMediaStateListener(MediaStateListener mediaStateListener) {
        this.mediaStateListener = mediaStateListener;
        mediaStateListener.onStateChange(getState());
    }

    public static int getState() {
        return state;
    }

    public interface MediaStateListener {
        public void onStateChange(int state);
    }

    /**
     * Only CALL_STATE_OFFHOOK is handled, pausing when the player reports it is playing. Ringing
     * and idle states are ignored, so playback does not resume after the call.
     */
    private void pauseOnPhoneCall() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Create a new PhoneStateListener
        ringListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    // If a call is in progress, pause mediaPlayer
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            pauseMedia();
                        }
                        break;
                }
            }
        };

        // Register the listener wit the telephony manager
        telephonyManager.listen(ringListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * With a known stream, clears stream and isPreparing so setStreamAndPrepare treats it as new
     * and prepares it again; without one the player is just reset. Returning true marks the error
     * handled, so MediaPlayer does not go on to call an OnCompletionListener.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "MediaPlayer Error!");
        if (stream != null) {
            String current = stream;
            stream = null;
            isPreparing = false;
            setStreamAndPrepare(current);
        } else {
            mediaPlayer.reset();
        }
        return true;
    }

    /**
     * Invokes a reflected Service method on this instance; a null method is logged and skipped,
     * and invocation exceptions are logged, not rethrown.
     */
    void invokeMethod(Method method, Object[] args) {
        if (method == null) {
            Log.e(TAG, "Unable to invoke null method");
            return;
        }
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            // Should not happen.
            Log.w("ApiDemos", "Unable to invoke method", e);
        } catch (IllegalAccessException e) {
            // Should not happen.
            Log.w("ApiDemos", "Unable to invoke method", e);
        }
    }

    /**
     * Call this in place of startForeground()
     */
    void startForegroundCompat(int id, Notification notification) {
        // If we have the new startForeground API, then use it.
        if (mStartForeground != null) {
            // startForeground takes the notification id and the notification, so both slots are
            // filled before invoking.
            mStartForegroundArgs[0] = Integer.valueOf(id);
            mStartForegroundArgs[1] = notification;
            invokeMethod(mStartForeground, mStartForegroundArgs);
            return;
        }

        // Fall back on the old API.
        mSetForegroundArgs[0] = Boolean.TRUE;
        // Older path marks the service foreground and posts the notification separately through
        // the notification manager fetched in onCreate.
        invokeMethod(mSetForeground, mSetForegroundArgs);
        mNM.notify(id, notification);
    }

    /**
     * Call this in place of stopForeground()
     */
    void stopForegroundCompat(int id) {
        // The flag is cleared first so a second call does nothing. stopForeground with true also
        // removes the notification.
        if (notificationShowing) {
            notificationShowing = false;
            // If we have the new stopForeground API, then use it.
            if (mStopForeground != null) {
                mStopForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(mStopForeground, mStopForegroundArgs);
                return;
            }

            // Fall back on the old API.  Note to cancel BEFORE changing
            // the foreground state, since we could be killed at that point.
            mNM.cancel(id);
            mSetForegroundArgs[0] = Boolean.FALSE;
            invokeMethod(mSetForeground, mSetForegroundArgs);
        }
    }

    /**
     * Runs only when no notification is showing. Builds an ongoing notification whose tap reopens
     * AudiosPlay with its current title, then enters the foreground directly when the SDK level is
     * 5 or more, otherwise through startForegroundCompat. The reflective lookups run afterwards,
     * so they serve later stopForegroundCompat calls rather than this start.
     */
    private void setNotificationBar() {
        if (!notificationShowing) {
            notificationShowing = true;
            String songName = "Excel At Life audio";
            Intent contentIntent = new Intent(getApplicationContext(), AudiosPlay.class);
            contentIntent.putExtra("title", AudiosPlay.title);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // the latest title is used.
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification();
            notification.tickerText = "Playing Excel At Life audio.";
            notification.icon = R.drawable.excelicon;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.setLatestEventInfo(getApplicationContext(), "Playing: " + songName,
                    "Tap here to return to controls.", pi);
            // If Build.VERSION.SDK does not parse, version stays 3 and the compat path is taken.
            int version = 3; // Default to Cupcake (just a value in case parseInt fails)
            try {
                version = Integer.parseInt(Build.VERSION.SDK);
            } catch (Exception e) {
                // Just return default (Cupcake) on exception
            }
            if (version >= 5) {
                startForeground(NOTIFICATION_ID, notification);
            } else {
                startForegroundCompat(NOTIFICATION_ID, notification);
            }
            try {
                // If either lookup fails, both are nulled and setForeground is looked up instead;
                // if that is missing too, an IllegalStateException is thrown.
                mStartForeground = getClass().getMethod("startForeground", mStartForegroundSignature);
                mStopForeground = getClass().getMethod("stopForeground", mStopForegroundSignature);
            } catch (NoSuchMethodException e) {
                // Running on an older platform.
                mStartForeground = mStopForeground = null;
                try {
                    mSetForeground = getClass().getMethod("setForeground", mSetForegroundSignature);
                } catch (NoSuchMethodException e2) {
                    throw new IllegalStateException(
                            "OS doesn't have Service.startForeground OR Service.setForeground!");
                }
            }
        }
    }
}
