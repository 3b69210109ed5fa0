package com.lanmenix.depression.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped holder of the last navigation command. MainActivity observes it and shows the
 * screen each command names.
 */
public class NavigationViewModel extends ViewModel {
    private final MutableLiveData<NavigationCommand> mCurrentFragmentLiveData = new MutableLiveData<>();

    public LiveData<NavigationCommand> getCurrentFragmentLiveData() {
        return mCurrentFragmentLiveData;
    }

    /**
     * The command is delivered on the main thread after the current work finishes, so a screen
     * that posts from its back handler is shown after the back press has been handled.
     */
    public void updateCurrentFragment(final NavigationCommand navigationCommand) {
        mCurrentFragmentLiveData.postValue(navigationCommand);
    }
}
