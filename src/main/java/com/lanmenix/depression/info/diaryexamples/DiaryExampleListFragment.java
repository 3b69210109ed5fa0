/*
 * Lists the diary examples with the user's saved ratings and opens one when tapped. Once the
 * activity is created, it observes the stored ratings. Each time they change, it builds a fresh
 * info list from the examples asset and those ratings, drops the observer on the previous list,
 * and submits the results to the adapter. Tapping an item posts a DIARY_EXAMPLE navigation command
 * that carries the id, rating and title.
 */
package com.lanmenix.depression.info.diaryexamples;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.info.infolist.BaseInfoListFragment;
import com.lanmenix.depression.info.infolist.InfoHolder;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

import java.util.List;

public class DiaryExampleListFragment extends BaseInfoListFragment {

    /**
     * The list currently feeding the adapter, kept so its observers can be removed before a new
     * list replaces it.
     */
    private LiveData<List<InfoHolder>> mInfoListLiveData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // load the example ratings.
        DiaryExampleViewModel diaryExampleViewModel = new ViewModelProvider(this).get(DiaryExampleViewModel.class);
        diaryExampleViewModel.getExampleRatings().observe(getViewLifecycleOwner(), this::onExampleRatingsLoaded);
    }

    private void onExampleRatingsLoaded(final List<DiaryExample> diaryExamples) {
        if (mInfoListLiveData != null) {
            // Without this step, an older list would keep submitting to the adapter alongside the
            // new one.
            mInfoListLiveData.removeObservers(getViewLifecycleOwner());
        }
        mInfoListLiveData = mInfoListViewModel.getInfoList(mAssetsFile, null, diaryExamples);
        mInfoListLiveData.observe(getViewLifecycleOwner(), listItemUILists
                -> adapter.submitList(listItemUILists));
    }

    @Override
    public void launchViewFragment(String id, float ratingValue, String title) {
        if (getActivity() != null) {
            NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.DIARY_EXAMPLE);
            command.id = id;
            command.rating = ratingValue;
            command.title = title;
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(command);
        }
    }

    @Override
    public int getJsonFileName() {
        return R.string.examples_assets;
    }

    @Override
    public int getTitleResourceId() {
        return R.string.txt_diary_example;
    }

    @Override
    public String getUrlForLogo() {
        return "https://www.app-publisher.example/cbttraining/index.htm";
    }
}
