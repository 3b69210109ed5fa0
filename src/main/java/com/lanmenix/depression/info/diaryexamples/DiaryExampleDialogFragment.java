/*
 * Full-screen dialog that shows one worked diary example read-only, with a rating bar whose
 * changes are saved at once. newInstance packs the example id and current rating into the
 * arguments, and addViews reads them back. addViews then asks DiaryExampleViewModel to find the
 * example in the examples asset, fills the text views from its fields, and wires the rating bar to
 * saveExampleRating. Separately, it observes the activity-scoped AdsViewModel and passes each
 * show-ad flag on to showAds.
 */
package com.lanmenix.depression.info.diaryexamples;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.ads.AdsViewModel;
import com.lanmenix.depression.basefragments.BaseDialogFragment;

public class DiaryExampleDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys shared by newInstance and addViews. If one side changes alone, addViews reads
     * a null id and a rating of 0.
     */
    private static final String EXAMPLE_ID = "example_id";
    private static final String RATING = "rating";

    /**
     * Storing the id and rating in the arguments bundle lets them survive when the system
     * re-creates the fragment.
     */
    public static DiaryExampleDialogFragment newInstance(final String exampleId, final float rating) {
        DiaryExampleDialogFragment infoFragment = new DiaryExampleDialogFragment();

        Bundle args = new Bundle();
        args.putString(EXAMPLE_ID, exampleId);
        args.putFloat(RATING, rating);
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public void addViews(View view) {
        FrameLayout adContainer = view.findViewById(R.id.ad_view_container);
        RatingBar rating_bar = view.findViewById(R.id.rating_bar);

        TextView txtViewTitle = view.findViewById(R.id.headerTV);
        txtViewTitle.setText(R.string.txt_diary_example);

        final TextView txt_event_title = view.findViewById(R.id.event_title);
        final TextView event_text = view.findViewById(R.id.event_text);
        final TextView emotions_text = view.findViewById(R.id.emotions_text);
        final TextView suds_start = view.findViewById(R.id.suds_start);

        final TextView thoughts_text = view.findViewById(R.id.thoughts_text);
        final TextView believe_thoughts = view.findViewById(R.id.believe_thoughts);
        final TextView belief1_text = view.findViewById(R.id.belief1_text);
        final TextView belief2_text = view.findViewById(R.id.belief2_text);
        // Belief rows 2 and 3 are forced visible, so all three beliefs an example holds are shown
        // whatever visibility the layout gives them.
        belief2_text.setVisibility(View.VISIBLE);
        final TextView belief3_text = view.findViewById(R.id.belief3_text);
        belief3_text.setVisibility(View.VISIBLE);
        final TextView challenge_text = view.findViewById(R.id.challenge_text);
        final TextView believe_challenge = view.findViewById(R.id.believe_challenge);
        final TextView comments_text = view.findViewById(R.id.comments_text);

        final TextView suds_end = view.findViewById(R.id.suds_end);
        final TextView explanation = view.findViewById(R.id.explanation);

        ImageButton shareBtn = view.findViewById(R.id.btn_share);
        // INVISIBLE rather than GONE keeps the button's space in the header.
        shareBtn.setVisibility(View.INVISIBLE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            final String exampleId = bundle.getString(EXAMPLE_ID);
            // Bundle.getFloat returns 0 when the key is absent, which shows an empty rating bar.
            float rating = bundle.getFloat(RATING);
            // Without an id, nothing is looked up and the rating bar gets neither a value nor a
            // listener.
            if (exampleId != null) {
                // The view model is fragment-scoped, so the listener below gets this same instance
                // back from its own ViewModelProvider call.
                DiaryExampleViewModel viewModel = new ViewModelProvider(this).get(DiaryExampleViewModel.class);
                DiaryExample selectedExample = viewModel.getSelectedExample(exampleId);
                // The example is null when no entry in the asset matches the id or the asset fails
                // to parse. The text views then keep their layout text, but the rating bar is
                // still set up.
                if (selectedExample != null) {
                    txt_event_title.setText(selectedExample.title);
                    event_text.setText(selectedExample.description);
                    emotions_text.setText(selectedExample.emotions);
                    suds_start.setText(selectedExample.sudsStart);
                    thoughts_text.setText(selectedExample.thoughts);
                    believe_thoughts.setText(selectedExample.irrationalBeliefIntensity);
                    belief1_text.setText(selectedExample.belief1);
                    belief2_text.setText(selectedExample.belief2);
                    belief3_text.setText(selectedExample.belief3);
                    challenge_text.setText(selectedExample.challenge);
                    believe_challenge.setText(selectedExample.rationalBeliefIntensity);
                    comments_text.setText(selectedExample.comments);
                    suds_end.setText(selectedExample.sudsEnd);
                    // The explanation holds HTML markup, so it is parsed into styled text rather
                    // than shown raw.
                    explanation.setText(Html.fromHtml(selectedExample.explanation));
                }

                // findViewById returns null when the layout has no rating_bar view, and then the
                // rating step is skipped.
                if (rating_bar != null) {
                    // The rating is set before the listener is attached, so this initial value is
                    // not saved back as if the user had changed it.
                    rating_bar.setRating(rating);
                    // Every change writes a rating for this example id through the view model,
                    // whatever the fromUser flag says.
                    rating_bar.setOnRatingBarChangeListener(
                            (ratingBar, newRatingValue, fromUser) -> new ViewModelProvider(DiaryExampleDialogFragment.this).get(DiaryExampleViewModel.class).saveExampleRating(exampleId, newRatingValue));
                }
            }
        }

        // getActivity is null while the fragment is detached, and then no ad state is observed.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // load the ad
            AdsViewModel adsViewModel = new ViewModelProvider(activity).get(AdsViewModel.class);
            // The observer is tied to the view lifecycle, so it is removed when the dialog's view
            // is destroyed.
            adsViewModel.getShowAdLiveData().observe(getViewLifecycleOwner(),
                    showAd -> showAds(showAd, adContainer));
        }

    }

    /**
     * The base dialog inflates this layout, so it must contain every view id that addViews looks
     * up.
     */
    @Override
    public int getContentLayoutResourceId() {
        return R.layout.example_entry_view;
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
        return R.string.txt_diary_example;
    }

    /**
     * There is no done action because the only editable thing is the rating, and that saves on
     * every change.
     */
    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
