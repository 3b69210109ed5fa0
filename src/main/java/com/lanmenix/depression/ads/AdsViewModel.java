/*
 * Holds a show-ads flag as LiveData that starts at true. Both the initial value and updateShowAd
 * use postValue, so changes reach observers on the main thread and may be set from any thread.
 */
package com.lanmenix.depression.ads;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AdsViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> mShowAdLiveData  = new MutableLiveData<>();

    public AdsViewModel(Application application) {
        super(application);
        mShowAdLiveData.postValue(true);
    }

    public LiveData<Boolean> getShowAdLiveData() {
        return mShowAdLiveData;
    }
    public void updateShowAd(final Boolean shouldAdsShow) {
        mShowAdLiveData.postValue(shouldAdsShow);
    }
}
