/*
 * Drives the main activity through its drawer under Robolectric and checks the audio library, the
 * help-now audio list, the video list and the apps list by tapping row buttons and reading the
 * service and activity starts the app queues. The player test binds a Robolectric-built
 * AudioPlayerService to the screen and feeds it a WAV file the test writes. The download tests cut
 * the network through the connectivity shadow, so the media3 download manager records a request
 * without fetching it. Started services pile up in one queue, so openAudios clears it after
 * navigation, and tearDown releases and nulls the static download state in DownloadUtil between
 * tests.
 */
package com.lanmenix.depression.audios;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.row;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.tapSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.apps.AppListFragment;
import com.lanmenix.depression.audios.download.AudioDownloadService;
import com.lanmenix.depression.audios.download.DownloadUtil;
import com.lanmenix.depression.audios.helpnow.AudioHelpNowListFragment;
import com.lanmenix.depression.info.infolist.InfoHolder;
import com.lanmenix.depression.videos.VideoListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The audio library, help-now audios, videos and the publisher's apps. Nothing reaches an outside
 * host: the played audio is a WAV file the test writes, and downloads wait for a network.
 */
@RunWith(RobolectricTestRunner.class)
public class AudiosTest {
    /**
     * The application whose shadow records started services and answers bind calls; every check on
     * started services reads this shadow.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();
    /**
     * Set only by the test that builds the player service, so null here means no player exists;
     * tearDown destroys it so its onDestroy runs before the next test.
     */
    private ServiceController<AudioPlayerService> player;

