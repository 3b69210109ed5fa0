/*
 * Shows nine questions as horizontally paged cards for one selected day and saves each answer as
 * it is given. After onActivityCreated, loading runs from the quiz to its question list to that
 * day's saved scores, which are merged into holders for the adapter. Answers reach onCommand as
 * INSERT commands and are saved through the view model. A date change removes the score and count
 * observers and rebuilds from the cached question list. Two flags steer scrolling:
 * mRadioButtonClick (an answer was just picked) and viewUnansweredQuestions (the user asked to
 * jump to gaps). Once all nine are answered, the scale score is saved and a results button
 * appears.
 */
package com.lanmenix.depression.quiz.phq;

import android.app.backup.BackupManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.questionList.QuestionCommand;
import com.lanmenix.depression.quiz.questionList.QuestionHolder;
import com.lanmenix.depression.quiz.questionList.QuestionListAdapter;
import com.lanmenix.depression.quiz.questionList.QuestionListViewHolder;
import com.lanmenix.depression.quiz.results.ResultsViewModel;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** The entire screen is a single list of PHQ questions. */
public class PHQQuestionListFragment extends BaseFragment implements View.OnClickListener, QuestionListViewHolder.OnUpdateListener {
    /**
     * The page count is fixed here and does not come from the quiz, so the seek bar, progress bar
     * and completion checks all assume nine questions.
     */
    private static final int NUM_QUESTION = 9;
    /**
     * Zero-based index of the final page, used as the seek bar maximum and to hide the next
     * button.
     */
    private static final int LAST_QUESTION_POSITION = NUM_QUESTION - 1;

    private Quiz mQuiz;
    private ArrayList<String> scaleIds;
    private String[] mScaleId;
    private PHQViewModel mPhqViewModel;
    private List<Question> mQuestionList;
    private List<QuestionHolder> mQuestionHolders;
    private QuestionListAdapter mQuestionListAdapter;
    /**
     * Boxed count of answered questions for the current date, set only by onCountLoaded.
     */
    private Integer mAnswerCount;
    private LiveData<List<QuestionScore>> mQuestionScoresObservable;
    private LiveData<Integer> mAnsweredQuestionsObservable;
    private long mDateInMillis;
    private TextView mDateDisplay;
    private RecyclerView mRecyclerView;
    /**
     * mPosition is the page that updateUI last settled on; mLastPosition is the last position
     * scrollOnUpdate accepted, so a repeated position is ignored.
     */
    private int mPosition;
    private int mLastPosition;
    /**
     * True while the user is stepping through unanswered questions from the snackbar action; any
     * manual navigation clears it.
     */
    private boolean viewUnansweredQuestions;
    /**
     * Set after an answer is picked, so the next score reload skips the jump to the first
     * unanswered question and updateUI moves on instead; loadQuestionScoreList clears it.
     */
    private boolean mRadioButtonClick;
    private ResultsViewModel mResultListViewModel;
    private Button btnResults;
    private TextView tvProgress;
    private SeekBar seekBar;
    private ProgressBar progressBar;
    private ImageButton nextBtn;
    private ImageButton previousBtn;

    public static PHQQuestionListFragment newInstance() {
        return new PHQQuestionListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_phq_recyclerview;
    }

