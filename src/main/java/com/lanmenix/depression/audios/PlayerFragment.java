package com.lanmenix.depression.audios;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.audios.download.DownloadUtil;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.info.infolist.InfoHolder;
import com.lanmenix.depression.info.infolist.InfoListViewModel;

/**
 * Base of the audio screens. It plays a URL through AudioPlayerService, which keeps playing with
 * its notification after the screen is left, and shows the service's player in the screen's
 * PlayerView while the screen is started.
 */
public abstract class PlayerFragment extends BaseFragment implements PlayerView.ControllerVisibilityListener {
    private PlayerView mPlayerView;
    private AudioPlayerService mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof AudioPlayerService.LocalBinder) {
                mService = ((AudioPlayerService.LocalBinder) binder).getService();
                mPlayerView.setPlayer(mService.getPlayerInstance());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mPlayerView.setPlayer(null);
        }
    };

    /**
     * The service reports start=true once its new player is set up, and start=false when
     * playback ends.
     */
    private final BroadcastReceiver mServiceStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("start", false) && mService != null) {
                mPlayerView.setPlayer(mService.getPlayerInstance());
            } else {
                mPlayerView.setPlayer(null);
            }
        }
    };

    @Override
    protected void addInitialView(View rootView) {
        mPlayerView = rootView.findViewById(R.id.player_view);
        mPlayerView.setControllerVisibilityListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(mServiceStartedReceiver, new IntentFilter("service_started"));
        // Flag 0: binding does not create the service; it connects once play has started it.
        requireContext().bindService(new Intent(requireContext(), AudioPlayerService.class), mConnection, 0);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mServiceStartedReceiver);
        requireContext().unbindService(mConnection);
        mService = null;
        mPlayerView.setPlayer(null);
        super.onStop();
    }

    /**
     * The asset of the screen's list, whose entry of the played URL names the notification.
     */
    protected abstract String getNameOfAssetsFile();

    /**
     * Starts the service on this URL, with the title, text and picture of the list's entry that
     * has it; a downloaded URL is read from the download cache.
     */
    void play(final String url) {
        final Context context = requireContext();
        final Intent intent = new Intent(context, AudioPlayerService.class);
        intent.putExtra("url", url);
        final String assets = getNameOfAssetsFile();
        for (InfoHolder holder : new ViewModelProvider(this).get(InfoListViewModel.class).getVideoList(assets).getValue()) {
            if (url.equals(holder.info.url) || url.equals(holder.info.url_music) || url.equals(holder.info.article_audio_url)) {
                intent.putExtra("title", holder.info.title);
                intent.putExtra("summary", holder.info.summary);
                intent.putExtra("bitmap_id", holder.info.bitmap_id);
                // The drawable table bitmap_id indexes, as InfoListViewModel picks it.
                intent.putExtra("resourceIds", assets.equals(getString(R.string.audios_help_assets))
                        ? Constants.AUDIO_HELP_NOW_DRAWABLES : Constants.AUDIO_DRAWABLES);
                break;
            }
        }
        intent.putExtra("previously_downloaded", DownloadUtil.getDownloadTracker(context)
                .isDownloaded(new MediaItem.Builder().setMediaId(url).build()));
        context.startService(intent);
    }

    PlayerView getPlayerView() {
        return mPlayerView;
    }
}
