/*
 * Shows the results of one quiz as a list, with one row per Result joined to its ScaleScore.
 * onCreate reads the arguments that newInstance stored, addInitialView builds the list and
 * adapter, and onActivityCreated creates a ResultsViewModel for the scale ids and observes the
 * scores. Each score update re-subscribes to the results stream, and each results update rebuilds
 * the rows and submits them to the adapter. For quiz id 43, the scores come from a date-specific
 * query, and a back press asks the shared navigation view model for the PHQ screen.
 */
package com.lanmenix.depression.quiz.results;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.listeners.OnBackPressedListener;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.ArrayList;
import java.util.List;

public class ResultListFragment extends BaseFragment
        implements OnBackPressedListener {
    private ResultListAdapter mResultListAdapter;
    private static final String QUIZ_NAME = "quiz_name";
    private static final String SCALE_IDS = "scale_ids";
    private static final String QUIZ_ID = "quiz_id";
    private static final String DATE_IN_MILLIS = "date_in_millis";
    private ResultsViewModel mResultsViewModel;
    private String mQuizName;
    private ArrayList<String> mScaleIds;
    private String mQuizId;
    /**
     * This is the date of the stored attempt, and it is used only to pick the scores for quiz 43.
     */
    private long mDateInMillis;
    private boolean mPointsGiven;

    /**
     * The arguments go into the fragment's Bundle so they are restored with it, and onCreate reads
     * them back with the same keys.
     */
    public static ResultListFragment newInstance(final String quizName, final ArrayList<String> scaleIds,
                                                 final String quizId, final long dateInMillis){
        ResultListFragment resultListFragment = new ResultListFragment();

        Bundle args = new Bundle();
        args.putStringArrayList(SCALE_IDS, scaleIds);
        args.putString(QUIZ_NAME, quizName);
        args.putString(QUIZ_ID, quizId);
        args.putLong(DATE_IN_MILLIS, dateInMillis);
        resultListFragment.setArguments(args);

        return resultListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mQuizName = bundle.getString(QUIZ_NAME);
            mScaleIds = bundle.getStringArrayList(SCALE_IDS);
            mQuizId = bundle.getString(QUIZ_ID);
            mDateInMillis = bundle.getLong(DATE_IN_MILLIS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.results_recyclerview;
    }

    @Override
    protected void addInitialView(View rootView) {
        TextView quiz_title = rootView.findViewById(R.id.quiz_title);
        quiz_title.setText(mQuizName);

        RecyclerView mRecyclerView = rootView.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mResultListAdapter = new ResultListAdapter();
        mRecyclerView.setAdapter(mResultListAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This step relies on newInstance having supplied scale ids, and the same ids key both the
        // results query and the scale score query inside the view model.
        String[] scaleIds = mScaleIds.toArray(new String[0]);
        if (scaleIds != null) {
            ResultsViewModel.Factory factory = new ResultsViewModel.Factory(requireActivity().getApplication(), scaleIds);
            // The model is scoped to this fragment, so the factory's ids take effect only when the
            // model is first created for it.
            mResultsViewModel = new ViewModelProvider(this, factory).get(ResultsViewModel.class);
            // Quiz 43 reads the scores tied to mDateInMillis, while other quizzes use the score
            // stream built in the view model's constructor.
            if (mQuizId.equalsIgnoreCase("43")){
                mResultsViewModel.getPHQScaleScore(scaleIds, mDateInMillis).observe(getViewLifecycleOwner(), this::loadScaleScoreList);
            } else {
                mResultsViewModel.getScaleScores().observe(getViewLifecycleOwner(), this::loadScaleScoreList);
            }
        }
    }

    private void loadScaleScoreList(final List<ScaleScore> scaleScores) {
            // Removing the earlier results observer first keeps one observer at a time. Otherwise
            // each new score list would add another callback that submits rows built with older
            // scores.
            mResultsViewModel.getResults().removeObservers(getViewLifecycleOwner());
            mResultsViewModel.getResults().observe(getViewLifecycleOwner(), (List<Result> resultList) -> onLoadList(resultList, scaleScores));
    }

    /**
     * Rows follow the order of results. Each row takes the first score whose scale_id matches
     * ignoring case, and a result with no match keeps a null scaleScore, which the row shows
     * blank.
     */
    private void onLoadList(final List<Result> results, final List<ScaleScore> scaleScores){
        ArrayList<ResultHolder> resultHolders = new ArrayList<>();
        for (Result r : results){
            ResultHolder rh = new ResultHolder();
            rh.result = r;
            for (ScaleScore ss : scaleScores){
                if (ss.scale_id.equalsIgnoreCase(r.scale_id)){
                    rh.scaleScore = ss;
                    break;
                }
            }
            resultHolders.add(rh);
        }
        mResultListAdapter.submitList(resultHolders);
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null){
            // The navigation view model is scoped to the activity, so the request reaches
            // observers there. The method returns false in every case.
            if (mQuizId.equalsIgnoreCase("43")) {
                NavigationViewModel navigationViewModel = new ViewModelProvider(activity).get(NavigationViewModel.class);
                navigationViewModel.updateCurrentFragment(
                        new NavigationCommand(NavigationCommand.FragmentId.PHQ));
            }
        }
        return false;
    }
}
