/*
 * Shows the articles asset as a list with each article's stored rating. The base class first shows
 * the list unrated; then each new list of ratings from ArticleViewModel rebuilds the rows through
 * InfoListViewModel. A tap sends an ARTICLE navigation command to the activity.
 */
package com.lanmenix.depression.info.article;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.info.infolist.BaseInfoListFragment;
import com.lanmenix.depression.info.infolist.InfoHolder;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

import java.util.List;

/**
 * Lists the articles of the articles asset with their stored ratings, and opens a chosen one in
 * the article dialog.
 */
public class ArticleListFragment extends BaseInfoListFragment {

    /**
     * The rows built for the latest ratings, kept so that their observer can be dropped when the
     * next ratings arrive.
     */
    private LiveData<List<InfoHolder>> mInfoListLiveData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArticleViewModel articleViewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        // The list is asked for again with each new list of ratings, so a rating given in the
        // dialog shows in the list.
        articleViewModel.getArticleRatings().observe(getViewLifecycleOwner(), this::onArticleRatingsLoaded);
    }

    private void onArticleRatingsLoaded(final List<Article> articles) {
        // The observer of the previous rows is dropped first, so only the newest LiveData feeds
        // the adapter. The asset itself is cached in the view model, so only the ratings are
        // matched again.
        if (mInfoListLiveData != null) {
            mInfoListLiveData.removeObservers(getViewLifecycleOwner());
        }
        mInfoListLiveData = mInfoListViewModel.getInfoList(mAssetsFile, articles, null);
        mInfoListLiveData.observe(getViewLifecycleOwner(),
                infoHolders -> adapter.submitList(infoHolders));
    }

    @Override
    public void launchViewFragment(String id, float ratingValue, String title) {
        // Without an activity, for example after detaching, the tap does nothing. Otherwise the
        // command goes to the activity-scoped NavigationViewModel, which carries the id, rating
        // and title to the article screen.
        if (getActivity() != null) {
            NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.ARTICLE);
            command.id = id;
            command.rating = ratingValue;
            command.title = title;
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(command);
        }
    }

    @Override
    public int getJsonFileName() {
        return R.string.articles_assets;
    }

    @Override
    public int getTitleResourceId() {
        return R.string.nav_articles;
    }

    @Override
    public String getUrlForLogo() {
        return "https://www.app-publisher.example/articles.htm";
    }
}
