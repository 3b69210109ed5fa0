/*
 * A Robolectric test that opens the tutorial from the drawer, steps through its twelve pages with
 * the corner arrows, jumps back with the seek bar, and opens the emotion picker from page 4. After
 * each move, assertShows checks that the pager, the seek bar and the progress text agree on the
 * page and that the page shows its own title and text strings. The test sets the activity and
 * screen fields, and assertShows and pageView read them, so they work only after the test has
 * assigned both.
 */
package com.lanmenix.depression.tutorial;

import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.drag;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.emotions.EmotionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Paging through the tutorial, and trying the emotion picker from its page. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private MainActivity activity;
    private View screen;

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void arrowsAndSeekBarMoveThroughTheTwelvePagesAndPageFourOpensTheEmotionPicker() {
        activity = startMain();
        tapDrawerItem(activity, R.id.nav_tutorial);
        screen = screen(activity).requireView();
        assertShows(1);
        // On page 1 the back arrow is hidden; on page 12 the forward arrow is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.left_corner_button).getVisibility());
        for (int page = 2; page <= 12; page++) {
            tap(screen, R.id.right_corner_button);
            assertShows(page);
        }
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.right_corner_button).getVisibility());
        tap(screen, R.id.left_corner_button);
        assertShows(11);

        // Seek bar progress is zero-based, so progress 0 shows page 1 and progress 3 shows page 4.
        drag(screen.findViewById(R.id.seekbar), 0);
        assertShows(1);
        drag(screen.findViewById(R.id.seekbar), 3);
        assertShows(4);
        tap(pageView(), R.id.tutorial_button);
        assertNotNull(dialog(activity, EmotionFragment.class));
    }

    /** The pager, the progress text and the seek bar all show the page, with that page's title and text. */
    private void assertShows(int page) {
        // Runs the main looper for a simulated second so the page change and its listeners finish
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Pages are counted from 1 here, while the pager item and seek bar progress count from 0,
        // so page 12 is item 11.
        assertEquals(page - 1, pager.getCurrentItem());
        assertEquals(page - 1, ((SeekBar) screen.findViewById(R.id.seekbar)).getProgress());
        assertEquals(activity.getString(R.string.tutorial) + ": " + page, text(screen, R.id.tv_progress));
        String name = activity.getPackageName();
        // Looks up the string by name, such as tutorial_title4 for page 4; a missing name gives id
        // 0, and getString then throws Resources.NotFoundException.
        assertEquals(activity.getString(activity.getResources().getIdentifier("tutorial_title" + page, "string", name)),
                text(pageView(), R.id.tutorial_title));
        assertEquals(activity.getString(activity.getResources().getIdentifier("tutorial_text" + page, "string", name)),
                text(pageView(), R.id.tutorial_text));
    }

    private View pageView() {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The fragment the adapter returns for the current item; requireView throws if that
        // fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }
}
