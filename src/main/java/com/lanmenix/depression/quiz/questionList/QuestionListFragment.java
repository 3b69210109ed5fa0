/*
 * Shows the quiz questions as a horizontal pager that snaps to one page at a time. It keeps a text
 * counter, a seek bar, a progress bar and the previous and next buttons in step with the shown
 * page. The question list loads first, and each later emission of stored scores rebuilds the
 * holder list and resubmits it. Answers come back from the pages through the commands LiveData and
 * go to the view model to be saved. Three flags (mRadioButtonClick, mAnswerGiven,
 * mLastQuestionAnswered) tell the next rebuild whether it follows an answer, whether to save the
 * scale scores, and whether to prompt for missing items. The observers set up in onViewCreated use
 * views and the adapter built in addInitialView.
 */
package com.lanmenix.depression.quiz.questionList;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.QuizCompleted;
import com.lanmenix.depression.quiz.results.ResultsViewModel;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * One self-test from the quiz list, one question per page. When the last question is answered the
 * scale scores are saved, the quiz is marked completed and the results button appears.
 */
public class QuestionListFragment extends BaseFragment implements View.OnClickListener, QuestionListViewHolder.OnUpdateListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so both must use the same
     * constants.
     */
    private static final String QUIZ_ID = "quiz_id";
    private static final String QUIZ_NAME = "quiz_name";
    private static final String SCALE_IDS = "scale_ids";

    private String mQuizId;
    private String mQuizName;
    private ArrayList<String> mScaleIds;
    private QuestionListViewModel mQuestionListViewModel;
    private ResultsViewModel mResultsViewModel;
    private QuestionListAdapter mQuestionListAdapter;
    private RecyclerView mRecyclerView;
    private List<Question> mQuestionList;
    /**
     * Starts empty so that onCountLoaded and updateProgress can run before any scores arrive. Each
     * score load replaces the list rather than changing it.
     */
    private List<QuestionHolder> mQuestionHolders = new ArrayList<>();
    private int mAnswerCount;
    /**
     * Index of the page the counters show. Only updateProgress writes it.
     */
    private int mPosition;
    /**
     * Set by a page through setRadioButtonClick. While it is true, the next score load keeps the
     * current page and updateUI may scroll. Every score load resets it.
     */
    private boolean mRadioButtonClick;
    /**
     * True when the latest answer was for the last question in the list. Together with
     * mRadioButtonClick it triggers the prompt to answer the remaining items.
     */
    private boolean mLastQuestionAnswered;
    /**
     * Set by every answer command and cleared once the scale scores are saved. Because of this,
     * reopening a completed quiz shows the results button without saving again.
     */
    private boolean mAnswerGiven;
    private Button btnResults;
    private TextView tvProgress;
    private SeekBar seekBar;
    private ProgressBar progressBar;
    private ImageButton nextBtn;
    private ImageButton previousBtn;

    public static QuestionListFragment newInstance(final String quizId, final String quizName, final ArrayList<String> scaleIds) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle args = new Bundle();
        args.putString(QUIZ_ID, quizId);
        args.putString(QUIZ_NAME, quizName);
        args.putStringArrayList(SCALE_IDS, scaleIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        mQuizId = bundle.getString(QUIZ_ID);
        mQuizName = bundle.getString(QUIZ_NAME);
        mScaleIds = bundle.getStringArrayList(SCALE_IDS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_recyclerview;
    }

    @Override
    protected void addInitialView(View rootView) {
        rootView.findViewById(R.id.view).setBackground(getResources().getDrawable(ColorSetter.setBottomCurveBackground(getContext())));
        final TextView quizTitle = rootView.findViewById(R.id.quiz_title);
        quizTitle.setText(mQuizName);
        progressBar = rootView.findViewById(R.id.progress_bar);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        seekBar = rootView.findViewById(R.id.seekbar);
        btnResults = rootView.findViewById(R.id.btn_results);
        btnResults.setVisibility(View.INVISIBLE);
        btnResults.setOnClickListener(this);
        nextBtn = rootView.findViewById(R.id.right_corner_button);
        nextBtn.setOnClickListener(this);
        previousBtn = rootView.findViewById(R.id.left_corner_button);
        previousBtn.setOnClickListener(this);

        mRecyclerView = rootView.findViewById(R.id.list);
        // The horizontal LinearLayoutManager and the PagerSnapHelper below make each question
        // settle as a full page.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);

        // Observed with the view lifecycle, so commands are delivered only while the view exists.
        // A new LiveData is made each time the view is built.
        final MutableLiveData<QuestionCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mQuestionListAdapter = new QuestionListAdapter(commands, this);
        mRecyclerView.setAdapter(mQuestionListAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String[] scaleIds = mScaleIds.toArray(new String[0]);
        // ViewModelProvider(this) scopes both view models to this fragment. Both factories get the
        // same scale ids.
        mQuestionListViewModel = new ViewModelProvider(this,
                new QuestionListViewModel.Factory(requireActivity().getApplication(), scaleIds)).get(QuestionListViewModel.class);
        mResultsViewModel = new ViewModelProvider(this,
                new ResultsViewModel.Factory(requireActivity().getApplication(), scaleIds)).get(ResultsViewModel.class);
        mQuestionListViewModel.getAnsweredQuestionsCount().observe(getViewLifecycleOwner(), this::onCountLoaded);
        // The questions must arrive before the scores are observed, because loadQuestionScoreList
        // walks mQuestionList.
        mQuestionListViewModel.getQuestionsForQuiz().observe(getViewLifecycleOwner(), this::onQuestionListLoaded);
    }

    private void onQuestionListLoaded(final List<Question> questionList) {
        mQuestionList = questionList;
        // Removing first keeps a single score observer even when the question list emits again.
        // Otherwise each score change would rebuild the holders once per emission.
        mQuestionListViewModel.getQuestionScores().removeObservers(getViewLifecycleOwner());
        mQuestionListViewModel.getQuestionScores().observe(getViewLifecycleOwner(), this::loadQuestionScoreList);
    }

    private void onCountLoaded(final Integer answeredQuestions) {
        mAnswerCount = answeredQuestions;
        // The max is the holder count at this moment. If the count arrives before any scores, the
        // max is 0 until the count emits again.
        progressBar.setMax(mQuestionHolders.size());
        progressBar.setProgress(mAnswerCount);
        updateProgress(mPosition);
    }

    /**
     * On a fresh load (not after an answer) the count is recomputed and the list opens on the first
     * unanswered question.
     */
    private void loadQuestionScoreList(final List<QuestionScore> questionScoreList) {
        // Read once per load, so every holder in this list carries the same date.
        final long dateInMillis = DateTransform.getCurrentDateInMillis();
        final List<QuestionHolder> questionHolders = new ArrayList<>();
        for (Question question : mQuestionList) {
            final QuestionHolder questionHolder = new QuestionHolder();
            questionHolder.question = question;
            questionHolder.date_in_millis = dateInMillis;
            for (QuestionScore score : questionScoreList) {
                // The match ignores case, and the first matching score wins. A question with no
                // match keeps a null questionScore.
                if (score.question_id.equalsIgnoreCase(question.question_id)) {
                    questionHolder.questionScore = score;
                    break;
                }
            }
            questionHolders.add(questionHolder);
        }
        mQuestionHolders = questionHolders;
        mQuestionListAdapter.submitList(mQuestionHolders);
        final int count = mQuestionHolders.size();
        // Skipped right after an answer, so the list does not jump back to the first unanswered
        // page while the user moves forward.
        if (!mRadioButtonClick) {
            mQuestionListViewModel.loadPreviousAnsweredQuestionsCount(mQuestionHolders);
            // A negative result, such as -1, opens page 0.
            final int firstUnanswered = Math.max(mQuestionListViewModel.getFirstUnansweredQuestion(mQuestionHolders), 0);
            scrollToPosition(firstUnanswered, false);
            updateProgress(firstUnanswered);
        }
        // Counted from the stored answers, so the scores are saved from a list that holds the last one.
        if (count > 0 && mQuestionListViewModel.countAnsweredQuestions(mQuestionHolders) >= count) {
            // Only the first complete list after an answer saves. A completed quiz that loads
            // again without a new answer just shows the button. An empty list never counts as
            // complete because of count > 0.
            if (mAnswerGiven) {
                mAnswerGiven = false;
                mResultsViewModel.saveScaleScores(questionScoreList);
                final QuizCompleted quizCompleted = new QuizCompleted();
                quizCompleted.id = mQuizId;
                quizCompleted.completed = true;
                mResultsViewModel.setQuizCompleted(quizCompleted);
            }
            btnResults.setVisibility(View.VISIBLE);
        } else if (mRadioButtonClick && mLastQuestionAnswered) {
            showSnackBarToCompleteAllItems();
        }
        // Cleared here so that only the load right after an answer is treated as one.
        mRadioButtonClick = false;
    }

    private void onCommand(final QuestionCommand command) {
        // Saves first, then sets the flag so that the next score load may complete the quiz.
        mQuestionListViewModel.saveQuestionAnswer(command.questionHolder.questionScore);
        mAnswerGiven = true;
        // The answered question id is compared with the last holder's id. An empty list gives
        // false instead of an index error.
        mLastQuestionAnswered = !mQuestionHolders.isEmpty() && command.questionHolder.question.question_id
                .equals(mQuestionHolders.get(mQuestionHolders.size() - 1).question.question_id);
        if (command.addToAnswerCount) {
            mQuestionListViewModel.addAnsweredQuestionsCount();
        }
    }

    /**
     * After an answer the list moves on to the page the holder reports (the next one).
     */
    @Override
    public void updateUI(final int position) {
        // Positions outside the list are ignored, for example the index after the last question.
        if (position < 0 || position >= mQuestionHolders.size()) return;
        // Scrolls only for an update that follows an answer and only when the page changes.
        // Otherwise just the counters move.
        if (mRadioButtonClick && position != mPosition) {
            scrollToPosition(position, true);
        }
        updateProgress(position);
    }

    @Override
    public void setRadioButtonClick(boolean val) {
        mRadioButtonClick = val;
    }

    private void updateProgress(final int position) {
        mPosition = position;
        final int count = mQuestionHolders.size();
        // Shown one-based: position 0 of 9 questions reads "1/9".
        tvProgress.setText(getString(R.string.question) + ": " + (position + 1) + "/" + count);
        // The seek bar runs from 0 to count-1. Its max is clamped to 0 when the list is empty.
        seekBar.setMax(Math.max(count - 1, 0));
        seekBar.setProgress(position);
        // A new listener replaces the old one on each call. Only user drags (fromUser) scroll, so
        // the setProgress call above does not loop back here.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    scrollToPosition(progress, false);
                    updateProgress(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Previous is hidden on the first page and next on the last. With a single question both
        // are hidden.
        previousBtn.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
        nextBtn.setVisibility(position < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void showSnackBarToCompleteAllItems() {
        if (getView() == null) return;
        // The duration is given in milliseconds, so the snackbar stays for 8 seconds.
        final Snackbar snackbar = Snackbar.make(getView(), getString(R.string.txt_please_answer_all_questions), 8000);
        snackbar.setAction(R.string.btnview, v -> {
            // Jumps to the first unanswered page, clamped to 0 the same way as a fresh load.
            final int first = Math.max(mQuestionListViewModel.getFirstUnansweredQuestion(mQuestionHolders), 0);
            scrollToPosition(first, false);
            updateProgress(first);
        });
        snackbar.show();
    }

    private void scrollToPosition(final int position, final boolean smooth) {
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Without a layout manager nothing scrolls. Posting delays the scroll until the
        // RecyclerView handles its queued work, so a scroll requested during a submit can still
        // land.
        if (layoutManager == null) return;
        if (smooth) {
            mRecyclerView.post(() -> layoutManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position));
        } else {
            mRecyclerView.post(() -> layoutManager.scrollToPosition(position));
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btn_results) {
            // The results screen gets the quiz name, id and scale ids through the
            // NavigationViewModel scoped to the activity.
            final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.RESULT_LIST);
            navigationCommand.quizName = mQuizName;
            navigationCommand.scaleIds = mScaleIds;
            navigationCommand.quizId = mQuizId;
            new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
        } else if (id == R.id.right_corner_button && mPosition < mQuestionHolders.size() - 1) {
            scrollToPosition(mPosition + 1, true);
            updateProgress(mPosition + 1);
        } else if (id == R.id.left_corner_button && mPosition > 0) {
            scrollToPosition(mPosition - 1, true);
            updateProgress(mPosition - 1);
        }
    }
}
