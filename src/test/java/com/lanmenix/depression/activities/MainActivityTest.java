/*
 * Tests drive MainActivity through Robolectric, using TestSupport to start it with the terms
 * pre-accepted, tap drawer items or buttons, and read either the fragment in the holder or the
 * newest shown dialog fragment. Each navigation test pairs a view or menu id with an expected
 * class and checks it through assertOpened, which dismisses dialog fragments so the next tap
 * starts from the screen beneath. Default shared preferences carry over between starts inside one
 * test, which the open-count test relies on.
 */
package com.lanmenix.depression.activities;

import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.affirmations.AffirmationDiaryFragment;
import com.lanmenix.depression.apps.AppListFragment;
import com.lanmenix.depression.audios.AudioListFragment;
import com.lanmenix.depression.audios.helpnow.AudioHelpNowListFragment;
import com.lanmenix.depression.challenge.editstatementlist.AddStatementsFragment;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryPagerFragment;
import com.lanmenix.depression.goals.goals.GoalsFragment;
import com.lanmenix.depression.history.historylist.HistoryListFragment;
import com.lanmenix.depression.info.AboutDialogFragment;
import com.lanmenix.depression.info.RemoveAdsDialogFragment;
import com.lanmenix.depression.info.article.ArticleListFragment;
import com.lanmenix.depression.info.diaryexamples.DiaryExampleListFragment;
import com.lanmenix.depression.info.faqs.FaqsListFragment;
import com.lanmenix.depression.mood.moodpager.MoodPagerFragment;
import com.lanmenix.depression.quiz.phq.PHQQuestionListFragment;
import com.lanmenix.depression.quiz.quizlist.QuizListFragment;
import com.lanmenix.depression.suggestions.suggestionlist.SuggestionListFragment;
import com.lanmenix.depression.suggestions.suggestionsinfo.SuggestionInfoListFragment;
import com.lanmenix.depression.summary.summarylist.SummaryListFragment;
import com.lanmenix.depression.tutorial.TutorialPagerFragment;
import com.lanmenix.depression.videos.VideoListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app shell: terms on first start, the drawer, the home and info buttons, the open count. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The default preferences of this Application are where agree_terms and open_count are read by
     * the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void tearDown() throws Exception {
        // Closes and deletes the database and clears the singletons; without it the next test
        // would reopen this file and see its rows.
        TestSupport.closeDatabase();
    }

    @Test
    public void refusingTheTermsFinishesAndAcceptingStoresThem() {
        // Built directly rather than through startMain, so agree_terms is unset and the terms
        // dialog is the latest dialog; the cast fails if some other dialog came last.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's posted work run before isFinishing is checked.
        idle();
        assertTrue(refused.isFinishing());
        // Refusing must leave agree_terms unset, which is also why the second build below shows
        // the terms again.
        assertFalse(prefs.getBoolean("agree_terms", false));

        // A second activity in the same test; because the refusal stored nothing, it asks for the
        // terms again.
        Robolectric.buildActivity(MainActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the positive button writes true here, after the idle has run its handler.
        assertTrue(prefs.getBoolean("agree_terms", false));
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        MainActivity activity = startMain();
        // With the terms already agreed, the home fragment is the first screen.
        assertTrue(screen(activity) instanceof MainFragment);
        // Items are tapped in this order on one activity without returning home in between;
        // nav_home is last so the drawer is also shown to lead back to MainFragment.
        Object[][] items = {
                {R.id.nav_dep_screening, PHQQuestionListFragment.class},
                {R.id.nav_diary_entry, DiaryEntryPagerFragment.class},
                {R.id.nav_diary_history, HistoryListFragment.class},
                {R.id.nav_examples, DiaryExampleListFragment.class},
                {R.id.nav_articles, ArticleListFragment.class},
                {R.id.nav_tests, QuizListFragment.class},
                {R.id.nav_faqs, FaqsListFragment.class},
                {R.id.nav_about, AboutDialogFragment.class},
                {R.id.nav_tutorial, TutorialPagerFragment.class},
                {R.id.nav_mood, MoodPagerFragment.class},
                {R.id.nav_activities, SuggestionListFragment.class},
                {R.id.nav_healthy_activities, SuggestionInfoListFragment.class},
                {R.id.nav_remove_ads, RemoveAdsDialogFragment.class},
                {R.id.nav_goals, GoalsFragment.class},
                {R.id.nav_audios, AudioListFragment.class},
                {R.id.nav_help_now, AudioHelpNowListFragment.class},
                {R.id.nav_videos, VideoListFragment.class},
                {R.id.nav_apps, AppListFragment.class},
                {R.id.nav_inspire, AffirmationDiaryFragment.class},
                {R.id.nav_summary, SummaryListFragment.class},
                {R.id.nav_home, MainFragment.class},
        };
        for (Object[] item : items) {
            // tapDrawerItem idles the looper, so the fragment transaction has committed before
            // assertOpened reads the holder.
            tapDrawerItem(activity, (Integer) item[0]);
            // nav_about and nav_remove_ads open dialog fragments, which assertOpened dismisses so
            // the following item is checked against the holder again.
            assertOpened(activity, (Class<?>) item[1]);
        }
    }

    @Test
    public void afterARotationTheShownScreenStaysSingleAndTheDrawerStillOpensScreens() {
        // The controller is kept because only recreate, not a fresh build, restores the saved
        // state as a rotation does.
        ActivityController<MainActivity> controller = TestSupport.startMainController();
        tapDrawerItem(controller.get(), R.id.nav_audios);
        // Depth before the rotation; if restoring state pushed the audio screen again, the count
        // after recreate would be higher.
        int backStack = controller.get().getSupportFragmentManager().getBackStackEntryCount();
        controller.recreate();
        idle();
        // Read again after recreate, which replaces the activity instance the controller holds.
        MainActivity activity = controller.get();
        assertOpened(activity, AudioListFragment.class);
        assertEquals(backStack, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Shows the drawer listener is wired to the new instance, not only the old one.
        tapDrawerItem(activity, R.id.nav_faqs);
        assertOpened(activity, FaqsListFragment.class);
    }

    @Test
    public void homeAndInfoButtonsOpenTheirScreens() {
        MainActivity activity = startMain();
        Object[][] home = {
                {R.id.btn1, AudioHelpNowListFragment.class},
                {R.id.btn3, MoodPagerFragment.class},
                {R.id.add_button, AddStatementsFragment.class},
        };
        for (Object[] button : home) {
            // Each button starts from home, because the previous tap replaced the home screen.
            tapDrawerItem(activity, R.id.nav_home);
            // requireView throws if the shown fragment has no view yet.
            tap(screen(activity).requireView(), (Integer) button[0]);
            assertOpened(activity, (Class<?>) button[1]);
        }
        Object[][] info = {
                {R.id.btn_goals, GoalsFragment.class},
                {R.id.btn_history, HistoryListFragment.class},
                {R.id.btn_diary, DiaryEntryPagerFragment.class},
                {R.id.btn_audio, AudioListFragment.class},
                {R.id.btn_activity_log, SuggestionListFragment.class},
                {R.id.btn_videos, VideoListFragment.class},
                {R.id.btn_articles, ArticleListFragment.class},
                {R.id.btn_tests, QuizListFragment.class},
                {R.id.btn_about, AboutDialogFragment.class},
        };
        for (Object[] button : info) {
            tapDrawerItem(activity, R.id.nav_home);
            // btn2 on home opens InfoMainFragment, whose buttons the second table lists.
            tap(screen(activity).requireView(), R.id.btn2);
            assertTrue(screen(activity) instanceof InfoMainFragment);
            tap(screen(activity).requireView(), (Integer) button[0]);
            assertOpened(activity, (Class<?>) button[1]);
        }
    }

    @Test
    public void everyStartCountsAndTheTwentiethAsksForAReview() {
        startMain();
        // The first start moves open_count from 0 to 1, and below the threshold no service gets
        // bound.
        assertEquals(1, prefs.getInt("open_count", 0));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // Seeds 19 so the next start's increment lands exactly on 20; commit writes before
        // startMain runs.
        prefs.edit().putInt("open_count", 19).commit();
        startMain();
        assertEquals(20, prefs.getInt("open_count", 0));
        // The review request binds the store's review service; with no store here it never answers.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static void assertOpened(MainActivity activity, Class<?> type) {
        if (DialogFragment.class.isAssignableFrom(type)) {
            // The unchecked cast is backed by the isAssignableFrom test above; dialog() returns
            // null when no shown fragment of that class exists.
            DialogFragment shown = dialog(activity, (Class<DialogFragment>) type);
            assertNotNull(type.getSimpleName(), shown);
            // Dismissing and idling removes the dialog so the next tap reaches the screen under
            // it.
            shown.dismiss();
            idle();
        } else {
            Fragment shown = screen(activity);
            // The message names the expected class and what the holder actually shows, which is
            // null if it holds nothing.
            assertTrue(type.getSimpleName() + " but " + shown, type.isInstance(shown));
        }
    }
}
