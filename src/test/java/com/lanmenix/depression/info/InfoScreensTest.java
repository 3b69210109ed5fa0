/*
 * Opens the information screens from the drawer under Robolectric and checks what they show and
 * store. The article and diary example tests open a row's dialog, read its text, and set its
 * rating bar. They then count the matching row in the Article or DiaryExample table. The FAQ test
 * taps rows by position through tapFaq and checks which screen, dialog or browser intent each one
 * gives. About and remove-ads are dialogs whose texts come from the build config and string
 * resources.
 */
package com.lanmenix.depression.info;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.row;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.BuildConfig;
import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.belief.editcustombeliefs.AddBeliefsDialogFragment;
import com.lanmenix.depression.challenge.editcustomchallenges.AddChallengesDialogFragment;
import com.lanmenix.depression.challenge.editstatementlist.AddStatementsFragment;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.emotions.editcustomemotions.AddEmotionsDialogFragment;
import com.lanmenix.depression.history.historylist.HistoryListFragment;
import com.lanmenix.depression.info.article.ArticleDialogFragment;
import com.lanmenix.depression.info.article.ArticleListFragment;
import com.lanmenix.depression.info.diaryexamples.DiaryExampleDialogFragment;
import com.lanmenix.depression.info.diaryexamples.DiaryExampleListFragment;
import com.lanmenix.depression.info.faqs.FaqsListFragment;
import com.lanmenix.depression.mood.moodpager.MoodPagerFragment;
import com.lanmenix.depression.settings.Settings;
import com.lanmenix.depression.tutorial.TutorialPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Articles, FAQs, diary examples, about and remove-ads, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * Cast to the app's own application class so tests can reach its database.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, passed or failed, so the database is closed even when an assertion
     * throws.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void anArticleOpensWithItsTextAndItsRatingIsStoredAndShownInTheList() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_articles);
        assertTrue(screen(activity) instanceof ArticleListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Five articles are listed; an unrated one hides its rating bar in the list.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals("Depression", text(row, R.id.title));
        assertEquals(View.GONE, row.findViewById(R.id.rating_bar).getVisibility());

        row.performClick();
        idle();
        ArticleDialogFragment article = dialog(activity, ArticleDialogFragment.class);
        View view = article.requireView();
        assertEquals("Depression", text(view, R.id.article_title));
        assertTrue(text(view, R.id.article_text).startsWith("Depression is more than feeling sad."));
        ((RatingBar) view.findViewById(R.id.rating_bar)).setRating(2f);
        ((RatingBar) view.findViewById(R.id.rating_bar)).setRating(4f);
        DiaryDatabase db = app.getDatabase();
        // The article at row 1 is stored under id "2"; the second rating replaces the first.
        await(() -> TestSupport.count(db, "SELECT COUNT(*) FROM Article WHERE id = ? AND rating = 4", "2") == 1);
        // Only one Article row exists, so both ratings wrote the same row and unrated articles
        // have none.
        assertEquals(1, TestSupport.count(db, "SELECT COUNT(*) FROM Article"));
        article.dismiss();
        idle();

        // After the dialog closes, the list row picks up the stored rating of 4 and shows its bar.
        await(() -> {
            idle();
            return ((RatingBar) row(list, 1).findViewById(R.id.rating_bar)).getRating() == 4f;
        });
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rating_bar).getVisibility());
    }

    @Test
    public void eachFaqRowOpensTheScreenItNames() {
        MainActivity activity = startMain();
        // Pairs of FAQ row position and the screen or dialog type that row must open; rows 3 and 8
        // and the link rows 18 and 19 are checked after the loop.
        Object[][] rows = {
                {0, ArticleDialogFragment.class}, {1, ArticleDialogFragment.class},
                {2, ArticleListFragment.class}, {4, TutorialPagerFragment.class},
                {5, Settings.class}, {6, AddStatementsFragment.class}, {7, AddStatementsFragment.class},
                {9, AddEmotionsDialogFragment.class}, {10, HistoryListFragment.class},
                {11, Settings.class}, {12, AddBeliefsDialogFragment.class},
                {13, AddChallengesDialogFragment.class}, {14, HistoryListFragment.class},
                {15, HistoryListFragment.class}, {16, MoodPagerFragment.class}, {17, Settings.class},
        };
        for (Object[] faq : rows) {
            Class<?> type = (Class<?>) faq[1];
            tapFaq(activity, (Integer) faq[0]);
            // Dialog types are looked up as shown dialogs, other types are compared with the
            // current main screen.
            if (DialogFragment.class.isAssignableFrom(type)) {
                @SuppressWarnings("unchecked")
                DialogFragment shown = dialog(activity, (Class<DialogFragment>) type);
                assertNotNull("FAQ " + faq[0], shown);
                if (shown instanceof ArticleDialogFragment) {
                    // Row 0 titles the article with the question; row 1 keeps the article's title.
                    assertEquals(faq[0].equals(0) ? "How do I use the cognitive diary?"
                                    : "How Do We Change Irrational Thinking?",
                            text(shown.requireView(), R.id.article_title));
                }
                // Closes the dialog so the next row is tapped on the list, not behind an open
                // dialog.
                shown.dismiss();
                idle();
            } else {
                assertTrue("FAQ " + faq[0] + " but " + screen(activity), type.isInstance(screen(activity)));
            }
        }
        // The privacy policy and contact rows open the publisher's pages in a browser.
        tapFaq(activity, 18);
        // The privacy policy row starts a view intent for the publisher's policy page.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.app-publisher.example/privacy_policy_2017.htm", browser.getDataString());
        tapFaq(activity, 19);
        // The contact row opens the publisher's site.
        assertEquals("https://www.app-publisher.example", shadowOf(activity).getNextStartedActivity().getDataString());
        // Rows that only answer in their text stay on the list.
        tapFaq(activity, 3);
        tapFaq(activity, 8);
        assertTrue(screen(activity) instanceof FaqsListFragment);
        // The earlier getNextStartedActivity calls consumed the two browser intents, so null here
        // means rows 3 and 8 started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDiaryExampleOpensWithItsFieldsAndItsRatingIsStored() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_examples);
        assertTrue(screen(activity) instanceof DiaryExampleListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Three examples are listed; the one at position 2 is stored under id "3".
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals("Too tired to exercise", text(row, R.id.title));

        row.performClick();
        idle();
        DiaryExampleDialogFragment example = dialog(activity, DiaryExampleDialogFragment.class);
        View view = example.requireView();
        assertEquals("Too tired to exercise", text(view, R.id.event_title));
        for (int field : new int[]{R.id.event_text, R.id.emotions_text, R.id.suds_start, R.id.thoughts_text,
                R.id.believe_thoughts, R.id.belief1_text, R.id.challenge_text, R.id.believe_challenge,
                R.id.suds_end, R.id.explanation}) {
            // The resource entry name is the failure message, so an empty field is named.
            assertTrue(view.getResources().getResourceEntryName(field), !text(view, field).isEmpty());
        }
        ((RatingBar) view.findViewById(R.id.rating_bar)).setRating(3.5f);
        // A half-star rating is stored as 3.5 for that example.
        await(() -> TestSupport.count(app.getDatabase(),
                "SELECT COUNT(*) FROM DiaryExample WHERE id = ? AND rating = 3.5", "3") == 1);
    }

    @Test
    public void aboutShowsTheVersionAndRemoveAdsItsTextAndStoreLink() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_about);
        AboutDialogFragment about = dialog(activity, AboutDialogFragment.class);
        // The about dialog prefixes the build's version name with "Version".
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(about.requireView(), R.id.version_text));
        about.dismiss();
        idle();

        tapDrawerItem(activity, R.id.nav_remove_ads);
        View view = dialog(activity, RemoveAdsDialogFragment.class).requireView();
        assertEquals(activity.getString(R.string.lbl_ads_remove), text(view, R.id.about2));
        TextView link = view.findViewById(R.id.txt_support_link);
        assertEquals(activity.getString(R.string.txt_support_app), link.getText().toString());
        // The link text is the support string, while its target is carried in the text's URL span.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("market://details?id=com.lanmenix.support", spans[0].getURL());
    }

    /** Opens the FAQs from the drawer and taps the row at the position. */
    private static void tapFaq(MainActivity activity, int position) {
        // Reopens the FAQs from the drawer each time, so every tap starts on the list even after
        // the previous row moved to another screen.
        tapDrawerItem(activity, R.id.nav_faqs);
        row(screen(activity).requireView().findViewById(R.id.list), position).performClick();
        idle();
    }

}