    @Override
    protected void addInitialView(View rootView) {
        // The layout must provide every one of these ids, because each lookup is used without a
        // null check.
        View topViewWrapper = rootView.findViewById(R.id.view);
        topViewWrapper.setBackground(getResources().getDrawable(ColorSetter.setBottomCurveBackground(getContext())));
        mDateDisplay = rootView.findViewById(R.id.date_display);
        View graphButton = rootView.findViewById(R.id.graph);
        graphButton.setOnClickListener(this);
        View datePickerButton = rootView.findViewById(R.id.calendar);
        datePickerButton.setOnClickListener(this);
        progressBar = rootView.findViewById(R.id.progress_bar);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        seekBar = rootView.findViewById(R.id.seekbar);
        btnResults = rootView.findViewById(R.id.btn_results);
        btnResults.setOnClickListener(this);
        nextBtn = rootView.findViewById(R.id.right_corner_button);
        nextBtn.setOnClickListener(this);
        previousBtn = rootView.findViewById(R.id.left_corner_button);
        previousBtn.setOnClickListener(this);

        // Without an activity the list is never set up, so the later loaders would find no
        // adapter.
        if(getActivity() == null) return;
        mRecyclerView = rootView.findViewById(R.id.list);
        // A horizontal list with a PagerSnapHelper shows one question per page, so the first
        // visible item is the current question.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRecyclerView);

        // The adapter posts answer commands into this LiveData, and observing it with the view
        // lifecycle means commands stop when the view is destroyed.
        MutableLiveData<QuestionCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mQuestionListAdapter = new QuestionListAdapter(commands, this);
        mRecyclerView.setAdapter(mQuestionListAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mScaleId and scaleIds both hold the single scale id "300": the first is used to query
        // question scores, the second to build the results view model and the results navigation.
        mScaleId = new String[]{"300"};
        long dateInMillis = DateTransform.getCurrentDateInMillis();
        // Dates are normalized to the start of the day, so every answer given on one calendar day
        // shares the same key.
        long startOfDayDateInMillis = DateTransform.getStartOfDayMillis(dateInMillis) ;
        setDateTVDisplay(startOfDayDateInMillis);
        mPhqViewModel = new ViewModelProvider(this).get(PHQViewModel.class);
        mPhqViewModel.setPHQDateInMillis(startOfDayDateInMillis);
        // The quiz must load before anything else, because onLoadQuiz creates mResultListViewModel
        // and starts the question list observer.
        new ViewModelProvider(this).get(PHQViewModel.class).getSelectedQuizById("43").observe(getViewLifecycleOwner(), quiz -> onLoadQuiz(quiz, startOfDayDateInMillis));
        // Date changes, including those from the date picker, arrive here and rebuild the list for
        // the new day.
        mPhqViewModel.getPHQDateInMillis().observe(getViewLifecycleOwner(), this::onDateChanged);
    }

    /**
     * Rebuilds the list for a new date. The old score and count observers are removed first;
     * otherwise the observers for the previous date would keep updating the holders. It does
     * nothing until the quiz has loaded, and it resets the paging state and the answered count
     * before reusing the cached question list.
     */
    public void updateView(long dateInMillis){
        removeObservers();
        if (getView() == null || mQuiz== null) return;
        btnResults.setVisibility(View.INVISIBLE);
        viewUnansweredQuestions = false;
        mQuestionHolders = null;
        mPosition = 0;
        mLastPosition = 0;
        mRadioButtonClick = false;
        mPhqViewModel.setAnsweredQuestionsCount(0);
        onQuestionListLoaded(mQuestionList, dateInMillis);
    }

    private void setDateTVDisplay(long dateInMillis) {
        DateTransform.setDateDescription(dateInMillis, mDateDisplay);
    }

    /**
     * Stores the quiz, creates the results view model for the hard-coded scale ids, and starts
     * observing the question list, which then drives onQuestionListLoaded.
     */
    private void onLoadQuiz(Quiz quizIn, long dateInMillis) {
        mQuiz = quizIn;
        scaleIds = new ArrayList<>( Arrays.asList("300") );
        String[] idsArr = scaleIds.toArray(new String[0]);
        ResultsViewModel.Factory factory = new ResultsViewModel.Factory(requireActivity().getApplication(), idsArr);
        mResultListViewModel = new ViewModelProvider(this, factory).get(ResultsViewModel.class);
        mPhqViewModel.getQuestionsForQuiz().observe(
                getViewLifecycleOwner(),
                questionList -> onQuestionListLoaded(questionList, dateInMillis));
    }

    /**
     * Keeps the questions and subscribes to that day's question scores and to the answered count.
     * Each call adds new observers, which is why updateView removes the old ones first.
     */
    private void onQuestionListLoaded(
            List<Question> questionList, long dateInMillis) {
        mQuestionList = questionList;
        mQuestionScoresObservable = mPhqViewModel.getQuestionScores(mScaleId, dateInMillis);
        mQuestionScoresObservable.observe(getViewLifecycleOwner(),
                questionScoreList -> loadQuestionScoreList(questionScoreList, dateInMillis));
        mAnsweredQuestionsObservable = mPhqViewModel.getAnsweredQuestionsCount();
        mAnsweredQuestionsObservable.observe(getViewLifecycleOwner(), this::onCountLoaded);
    }

    protected void removeObservers(){
        if(getView() != null) {
            if (mAnsweredQuestionsObservable != null && mAnsweredQuestionsObservable.hasObservers()){
                mAnsweredQuestionsObservable.removeObservers(getViewLifecycleOwner());
            }
            if (mQuestionScoresObservable != null && mQuestionScoresObservable.hasObservers()){
                mQuestionScoresObservable.removeObservers(getViewLifecycleOwner());
            }
        }
    }

    /**
     * Refreshes the label, seek bar, progress bar and navigation buttons at the current page
     * whenever the answered count changes.
     */
    private void onCountLoaded(Integer answeredQuestions) {
        mAnswerCount = answeredQuestions;
        tvProgress.setText(getQuestionNumberText(mPosition));
        setUpSeekbar(mPosition, mAnswerCount);
        setUpProgressBar(mAnswerCount);
        setUpNavButtons(mPosition);
    }

    /**
     * Rebuilds the holders whenever the scores change and hands them to the adapter. On a plain
     * load, not after an answer or in unanswered mode, it recounts answered questions and jumps
     * straight to the first gap. If every question is answered, getFirstUnansweredQuestion returns
     * the size (9), so the index is stepped back to 8, the last page. Example: answers at pages 0
     * to 3 scroll to page 4.
     */
    private void loadQuestionScoreList(List<QuestionScore> questionScoreList, long dateInMillis){
        mQuestionHolders = createQuestionHolders(mQuestionList, questionScoreList, dateInMillis);
        mQuestionListAdapter.submitList(mQuestionHolders);
        if(!viewUnansweredQuestions && !mRadioButtonClick) {
            mPhqViewModel.loadPreviousAnsweredQuestionsCount(mQuestionHolders);

            //first scroll to the first unanswered question
            int firstUnansweredQuestion = mPhqViewModel.getFirstUnansweredQuestion(mQuestionHolders);
            if(firstUnansweredQuestion == mQuestionHolders.size()) firstUnansweredQuestion--;
            scrollToPosition(firstUnansweredQuestion, false);
            updateUI(firstUnansweredQuestion);
        }
        // Checks for completion after every reload, so the results button appears as soon as the
        // ninth answer is stored.
        showResultsOrSnackbar(questionScoreList, dateInMillis);
        // The click flag covers only the reload caused by that answer.
        mRadioButtonClick = false;
    }
    /**
     * Pairs each question, in list order, with the first saved score whose question_id matches
     * case-insensitively, and stamps both with the selected date. A question with no match, or a
     * null score list, gives a holder with no score.
     */
    private List<QuestionHolder> createQuestionHolders(
            List<Question> questionList, List<QuestionScore> questionScoreList, long dateInMillis){
        final List<QuestionHolder> questionScores = new ArrayList<>();
        for (Question question :
                questionList) {
            QuestionHolder questionHolder = new QuestionHolder();
            questionHolder.question = question;
            questionHolder.date_in_millis = dateInMillis;
            if(questionScoreList !=null) {
                questionLoop:
                for (QuestionScore questionScore : questionScoreList) {
                    if (questionScore.question_id.equalsIgnoreCase(questionHolder.question.question_id)) {
                        questionScore.date_in_millis = dateInMillis;
                        questionHolder.questionScore = questionScore;
                        break questionLoop;
                    }
                }
            }
            questionScores.add(questionHolder);
        }
        return questionScores;
    }

    /**
     * A jump of fewer than five pages animates; longer jumps move instantly. Example: from page 0
     * to page 3 scrolls smoothly, from page 0 to page 7 jumps.
     */
    private void scrollToUnansweredQuestions(int firstUnansweredQuestionPosition){
        if(Math.abs(getCurrentPosition() - firstUnansweredQuestionPosition) < 5){
            //if the unanswered question is reasonably close, smooth scrolling.
            scrollToPosition(firstUnansweredQuestionPosition, true);
        } else {
            //if the unanswered question is many apart, no smooth scrolling.
            scrollToPosition(firstUnansweredQuestionPosition, false);
        }
        setUpNavButtons(firstUnansweredQuestionPosition);
    }

    @Override
    public void updateUI(int position) {
        // Because && binds tighter than ||, position 0 always passes, and any other position
        // passes only if it differs from the last one and is below 9.
        if(position == 0 || mLastPosition != position && position < NUM_QUESTION ) {
            mPosition = scrollOnUpdate(position);
            tvProgress.setText(getQuestionNumberText(position));
            setUpSeekbar(position, mAnswerCount);
            setUpNavButtons(position);
        }
    }

    /**
     * Returns the page to treat as current. A repeated or out-of-range position leaves
     * mLastPosition as it was. In normal mode an answer advances one page with next(). In
     * unanswered mode an answer jumps to the next gap, except on the final holder.
     */
    private int scrollOnUpdate(int position) {
        if ((mLastPosition == position) || position + 1 > NUM_QUESTION) {
            return mLastPosition;
        } else {
            mLastPosition = position;
            if (!viewUnansweredQuestions && mRadioButtonClick) {
                next();
            } else if (viewUnansweredQuestions) {
                if (mRadioButtonClick && position != (mQuestionHolders.size() - 1)) {
                    position = mPhqViewModel.getFirstUnansweredQuestion(mQuestionHolders);
                    scrollToUnansweredQuestions(position);
                }
            }
            return position; //position to scroll next
        }
    }

    /**
     * The button appears only if the view model reports that the scale score was saved.
     */
    private void saveScoreShowResultsBtn( List<QuestionScore> questionScoreList, long dateInMillis){
        if(mResultListViewModel.savePHQScaleScores(questionScoreList, dateInMillis)) {
            btnResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nine or more answers the scale score is saved. Otherwise, if the user is on the final
     * page (index 8) with gaps left, the results button is hidden and a prompt to finish is shown.
     */
    private void showResultsOrSnackbar(List<QuestionScore> questionScoreList, long dateInMillis) {
        if(mQuiz != null && NUM_QUESTION <= mAnswerCount){
            saveScoreShowResultsBtn(questionScoreList, dateInMillis);
        }else if(NUM_QUESTION == getCurrentPosition() + 1 && NUM_QUESTION > mAnswerCount){
            btnResults.setVisibility(View.INVISIBLE);
            showSnackBarToCompleteAllItems();
        }
    }

    /**
     * Previous is hidden on page 0 and next on page 8, so the buttons never step outside the list.
     */
    private void setUpNavButtons(int position){
        if (position != 0) previousBtn.setVisibility(View.VISIBLE);
        else previousBtn.setVisibility(View.INVISIBLE);
        if (position == LAST_QUESTION_POSITION) nextBtn.setVisibility(View.INVISIBLE);
        else nextBtn.setVisibility(View.VISIBLE);
    }
    /**
     * The bar counts answered questions out of nine and animates each change.
     */
    private void setUpProgressBar(int answerCount){
        progressBar.setMax(NUM_QUESTION);
        progressBar.setProgress(answerCount,true);
    }

    /**
     * The seek bar spans pages 0 to 8. Its listener is replaced on each call and keeps the
     * answerCount passed in at that time. Only drags by the user act on it: they leave unanswered
     * mode, jump to that page, and warn when the final page is reached with fewer than nine
     * answers.
     */
    private void setUpSeekbar(int position, int answerCount){
        seekBar.setMax(LAST_QUESTION_POSITION);
        seekBar.setProgress(position);
        seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser) {
                    viewUnansweredQuestions = false;
                    scrollToPosition(progress, false);
                    tvProgress.setText(getQuestionNumberText(progress));
                    if(NUM_QUESTION != answerCount && progress == LAST_QUESTION_POSITION){
                        showSnackBarToCompleteAllItems();
                    }
                    setUpNavButtons(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    /**
     * setDuration(8000) replaces LENGTH_INDEFINITE, so the red prompt hides after 8 seconds unless
     * its action is tapped first.
     */
    private void showSnackBarToCompleteAllItems(){
        viewUnansweredQuestions = false;
        if(getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), getString(R.string.txt_please_answer_all_questions), Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            snackbar.setDuration(8000);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            snackbarView.setBackgroundColor(Color.RED);
            snackbar.setAction(R.string.btnview, new ViewFirstUnansweredQuestionListener());
            snackbar.show();
        }
    }

    /**
     * Snackbar action: enters unanswered mode and moves to the first gap. It acts only when that
     * index plus one is below 9: a gap at page 7 is shown, but a gap at page 8, or no gap at all
     * (index 9), leaves the view unchanged.
     */
    public class ViewFirstUnansweredQuestionListener implements View.OnClickListener {
        @Override
        public void onClick(View v){
            viewUnansweredQuestions = true;
            int firstUnansweredQuestionPosition = mPhqViewModel.getFirstUnansweredQuestion(mQuestionHolders);
            int nextPosition = firstUnansweredQuestionPosition + 1;
            if(nextPosition < NUM_QUESTION) {
                scrollToUnansweredQuestions(firstUnansweredQuestionPosition);
                tvProgress.setText(getQuestionNumberText(firstUnansweredQuestionPosition));
                seekBar.setProgress(firstUnansweredQuestionPosition);
            }
        }
    }

    /**
     * Builds a label from the zero-based page, so page 2 shows "Question: 3/9"; without an
     * activity the string lookup is skipped and "1" is returned.
     */
    private String getQuestionNumberText(int progress){
        String question;
        if (getActivity() != null) {
            question = getString(R.string.question) + ": " + (progress + 1) + "/" + NUM_QUESTION;
        } else {
            question = "1";
        }
        return question;
    }

    @Override
    public void setRadioButtonClick(boolean click){
        mRadioButtonClick = click;
    }

    /**
     * True unless the current page is the adapter's last item; false when no adapter is attached.
     */
    public boolean hasNext() {
        if (mRecyclerView.getAdapter() == null) {
            return false;
        }
        return getCurrentPosition() < mRecyclerView.getAdapter().getItemCount() - 1;
    }

    /**
     * Moves one page forward, stopping at the last item, and leaves unanswered mode.
     */
    public void next() {
        viewUnansweredQuestions = false;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return; // List doesn't have a current position yet
        }
        int nextPosition = getCurrentPosition() + 1;
        if (nextPosition < adapter.getItemCount()) {
            scrollToPosition(nextPosition, true);
        }
    }

    /**
     * Moves one page back unless already on page 0, and leaves unanswered mode.
     */
    public void previous() {
        viewUnansweredQuestions = false;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return; // List doesn't have a current position yet
        }
        int currentPosition = getCurrentPosition();
        int prevPosition = getCurrentPosition() - 1;
        if (currentPosition != 0) {
            scrollToPosition(prevPosition, true);
        }
    }

    /**
     * With one page visible at a time, the first visible item is the page on screen; this returns
     * RecyclerView.NO_POSITION when nothing is laid out.
     */
    private int getCurrentPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * The scroll is posted to the RecyclerView's message queue, so it runs after the current work
     * on the UI thread, such as handling a newly submitted list, instead of immediately.
     */
    private void scrollToPosition(int position, boolean smooth) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (smooth) {
            mRecyclerView.post(() -> layoutManager.smoothScrollToPosition(mRecyclerView, new RecyclerView.State(), position));
        } else {
            mRecyclerView.post(() -> layoutManager.scrollToPosition(position));
        }
    }

    /**
     * Handles all five buttons. The results button and the graph button send a navigation command
     * through the activity-scoped NavigationViewModel; the results command carries the scale ids,
     * quiz id "43" and the selected day. The calendar button opens a date picker seeded with the
     * current day.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == btnResults.getId()) {
            if (getActivity() != null) {
                NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.RESULT_LIST);
                navigationCommand.scaleIds = scaleIds;
                navigationCommand.quizName = getString(R.string.depression_screening);
                navigationCommand.quizId = "43";
                navigationCommand.dateInMillis = mDateInMillis;
                new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
            }
        }
        else if (id == nextBtn.getId()) {
            next();
        } else if (id == previousBtn.getId()) {
            previous();
        } else if (id == R.id.calendar) {
            DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(mDateInMillis, this, false);
            datePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } else if (id == R.id.graph){
            if(getActivity() != null) {
                NavigationCommand navCommand = new NavigationCommand(NavigationCommand.FragmentId.PHQ_GRAPH);
                new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(navCommand);
            }
        }
    }

    /**
     * Called with a picked date. It stores the start of that day in the view model, skipped when
     * the value is 0, and shows the date as month name, day and four-digit year.
     */
    public void setDateDisplay(long dateInMillis){
        if(dateInMillis != 0) mPhqViewModel.setPHQDateInMillis(DateTransform.getStartOfDayMillis(dateInMillis));
        mDateDisplay.setText(DateFormat.format("MMMM d, yyyy",dateInMillis));
    }

    /**
     * Saves the answered score at once, increases the answered count only when the command asks
     * for it, and tells Android backup that local data changed. Any command other than INSERT
     * throws.
     */
    private void onCommand(QuestionCommand command) {
        switch (command.command) {
            case INSERT:
                QuestionScore score = command.questionHolder.questionScore;
                mPhqViewModel.saveQuestionAnswer(score);
                if (command.addToAnswerCount) {
                    mPhqViewModel.addAnsweredQuestionsCount();
                }
                BackupManager bm = new BackupManager(getActivity());
                bm.dataChanged();
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + command.command);
        }
    }

    /**
     * Stores the normalized day, which the results navigation and the date picker use, and
     * rebuilds the list for it.
     */
    private void onDateChanged(long date) {
        mDateInMillis = DateTransform.getStartOfDayMillis(date);
        updateView(mDateInMillis);
    }
}
