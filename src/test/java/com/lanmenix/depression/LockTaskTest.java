package com.lanmenix.depression;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.awaitAsyncTasks;
import static com.lanmenix.depression.TestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanmenix.depression.data.DiaryDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CBTAppLock's LockTask obfuscates an older plain password once and locks the app. */
@RunWith(RobolectricTestRunner.class)
public class LockTaskTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void tearDown() throws Exception {
        awaitAsyncTasks();
        TestSupport.closeDatabase();
    }

    @Test
    public void plainPasswordIsObfuscatedOnceAndTheAppLocks() throws Exception {
        awaitAsyncTasks();
        prefs.edit().putString("password", "secret").putString("questionAnswer", "blue").commit();

        start();
        assertTrue(app.isLocked());
        assertNotEquals("secret", prefs.getString("password", null));
        assertEquals(Translator.obfuscate("secret"), prefs.getString("password", null));
        assertEquals(Translator.obfuscate("blue"), prefs.getString("questionAnswer", null));
        assertTrue(prefs.getBoolean("obf", false));
        assertTrue(prefs.getBoolean("password_set", false));
        DiaryDatabase db = app.getDatabase();
        await(() -> count(db, "SELECT COUNT(*) FROM Pref WHERE id = 'password_set' AND prefBoolean = 1") == 1);
        assertEquals(Translator.obfuscate("secret"),
                TestSupport.string(db, "SELECT prefString FROM Pref WHERE id = 'password'"));

        // Next start: the stored value is already obfuscated and stays as it is.
        app.setLocked(false);
        start();
        assertTrue(app.isLocked());
        assertEquals(Translator.obfuscate("secret"), prefs.getString("password", null));
        assertEquals(Translator.obfuscate("blue"), prefs.getString("questionAnswer", null));
    }

    @Test
    public void noPasswordLeavesTheAppUnlocked() throws Exception {
        awaitAsyncTasks();
        start();
        assertFalse(app.isLocked());
        assertFalse(prefs.contains("obf"));
        assertFalse(prefs.contains("password_set"));
    }

    /** Starts the app again as the system does and lets LockTask run. */
    private void start() throws Exception {
        app.onCreate();
        awaitAsyncTasks();
    }
}
