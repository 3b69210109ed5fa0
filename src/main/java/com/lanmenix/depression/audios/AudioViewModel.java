/*
 * ViewModel that forwards audio download-status writes and lookups to the InfoRepository held by
 * the application object.
 */
package com.lanmenix.depression.audios;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.audios.download.AudioStatus;
import com.lanmenix.depression.data.repository.InfoRepository;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class AudioViewModel extends AndroidViewModel {

    private final InfoRepository mRepository;
    private MutableLiveData<SimpleExoPlayer> mMutableLiveDataPlayer = new MutableLiveData<>();
    private SimpleExoPlayer mPlayer;

    public AudioViewModel(Application application) {
        super(application);
        // The application must be a CBTAppLock, or this cast throws ClassCastException.
        mRepository = ((CBTAppLock)application).getInfoRepository();
    }

    public void insertDownloadStatus(AudioStatus audioStatus) {
        mRepository.insertDownloadStatus(audioStatus);

    }

    /**
     * Returns the repository's boolean for this url as-is.
     */
    public boolean getAudioDownloadStatus(String url) {
        return mRepository.getAudioDownloadInfo(url);
    }

    /**
     * Asks the repository whether any status record exists for this url.
     */
    public boolean hasDownloadStatus(String url) { return mRepository.hasDownloadStatus(url); }

}
