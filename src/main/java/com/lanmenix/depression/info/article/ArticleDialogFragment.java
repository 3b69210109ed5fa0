/*
 * Shows one article in a full-screen dialog. The arguments from newInstance give the article id,
 * the rating already stored and an optional title. addViews looks the article up in the articles
 * asset by that id. Moving the stars saves the new value through this fragment's ArticleViewModel,
 * and the ad container follows the activity-wide AdsViewModel.
 */
package com.lanmenix.depression.info.article;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.ads.AdsViewModel;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.info.Info;
import com.lanmenix.depression.info.infolist.InfoHolder;
import com.lanmenix.depression.info.infolist.InfoListViewModel;

import java.util.List;

/**
 * One article of the articles asset: its title, its text (the item's "summary", in HTML) and a
 * rating bar whose value is stored for the article.
 */
public class ArticleDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys written by newInstance and read back in addViews, which expects the bundle
     * that newInstance sets.
     */
    private static final String ARTICLE_ID = "article_id";
    private static final String RATING = "rating";
    private static final String TITLE = "title";

    /**
     * @param title shown instead of the article's own title; null shows the article's title
     */
    public static ArticleDialogFragment newInstance(final String id, final float rating, final String title) {
        ArticleDialogFragment fragment = new ArticleDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARTICLE_ID, id);
        // The rating is passed in rather than read from storage, so the dialog opens with the
        // value the list row showed.
        args.putFloat(RATING, rating);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addViews(View view) {
        FrameLayout adContainer = view.findViewById(R.id.ad_view_container);
        final TextView titleView = view.findViewById(R.id.article_title);
        final TextView textView = view.findViewById(R.id.article_text);
        final RatingBar ratingBar = view.findViewById(R.id.rating_bar);

        Bundle bundle = getArguments();
        final String articleId = bundle.getString(ARTICLE_ID);
        // When no item of the asset has this id, the title and text stay as the layout leaves
        // them, but the rating bar still works and saves under the id.
        final Info article = findArticle(articleId);
        if (article != null) {
            String title = bundle.getString(TITLE);
            titleView.setText(title != null ? title : article.title);
            textView.setText(Html.fromHtml(article.summary));
        }

        // The stored rating is shown before the listener is attached, so it is not saved again.
        ratingBar.setRating(bundle.getFloat(RATING));
        // fromUser is not checked, so any later change of the bar, by touch or by code, is saved.
        // The provider returns the same ArticleViewModel for this fragment on each call.
        ratingBar.setOnRatingBarChangeListener((bar, newRatingValue, fromUser) ->
                new ViewModelProvider(ArticleDialogFragment.this).get(ArticleViewModel.class)
                        .saveArticleRating(articleId, newRatingValue));

        // Ads are switched by the activity-scoped AdsViewModel and observed with the view
        // lifecycle, so the observer ends with the view. Without an activity, no ads are set up.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdsViewModel adsViewModel = new ViewModelProvider(activity).get(AdsViewModel.class);
            adsViewModel.getShowAdLiveData().observe(getViewLifecycleOwner(),
                    showAd -> showAds(showAd, adContainer));
        }
    }

    /**
     * The article of the given id in the articles asset, or null when there is none.
     */
    private Info findArticle(final String articleId) {
        // The view model is scoped to this dialog, so the asset is read for it separately from the
        // list's copy. getInfoList sets its value before returning, so getValue() holds the rows
        // at once. No ratings are needed here, hence the nulls.
        List<InfoHolder> infoHolders = new ViewModelProvider(this).get(InfoListViewModel.class)
                .getInfoList(getString(R.string.articles_assets), null, null).getValue();
        // Linear search in which the first item with an equal id wins. For example, id "3" in a
        // list with ids "1", "2", "3" returns the third item.
        for (InfoHolder infoHolder : infoHolders) {
            if (infoHolder.info.id.equals(articleId)) {
                return infoHolder.info;
            }
        }
        return null;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.article_entry_view;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.nav_articles;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
