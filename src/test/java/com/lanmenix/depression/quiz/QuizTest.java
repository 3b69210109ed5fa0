/*
 * Robolectric tests that drive the depression screening and the quiz list from the main activity,
 * as a user would by tapping. Answers are tapped on pages of a horizontal RecyclerView. After each
 * tap the helpers advance the main looper in 200 ms steps until the database has reloaded the
 * answer, so taps never overtake storage. Checks read the database through SQL helpers, the
 * results list rows, the graph's pixels drawn into a bitmap, and the intent started for e-mail.
 * Each test starts the activity afresh, and the database is closed after every test.
 */
package com.lanmenix.depression.quiz;

import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.ScaleScore;
import com.lanmenix.depression.quiz.phq.graph.GraphPHQCalendarFragment;
import com.lanmenix.depression.quiz.questionList.QuestionHolder;
import com.lanmenix.depression.quiz.questionList.QuestionListAdapter;
import com.lanmenix.depression.quiz.questionList.QuestionListFragment;
import com.lanmenix.depression.quiz.results.ResultHolder;
import com.lanmenix.depression.quiz.results.ResultListFragment;
import com.lanmenix.depression.quiz.results.ResultListViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The PHQ-9 screening, the self-tests from the quiz list, their results, graph and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by answer value, so answer(quiz, i, v) clicks ANSWERS[v]. The PHQ test uses values 0
     * to 3 and the list quiz uses 0 and 4, so a value above 4 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ANSWERS = {R.id.rb_answer1, R.id.rb_answer2, R.id.rb_answer3, R.id.rb_answer4, R.id.rb_answer5};
    /**
     * Cast to the app's own class to reach getDatabase(), which every test here queries directly.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Runs after every test in this class and closes the database the test used.
        TestSupport.closeDatabase();
    }

    /**
     * Scores the screening from the stored row, the result text, and the point plotted on the
     * month graph.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void phqAnsweredStoresItsScoreAndShowsTheResultAndTheGraph() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        tapDrawerItem(activity, R.id.nav_dep_screening);
        Fragment phq = screen(activity);
        int[] answers = {2, 2, 1, 1, 1, 1, 1, 0, 0};
        for (int i = 0; i < answers.length; i++) {
            // answer() blocks until the database copy of this answer is back in the list, so the
            // nine answers are stored in order.
            answer(phq, i, answers[i]);
        }
        // The PHQ-9 score is the sum of the answers (0 to 3 each): 9, in the "mild" band 6-10.
        until(() -> count(db, "SELECT COUNT(*) FROM ScaleScore WHERE scale_id = '300' AND score = 9") == 1);
        // Tapped only once the score row exists, so the results list has a score to show.
        tap(phq.requireView(), R.id.btn_results);
        Fragment results = screen(activity);
        assertTrue(results instanceof ResultListFragment);
        // Row 0 must carry the scale's low_text from the Result table, so a score of 9 picks the
        // low text.
        assertEquals(string(db, "SELECT low_text FROM Result WHERE id = '300'"), text(row(results, 0), R.id.scale_text));

        tapDrawerItem(activity, R.id.nav_dep_screening);
        // The graph button sits on the screening screen, so the drawer brings that screen back
        // first.
        tap(screen(activity).requireView(), R.id.graph);
        Fragment graph = screen(activity);
        assertTrue(graph instanceof GraphPHQCalendarFragment);
        ViewGroup graphLayout = graph.requireView().findViewById(R.id.graph_layout);
        // The graph view is added to the layout later, not during the tap, so the test polls until
        // it is the single child.
        until(() -> graphLayout.getChildCount() == 1);
        // Read the red score point off the drawn graph: its height gives the score, its place the day.
        View graphView = graphLayout.getChildAt(0);
        // Forces an exact 930 by 600 size, so the pixel arithmetic below uses known dimensions.
        graphView.measure(View.MeasureSpec.makeMeasureSpec(930, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        graphView.layout(0, 0, 930, 600);
        float[] point = redPoint(graphView);
        // A second draw of the same view (a redraw) plots the same point.
        assertArrayEquals(point, redPoint(graphView), 0);
        // Plot-area insets assumed by the arithmetic: graphHeight is 525. A score of 9 on a 0 to
        // 27 scale sits at y = 15 + 525 - 9/27*525 = 365, and (15 + 525 - 365) / 525 * 27 = 9.
        float top = 15, graphHeight = 600 - 15 - 60, side = 75;
        Calendar today = Calendar.getInstance();
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 27 is the top of the scale: 9 items times 3.
        assertEquals(9, Math.round((top + graphHeight - point[1]) / graphHeight * 27));
        // Day d sits at x = 75 + (d-1) * 855/days. For a 30-day month the step is 28.5, so day 10
        // is at 331.5, and (331.5 - 75) / 28.5 + 1 = 10. The division is float because side is a
        // float.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), Math.round((point[0] - side) / ((930 - side) / days)) + 1);
    }

    /**
     * Reuses one row holder for two binds, the way a recycled list row is reused.
     */
    @Test
    public void aResultRowBoundAgainForAnUnscoredScaleKeepsNoCrisisLinksOrScoreOfTheFormer() {
        MainActivity activity = startMain();
        // Built directly with a bare FrameLayout parent, without any list screen.
        ResultListViewHolder row = ResultListViewHolder.create(new FrameLayout(activity), 0);
        ResultHolder phq = new ResultHolder();
        phq.result = new Result();
        phq.result.scale_id = "300";
        phq.scaleScore = new ScaleScore();
        phq.scaleScore.score = 12;
        phq.scaleScore.suicidal = true;
        // Scale 300 with suicidal set shows the crisis text. The rebind below must hide it again.
        row.bind(phq, false, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txt_suicide).getVisibility());

        ResultHolder unscored = new ResultHolder();
        unscored.result = new Result();
        unscored.result.scale_id = "1";
        // This holder has no scaleScore at all, so the bind must reset the views the first bind
        // changed.
        row.bind(unscored, false, 2);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txt_suicide).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txt_referral_link).getVisibility());
        assertEquals("", text(row.itemView, R.id.scale_score));
    }

    /** The centre of the red pixels of one draw of the graph: x, then y. */
    private static float[] redPoint(View graphView) {
        // Same size as the forced layout, so every drawn pixel lands inside the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(930, 600, Bitmap.Config.ARGB_8888);
        graphView.draw(new Canvas(bitmap));
        long xs = 0, ys = 0, n = 0;
        for (int x = 0; x < 930; x++) {
            for (int y = 0; y < 600; y++) {
                // Exact equality counts only fully opaque pure red pixels. Anti-aliased edge
                // pixels drop out, which keeps the centre stable between draws.
                if (bitmap.getPixel(x, y) == Color.RED) {
                    xs += x;
                    ys += y;
                    n++;
                }
            }
        }
        // Fails the test when nothing red was drawn, and prevents the division by zero below.
        assertTrue(n > 0);
        // Mean coordinates of all red pixels, returned as x then y.
        return new float[]{xs / (float) n, ys / (float) n};
    }

    /**
     * Takes the second quiz of the list to completion and follows its result to the results list
     * and the e-mail intent.
     */
    @Test
    public void aQuizFromTheListTakenToTheEndIsCompletedAndItsResultsShowAndGoByEmail() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        tapDrawerItem(activity, R.id.nav_tests);
        // Row 1 of the quiz list. Its shown name is the key for the quiz id and the scale id
        // below.
        View card = row(screen(activity), 1);
        String quizId = string(db, "SELECT id FROM Quiz WHERE test_name = ?", text(card, R.id.list_item));
        String scaleId = string(db, "SELECT id FROM Result WHERE scale_name = ?", text(card, R.id.list_item));
        // Before completion the results button is laid out but hidden.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.results).getVisibility());
        // An earlier lowest score of the scale, stored first: the newest score is shown and sent.
        ScaleScore earlier = new ScaleScore();
        // The id joins the scale id with a fixed date label. The timestamp is earlier than any
        // score made during the run.
        earlier.id = scaleId + "January 1, 2020";
        earlier.scale_id = scaleId;
        earlier.date_in_millis = 1_577_836_800_000L;
        db.getScaleScoresDao().insert(earlier);
        tap(card, R.id.test);
        Fragment quiz = screen(activity);
        assertTrue(quiz instanceof QuestionListFragment);
        // The number of pages to answer comes from the questions stored for this scale.
        int questions = (int) count(db, "SELECT COUNT(*) FROM Question WHERE s_id = ?", scaleId);
        for (int i = 0; i < questions; i++) {
            // The top answer on every question, and the bottom one where the question is reverse-keyed.
            boolean keyed = count(db, "SELECT keyed FROM Question WHERE text = ?", text(page(quiz, i), R.id.tv_question)) == 1;
            answer(quiz, i, keyed ? 4 : 0);
        }
        // Completion is written after the answers are stored, so the test waits for it.
        until(() -> count(db, "SELECT completed FROM QuizCompleted WHERE id = ?", quizId) == 1);
        // count() yields the first row. With newest first, that is the quiz's own score, 4 per
        // question, and not the earlier row.
        assertEquals(4 * questions, count(db, "SELECT score FROM ScaleScore WHERE scale_id = ? ORDER BY date_in_millis DESC", scaleId));
        String highText = string(db, "SELECT high_text FROM Result WHERE id = ?", scaleId);
        tap(quiz.requireView(), R.id.btn_results);
        assertTrue(screen(activity) instanceof ResultListFragment);
        assertEquals(highText, text(row(screen(activity), 0), R.id.scale_text));

        tapDrawerItem(activity, R.id.nav_tests);
        // The list is rebuilt on return, so the card is fetched again instead of reusing the old
        // view.
        View completedCard = row(screen(activity), 1);
        // The e-mail button only becomes visible once the list shows the quiz as completed.
        until(() -> completedCard.findViewById(R.id.btn_email).getVisibility() == View.VISIBLE);
        tap(completedCard, R.id.btn_email);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, in the form a chooser
        // takes.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(highText));
    }

    /**
     * Leaves one earlier question open, answers the last one, and checks that nothing is scored
     * until the open one is answered.
     */
    @Test
    public void phqLastQuestionWithOneLeftShowsTheMessageAndItsActionLeadsToIt() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        tapDrawerItem(activity, R.id.nav_dep_screening);
        Fragment phq = screen(activity);
        for (int i = 0; i < 7; i++) {
            answer(phq, i, 0);
        }
        // Waits for page 7 to settle before the corner button is tapped from it. Question 7 stays
        // unanswered.
        page(phq, 7);
        tap(phq.requireView(), R.id.right_corner_button);
        // The last item (thoughts of self-harm) answered above "not at all".
        answer(phq, 8, 1);
        // The snackbar is added to the decor view asynchronously, so the test polls for its text
        // view.
        until(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.txt_please_answer_all_questions), message.getText().toString());
        assertEquals(View.INVISIBLE, phq.requireView().findViewById(R.id.btn_results).getVisibility());
        // No row at all means no partial score is saved while a question is open.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM ScaleScore"));

        ((View) message.getParent()).findViewById(R.id.snackbar_action).performClick();
        // page() inside answer() waits until the action has brought question 7 into place.
        answer(phq, 7, 0);
        // Score 1 is the sum: only the last item scored 1. The suicidal flag follows from that
        // last item being above zero.
        until(() -> count(db, "SELECT COUNT(*) FROM ScaleScore WHERE score = 1 AND suicidal = 1") == 1);
        tap(phq.requireView(), R.id.btn_results);
        // The crisis text on the result row comes from the suicidal flag stored with the score.
        assertEquals(View.VISIBLE, row(screen(activity), 0).findViewById(R.id.txt_suicide).getVisibility());
    }

    /**
     * Taps the answer on the question's page, then waits until the list holds it as reloaded from
     * the database (a score other than the one the tap made), as a person's next tap comes later.
     */
    private static void answer(Fragment quiz, int position, int answer) {
        // Clicks the radio button for the answer value on the settled page.
        page(quiz, position).findViewById(ANSWERS[answer]).performClick();
        // Keeps the object the tap left in the list. A different object holding the same answer
        // proves a reload from the database.
        QuestionScore made = questions(quiz).get(position).questionScore;
        until(() -> {
            QuestionScore stored = questions(quiz).get(position).questionScore;
            return stored != null && stored != made && stored.answer == answer;
        });
    }

    /**
     * Reads the adapter's current list, the data the pages were bound from, not the views.
     */
    private static List<QuestionHolder> questions(Fragment quiz) {
        RecyclerView list = quiz.requireView().findViewById(R.id.list);
        return ((QuestionListAdapter) list.getAdapter()).getCurrentList();
    }

    /** The question page, once it has scrolled into place and the scroll has settled. */
    private static View page(Fragment quiz, int position) {
        RecyclerView list = quiz.requireView().findViewById(R.id.list);
        until(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.getLeft() == 0 && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        });
        // Looked up again after the wait, because the holder found during polling may since have
        // been recycled.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Rows of any screen whose list has the id list.
     */
    private static View row(Fragment screen, int position) {
        return TestSupport.row(screen.requireView().findViewById(R.id.list), position);
    }

    /** Lets the main looper run, with time passing for scrolls, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }
}
