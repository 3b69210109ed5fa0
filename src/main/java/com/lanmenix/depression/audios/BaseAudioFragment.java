/*
 * Base fragment for lists of audio items. Subclasses supply the header text, logo URL, assets name
 * and adapter, and their list commands call playAudio. playAudio picks which URL field of the Info
 * to use and asks the download tracker whether that URL is stored. If there is no network and no
 * stored copy it warns the user; otherwise it plays through the inherited player and shows the
 * player view. It then either queues a download at once, when the "download_switch" preference is
 * on, or reveals the download button, whose handler later reuses the mUrl and mAudio that
 * playAudio stored.
 */
package com.lanmenix.depression.audios;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.audios.download.AudioDownloadService;
import com.lanmenix.depression.audios.download.DownloadUtil;
import com.lanmenix.depression.info.Info;
import com.lanmenix.depression.info.infolist.InfoListViewModel;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.google.android.material.snackbar.Snackbar;

public abstract class BaseAudioFragment extends PlayerFragment implements PlayerView.ControllerVisibilityListener {
    protected InfoListViewModel mInfoListViewModel;

    /**
     * Assets name from getNameOfAssetsFile, set in onViewCreated before addAdapter runs so
     * subclass adapter code can already read it.
     */
    protected String mAssets;
    private ImageButton mDownloadBtn;
    /**
     * mUrl, mAudio and isDownloaded describe the most recent playAudio call; the download button
     * reads all three, so before anything is played the button handler does nothing.
     */
    private String mUrl;
    private Info mAudio;
    private boolean isDownloaded;
    private LocalBroadcastManager bm;

    protected RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.audio_recyclerview;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        TextView headerTv = v.findViewById(R.id.headerTV);
        headerTv.setText(getHeaderString());

        mDownloadBtn = v.findViewById(R.id.btn_download);
        // Queues a download only when playAudio has left a non-empty URL and an item with a
        // non-empty title, and the tracker did not report it stored; the item title becomes the
        // download id. When already stored, a snackbar says so instead.
        mDownloadBtn.setOnClickListener(v1 -> {
            if (mUrl != null && !mUrl.equalsIgnoreCase("") && mAudio != null && !mAudio.title.equalsIgnoreCase("")) {
                if (!isDownloaded) {
                    DownloadRequest downloadRequest =
                            new DownloadRequest.Builder(mAudio.title, Uri.parse(mUrl)).build();
                    startDownload(downloadRequest);
                } else {
                    showSnackbar(getString(R.string.txt_audio_downloaded));
                }
            } else if (isDownloaded) {
                showSnackbar(getString(R.string.txt_audio_downloaded));
            }
        });

        // Only runs while attached; the cast requires the host activity to be MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLogoUrl(getUrlForLogo());
        }

        mAssets = getNameOfAssetsFile();
        mRecyclerView = v.findViewById(R.id.list);
        // Vertical, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so each fragment instance gets its own view model. It is null
        // until this point, so subclasses must read it only after calling super.onActivityCreated.
        mInfoListViewModel = new ViewModelProvider(this).get(InfoListViewModel.class);

    }

    abstract protected void addAdapter();

    abstract protected String getUrlForLogo();

    abstract protected String getNameOfAssetsFile();

    abstract protected int getHeaderString();

    /**
     * music selects url_music; otherwise resourceIds acts only as a switch: null selects
     * article_audio_url and non-null selects url. For example, the help-now list always passes its
     * drawables array, so PLAY plays url and PLAY_MUSIC plays url_music.
     */
    protected void playAudio(final Info audio, final boolean music, final int[] resourceIds) {
        mAudio = audio;
        // Runs before the network check, so the notification dialog can appear even when playback
        // is then refused.
        notificationPermission();
        if (getActivity() != null) {
            if (music) mUrl = audio.url_music;
            else {
                if (resourceIds == null) {
                    mUrl = audio.article_audio_url;
                } else
                    mUrl = audio.url;
            }

            // The tracker keys downloads by the parsed request URI, so a MediaItem whose media id
            // is the URL lines up with downloads queued as Uri.parse(mUrl).
            isDownloaded = DownloadUtil.getDownloadTracker(getContext()).isDownloaded(new MediaItem.Builder().setMediaId(mUrl).build());

            // Offline and not stored: only the dialog is shown, with no playback and no change to
            // the download button.
            if(!checkInternetConnection() && !isDownloaded){
                Util.openOKDialog(R.string.txt_download_dialog_title, R.string.txt_download_dialog_text, getActivity());
            }
            else {
                play(mUrl);
                PlayerView playerView = getPlayerView();
                playerView.setVisibility(View.VISIBLE);
                playerView.showController();
                // With the preference on, the item is queued without the user pressing anything;
                // otherwise the button is made visible so they can choose.
                if (Utilities.getBooleanPrefs("download_switch", getActivity())) {
                    DownloadRequest downloadRequest =
                            new DownloadRequest.Builder(audio.title, Uri.parse(mUrl)).build();
                    startDownload(downloadRequest);
                } else
                    mDownloadBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hands the request to AudioDownloadService through the media3 DownloadService helper, not in
     * the foreground; requireContext throws IllegalStateException if the fragment is no longer
     * attached.
     */
    private void startDownload(DownloadRequest downloadRequest) {
        DownloadService.sendAddDownload(
                requireContext().getApplicationContext(),
                AudioDownloadService.class,
                downloadRequest,
                /* foreground= */ false);
    }

    /**
     * Counts as online only when an active network exists and reports both available and
     * connected.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager con_manager = (ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return (con_manager.getActiveNetworkInfo() != null
                && con_manager.getActiveNetworkInfo().isAvailable()
                && con_manager.getActiveNetworkInfo().isConnected());
    }

    /**
     * Long red snackbar; silently skipped when the fragment has no view.
     */
    private void showSnackbar(final String message){
        if(getView() != null) {
            Snackbar snackbar = Snackbar
                    .make(getView(), message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(Color.RED);
            snackbar.setAction("Action", null).show();
        }
    }

    /**
     * The explanation dialog appears only on API 33 or later, with a context, and while
     * POST_NOTIFICATIONS is not granted; the system prompt itself comes only from the dialog's OK
     * button.
     */
    protected void notificationPermission(){
        Context context = getContext();
        boolean isHardwareSufficient = this.isMinimumSDK33();
        if (context != null && isHardwareSufficient && !hasNotificationPermission(context)) {
            this.notificationDialog(context);
        }
    }

    /**
     * OK asks the activity to request POST_NOTIFICATIONS; Cancel and back just close the dialog
     * without asking.
     */
    private void notificationDialog(final Context context) {
        final Activity activity = getActivity();
        if (context != null && activity != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            alertDialog.setTitle("Get notified!");
            alertDialog.setMessage("If you want to be notified when new features are available, select ALLOW on the next screen.");
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                String[] permission = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                ActivityCompat.requestPermissions(activity, permission, 101);
            });
            alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
            });
            alertDialog.setOnCancelListener(dialog -> dialog.dismiss());
            alertDialog.show();
        }

    }

    private boolean isMinimumSDK33() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED.
     */
    private boolean hasNotificationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0;
    }

}
