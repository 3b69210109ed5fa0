package com.lanmenix.depression;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;

import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;
import com.lanmenix.depression.data.repository.GoalRepository;
import com.lanmenix.depression.data.repository.HistoryRepository;
import com.lanmenix.depression.data.repository.InfoRepository;
import com.lanmenix.depression.data.repository.MoodRepository;
import com.lanmenix.depression.data.repository.PointsRepository;
import com.lanmenix.depression.data.repository.PreferenceRepository;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.data.repository.SuggestionRepository;
import com.lanmenix.depression.data.repository.SummaryRepository;
import com.lanmenix.depression.prefs.Pref;
import com.lanmenix.depression.settings.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test support: the database and repository singletons outlive a test in Robolectric's sandbox,
 * so each test ends with {@link #closeDatabase()}; so does the view model factory, which would
 * otherwise hand an earlier test's Application to AndroidViewModels. Background work is awaited
 * with bounded polls.
 */
public final class TestSupport {
    private static final Class<?>[] SINGLETONS = {DiaryDatabase.class,
            DiaryEntryRepository.class, GoalRepository.class, HistoryRepository.class,
            InfoRepository.class, MoodRepository.class, PointsRepository.class,
            PreferenceRepository.class, QuizRepository.class, SuggestionRepository.class,
            SummaryRepository.class, ViewModelProvider.AndroidViewModelFactory.class};

    private TestSupport() {
    }

    /** Ends a test: {@link #closeDatabase(boolean)} without keeping the file. */
    public static void closeDatabase() throws Exception {
        closeDatabase(false);
    }

    /**
     * Lets a started seeding and queued preference writes finish, closes the database and forgets
     * every singleton. Under Robolectric a later test's database opens this same file again (rows
     * of one test showed up in the next), so the file is deleted unless keepFile, which a test
     * that starts the app again on the same data asks for.
     */
    public static void closeDatabase(boolean keepFile) throws Exception {
        DiaryDatabase db = (DiaryDatabase) field(DiaryDatabase.class).get(null);
        if (db != null) {
            awaitSeeded(db);
            PreferenceRepository prefs = (PreferenceRepository) field(PreferenceRepository.class).get(null);
            if (prefs != null) {
                awaitPrefWrites(db, prefs);
            }
            String path = db.getOpenHelper().getWritableDatabase().getPath();
            db.close();
            if (!keepFile) {
                SQLiteDatabase.deleteDatabase(new File(path));
            }
        }
        for (Class<?> c : SINGLETONS) {
            field(c).set(null, null);
        }
    }

    /** Seeding ends by inserting the Pref row "database_set". */
    public static void awaitSeeded(DiaryDatabase db) {
        await(() -> count(db, "SELECT COUNT(*) FROM Pref WHERE id = 'database_set'") == 1);
    }

    /** The repository writes in order on one thread: once a marker row is in, earlier writes are. */
    public static void awaitPrefWrites(DiaryDatabase db, PreferenceRepository prefs) {
        Pref marker = new Pref();
        marker.id = "test_marker_" + System.nanoTime();
        prefs.insert(marker);
        await(() -> count(db, "SELECT COUNT(*) FROM Pref WHERE id = ?", marker.id) == 1);
    }

    /** Waits until every AsyncTask queued so far (CBTAppLock's LockTask) has run. */
    public static void awaitAsyncTasks() throws Exception {
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(20, TimeUnit.SECONDS);
    }

    /** Waits until every task queued so far on the app's disk IO executor (seeding) has run. */
    public static void awaitDiskIO(CBTAppLock app) throws Exception {
        Field f = CBTAppLock.class.getDeclaredField("mAppExecutors");
        f.setAccessible(true);
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        ((AppExecutors) f.get(app)).diskIO().execute(marker);
        marker.get(20, TimeUnit.SECONDS);
    }

    /** Observes on the main looper until the LiveData holds a non-null value that is done. */
    public static <T> T await(LiveData<T> liveData, Predicate<T> done) {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return liveData.getValue() != null && done.test(liveData.getValue());
            });
            return liveData.getValue();
        } finally {
            liveData.removeObserver(observer);
        }
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static long count(DiaryDatabase db, String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public static String string(DiaryDatabase db, String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Starts CBTAppLock and MainActivity as the launcher does, with the terms already accepted. */
    public static MainActivity startMain() {
        return startMainController().get();
    }

    /** As startMain, keeping the controller that recreates the activity as a rotation does. */
    public static ActivityController<MainActivity> startMainController() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agree_terms", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Taps an item of the navigation drawer. */
    public static void tapDrawerItem(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Taps a view of the given screen or dialog. */
    public static void tap(View root, int viewId) {
        root.findViewById(viewId).performClick();
        idle();
    }

    /** The screen shown in the activity's fragment holder. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The newest shown dialog fragment of the given class, or null. */
    public static <T extends DialogFragment> T dialog(MainActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i)) && ((DialogFragment) fragments.get(i)).getDialog() != null) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /** Opens the settings screen from the options menu and taps the row of the given key. */
    public static void tapSetting(MainActivity activity, String key) {
        if (!(screen(activity) instanceof Settings)) {
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            idle();
        }
        RecyclerView list = ((Settings) screen(activity)).getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The row at a list position once the list shows it, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        until(() -> {
            list.scrollToPosition(position);
            idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page of the given class that the shown screen (a pager) holds. */
    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment f : screen(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Drags the seek bar's thumb to the given step, as a finger does. */
    public static void drag(SeekBar seekBar, int progress) {
        float x = seekBar.getPaddingLeft()
                + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * progress / (float) seekBar.getMax();
        long now = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 1, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types the text into the text field, replacing what it held. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, running the main looper meanwhile. */
    public static void until(BooleanSupplier condition) {
        await(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    private static Field field(Class<?> c) throws NoSuchFieldException {
        Field f = c.getDeclaredField("sInstance");
        f.setAccessible(true);
        return f;
    }
}