    @After
    public void tearDown() throws Exception {
        if (player != null) {
            player.destroy();
        }
        // The download manager and cache are app-wide; each test starts with new ones.
        for (String name : new String[]{"sDownloadManager", "sCache", "sDatabaseProvider"}) {
            Field field = DownloadUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof DownloadManager) {
                ((DownloadManager) value).release();
            } else if (value instanceof androidx.media3.datasource.cache.Cache) {
                ((androidx.media3.datasource.cache.Cache) value).release();
            }
            // Clearing the field means no released object is left behind in DownloadUtil for the
            // next test.
            field.set(null, null);
        }
        TestSupport.closeDatabase();
    }

    @Test
    public void theLibraryShowsItsEntriesWithPicturesAndPlayGivesThePlayerTheUrl() throws IOException {
        MainActivity activity = startMain();
        // The player service as the system creates it for the screen's binding.
        player = Robolectric.buildService(AudioPlayerService.class).create();
        // Robolectric answers bindService for this component with the binder from onBind, and it
        // has to be registered before the audio screen opens and binds.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), player.get().onBind(null));
        // Opening the list also clears earlier service starts, so the next started service read
        // below is the one from the play tap.
        openAudios(activity, R.id.nav_audios);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Five library entries; row 3 is checked in detail, and its background must come from
        // index 23 of AUDIO_DRAWABLES, not index 3.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = row(list, 3);
        assertEquals("Forest Relaxation", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The max-lines before and after the info tap are compared, so the info button only has to
        // raise the limit, whatever the collapsed count is.
        int collapsed = ((TextView) row.findViewById(R.id.description)).getMaxLines();
        tap(row, R.id.btn_info);
        assertTrue(((TextView) row.findViewById(R.id.description)).getMaxLines() > collapsed);
        assertEquals(Constants.AUDIO_DRAWABLES[23],
                shadowOf(row.findViewById(R.id.image).getBackground()).getCreatedFromResId());

        // The entry's audio is a short local file, so the player reaches no outside host.
        String url = Uri.fromFile(writeWav(app)).toString();
        // The holder in the adapter's current list is changed in place, so the next play tap sends
        // this file URL without the list being resubmitted.
        entry(list, 3).info.url = url;
        tap(row(list, 3), R.id.btn_play);
        // The play tap only queues a start of the player service with URL and title extras; the
        // test then delivers that intent to the bound service itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(url, start.getStringExtra("url"));
        assertEquals("Forest Relaxation", start.getStringExtra("title"));
        // The second argument of startCommand is the start id; the later play uses 2, as the
        // system would number a second start.
        player.withIntent(start).startCommand(0, 1);
        // Runs the main looper so the player takes the new item and the screen makes its player
        // view visible.
        idle();

        PlayerView playerView = screen(activity).requireView().findViewById(R.id.player_view);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        // The view's player must hold the file URI, which ties the screen's view to the player the
        // service was started with.
        assertEquals(Uri.parse(url), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);

        // A second audio started while the first plays replaces it; the service keeps running.
        entry(list, 2).info.url = url;
        tap(row(list, 2), R.id.btn_play);
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        idle();
        // isStoppedBySelf stays false: the service did not call stopSelf when the second start
        // replaced the first.
        assertFalse(shadowOf(player.get()).isStoppedBySelf());
        assertEquals(View.VISIBLE, playerView.getVisibility());
    }

    @Test
    public void aDownloadIsRecordedAndTheEntryThenPlaysOffline() {
        MainActivity activity = startMain();
        openAudios(activity, R.id.nav_audios);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Row 0 keeps its own URL here; the stored download request must carry this very URI.
        String url = entry(list, 0).info.url;
        tap(row(list, 0), R.id.btn_play);
        // The extra defaults to true, so the check fails when the extra is missing; the first play
        // must send false explicitly.
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("previously_downloaded", true));
        // The download button is looked up on the screen's view, not on a row.
        tap(screen(activity).requireView(), R.id.btn_download);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(AudioDownloadService.class.getName(), download.getComponent().getClassName());

        // Offline before the download service runs, so the download waits for a network.
        goOffline();
        // This manager sits in the static field that tearDown releases and clears after the test.
        DownloadManager manager = DownloadUtil.getDownloadManager(app);
        // Waits until the manager reports unmet requirements, meaning it has seen the lost
        // network, so the request queued next is held instead of started.
        await(() -> {
            idle();
            return manager.getNotMetRequirements() != 0;
        });
        // The queued download intent is handed to a new download service instance, which passes
        // the request to the manager.
        Robolectric.buildService(AudioDownloadService.class, download).create().startCommand(0, 1);
        await(() -> {
            try {
                // The request is looked up by the id "Meadow Relaxation" and must carry row 0's
                // URL; an IOException from the index turns into a test failure.
                Download stored = manager.getDownloadIndex().getDownload("Meadow Relaxation");
                return stored != null && stored.request.uri.toString().equals(url);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });

        // A second play of the same row now finds the stored download and flags it in the extra,
        // still passing the same URL.
        tap(row(list, 0), R.id.btn_play);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(url, start.getStringExtra("url"));
        assertTrue(start.getBooleanExtra("previously_downloaded", false));
    }

    @Test
    public void withTheDownloadSwitchOnAPlayedAudioIsQueuedForDownloadWithoutATap() {
        MainActivity activity = startMain();
        // The download setting is turned on before the list opens, so a play also queues the
        // download.
        tapSetting(activity, "download_switch");
        openAudios(activity, R.id.nav_audios);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        tap(row(list, 0), R.id.btn_play);
        // The two starts come out in order: the player first, then the download service, with no
        // tap on the download button, which stays gone.
        assertEquals(AudioPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(AudioDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(View.GONE, screen(activity).requireView().findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void offlineWithNothingDownloadedShowsTheDialogInsteadOfPlaying() {
        MainActivity activity = startMain();
        // The network is cut before the list opens, so row 1 has neither a stored download nor a
        // network.
        goOffline();
        openAudios(activity, R.id.nav_audios);
        tap(row(screen(activity).requireView().findViewById(R.id.list), 1), R.id.btn_play);
        // Null means no start was queued at all, neither for the player nor for a download.
        assertNull(shadowOf(app).getNextStartedService());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.txt_download_dialog_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // assertNotEquals accepts the player view being either invisible or gone.
        assertNotEquals(View.VISIBLE, screen(activity).requireView().findViewById(R.id.player_view).getVisibility());
    }

    @Test
    public void theHelpNowAudiosPlayTheirOwnUrls() {
        MainActivity activity = startMain();
        openAudios(activity, R.id.nav_help_now);
        assertTrue(screen(activity) instanceof AudioHelpNowListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Six help-now entries; row 4's background must come from index 10 of
        // AUDIO_HELP_NOW_DRAWABLES.
        assertEquals(6, list.getAdapter().getItemCount());
        View row = row(list, 4);
        assertEquals("Riding out the storm", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(Constants.AUDIO_HELP_NOW_DRAWABLES[10],
                shadowOf(row.findViewById(R.id.image).getBackground()).getCreatedFromResId());
        tap(row, R.id.btn_play);
        // No URL is replaced in this test, so the extra must be the entry's own address.
        assertEquals("https://www.app-publisher.example/audio/storm.mp3",
                shadowOf(app).getNextStartedService().getStringExtra("url"));
        // The player view is already visible after the tap, with no service command delivered in
        // this test.
        assertEquals(View.VISIBLE, screen(activity).requireView().findViewById(R.id.player_view).getVisibility());
    }

    @Test
    public void aVideosPlayOpensItsUrlInAnOutsideApp() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_videos);
        assertTrue(screen(activity) instanceof VideoListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        int collapsed = ((TextView) row(list, 2).findViewById(R.id.description)).getMaxLines();
        tap(row(list, 2), R.id.btn_info);
        assertTrue(((TextView) row(list, 2).findViewById(R.id.description)).getMaxLines() > collapsed);
        // A video play starts an ACTION_VIEW activity for another app rather than the player
        // service.
        tap(row(list, 2), R.id.btn_play);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.app-publisher.example/videos/qigong3.htm", video.getDataString());
    }

    @Test
    public void theAppsListShowsItsEntriesAndATapOpensTheStore() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_apps);
        assertTrue(screen(activity) instanceof AppListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals("Self-Esteem", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The whole row is the click target here, not a button inside it; idle lets the click
        // reach the activity start.
        row.performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is a market: URI carrying the app's package id.
        assertEquals("market://details?id=com.lanmenix.selfesteem", store.getDataString());
    }

    /** Opens an audio list from the drawer; its binding to the player service is not a start. */
    private void openAudios(MainActivity activity, int navId) {
        tapDrawerItem(activity, navId);
        // Without this clear, getNextStartedService would return starts made while the screen
        // opened instead of the tapped one.
        shadowOf(app).clearStartedServices();
    }

    /** No active network, and the network callbacks told so, as the system does. */
    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is taken before the active network info is cleared, so each callback
        // is told that this network was lost.
        android.net.Network lost = connectivity.getActiveNetwork();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clearing the info alone calls no registered callback, so onLost is sent to each one by
        // hand; listeners such as the download manager's requirement check learn the change only
        // this way.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(lost);
        }
        // Runs the work the callbacks posted before returning.
        idle();
    }

    /** A tenth of a second of silence as a 16-bit mono WAV file. */
    private static File writeWav(Context context) throws IOException {
        File file = new File(context.getCacheDir(), "silence.wav");
        // 800 samples at 8000 per second make the tenth of a second; at 2 bytes per 16-bit sample
        // the data is 1600 bytes.
        int samples = 800;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV sizes are little-endian while DataOutputStream writes big-endian, so every int
            // and short goes through reverseBytes; the RIFF size is 36 header bytes plus 1600 data
            // bytes, 1636.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            // 16 is the fmt chunk's length; the next two shorts are format 1, PCM, and one
            // channel.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            // The byte rate is 8000 samples times 2 bytes, 16000; the block align is 2 bytes and
            // there are 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            // All-zero samples are silence in signed 16-bit PCM.
            out.write(new byte[samples * 2]);
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static InfoHolder entry(RecyclerView list, int position) {
        // Reads the adapter's current list, so the returned holder is the object the rows are
        // bound from and an edit to its info is seen by the next tap.
        return ((ListAdapter<InfoHolder, ?>) list.getAdapter()).getCurrentList().get(position);
    }

}
