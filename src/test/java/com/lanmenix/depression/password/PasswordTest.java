/*
 * Exercises the password feature end to end under Robolectric. Dialogs are opened from settings or
 * appear at start, are filled with TestSupport.type and tap, and are judged by the shared
 * preferences, the Pref table, the lock state of CBTAppLock, and which screen or dialog is
 * showing. storePassword writes a known password and answer straight into the preferences.
 * startLocked runs the application's onCreate again before starting MainActivity, so a stored
 * password takes effect. Pending async tasks are awaited before each test and again before the
 * database is closed after it.
 */
package com.lanmenix.depression.password;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.awaitAsyncTasks;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapSetting;
import static com.lanmenix.depression.TestSupport.text;
import static com.lanmenix.depression.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.Translator;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.activities.MainFragment;
import com.lanmenix.depression.data.DiaryDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password: created from settings, asked for at start, changed, and reset through the reminder question. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void awaitLockTask() throws Exception {
        // Waits for async work left over from application start, such as its lock task, before the
        // test begins.
        awaitAsyncTasks();
    }

    @After
    public void tearDown() throws Exception {
        // Tasks are awaited first so no background work is still pending when the database is
        // closed.
        awaitAsyncTasks();
        TestSupport.closeDatabase();
    }

    @Test
    public void createdPasswordIsStoredObfuscatedAndTheNextStartIsLocked() throws Exception {
        MainActivity activity = startMain();
        // With no password stored, password_settings opens the create dialog.
        tapSetting(activity, "password_settings");
        View view = dialog(activity, PasswordCreateDialogFragment.class).requireView();
        type(view, R.id.password, "secret1");
        type(view, R.id.password2, "secret1");
        ((Spinner) view.findViewById(R.id.reminder)).setSelection(1);
        type(view, R.id.answer, "Paris");
        tap(view, R.id.btnEnter);

        assertNull(dialog(activity, PasswordCreateDialogFragment.class));
        assertEquals(Translator.obfuscate("secret1"), prefs.getString("password", null));
        assertEquals(Translator.obfuscate("Paris"), prefs.getString("questionAnswer", null));
        assertEquals(activity.getResources().getStringArray(R.array.passwordreminderquestions)[1],
                prefs.getString("question", null));
        DiaryDatabase db = app.getDatabase();
        // The copy in the Pref table appears later, hence the wait rather than a plain assertion.
        await(() -> Translator.obfuscate("secret1").equals(
                string(db, "SELECT prefString FROM Pref WHERE id = ?", "password")));

        // After a restart with a stored password the app is locked: the validation dialog shows
        // and no screen fragment does.
        MainActivity restarted = startLocked();
        assertTrue(app.isLocked());
        assertNotNull(dialog(restarted, PasswordValidationDialogFragment.class));
        assertNull(screen(restarted));
    }

    @Test
    public void unlockRefusesAWrongPasswordAndTheRightOneOpensTheMainScreen() throws Exception {
        storePassword();
        MainActivity activity = startLocked();
        View view = dialog(activity, PasswordValidationDialogFragment.class).requireView();
        type(view, R.id.password, "wrong12");
        // A wrong entry only shows the error message; the lock and the empty screen stay as they
        // were.
        tap(view, R.id.btnEnter);
        assertEquals(activity.getString(R.string.txt_password_incorrect), text(view, R.id.passwordWrong));
        assertTrue(app.isLocked());
        assertNull(screen(activity));

        type(view, R.id.password, "secret1");
        tap(view, R.id.btnEnter);
        assertFalse(app.isLocked());
        assertNull(dialog(activity, PasswordValidationDialogFragment.class));
        assertTrue(screen(activity) instanceof MainFragment);
    }

    @Test
    public void changeNeedsTheCurrentPasswordAndReplacesIt() throws Exception {
        storePassword();
        MainActivity activity = startMain();
        // With a password stored, the same setting opens the change dialog instead.
        tapSetting(activity, "password_settings");
        View view = dialog(activity, PasswordChangeDialogFragment.class).requireView();
        type(view, R.id.password, "wrong12");
        type(view, R.id.passwordNew, "newpass1");
        type(view, R.id.reenterNew, "newpass1");
        // The current password does not match, so the stored value stays as it was.
        tap(view, R.id.btnEnter);
        assertEquals(activity.getString(R.string.txt_password_incorrect), text(view, R.id.passwordWrong));
        assertEquals(Translator.obfuscate("secret1"), prefs.getString("password", null));

        type(view, R.id.password, "secret1");
        // Only the current field is retyped. The new password typed earlier is now saved, and the
        // stored answer is left as it is.
        tap(view, R.id.btnEnter);
        assertEquals(Translator.obfuscate("newpass1"), prefs.getString("password", null));
        assertEquals(Translator.obfuscate("Paris"), prefs.getString("questionAnswer", null));
        assertNull(dialog(activity, PasswordChangeDialogFragment.class));
    }

    @Test
    public void resetNeedsTheRightAnswerThenReplacesOrRemovesThePassword() throws Exception {
        storePassword();
        MainActivity activity = startLocked();
        // The forgot-password button on the lock dialog opens the reset dialog, which shows the
        // stored question.
        tap(dialog(activity, PasswordValidationDialogFragment.class).requireView(), R.id.btnForgotPassword);
        View view = dialog(activity, PasswordResetDialogFragment.class).requireView();
        assertEquals(prefs.getString("question", null), text(view, R.id.validationQuestion));
        type(view, R.id.answer, "London");
        type(view, R.id.passwordNew, "newpass1");
        type(view, R.id.reenterNew, "newpass1");
        // A wrong answer changes nothing and leaves the app locked.
        tap(view, R.id.btnEnter);
        assertEquals(activity.getString(R.string.txtanswerincorrect), text(view, R.id.passwordWrong));
        assertEquals(Translator.obfuscate("secret1"), prefs.getString("password", null));
        assertTrue(app.isLocked());

        // The right answer from the lock screen stores the new password and unlocks.
        type(view, R.id.answer, "Paris");
        tap(view, R.id.btnEnter);
        assertEquals(Translator.obfuscate("newpass1"), prefs.getString("password", null));
        assertFalse(app.isLocked());
        assertNull(dialog(activity, PasswordValidationDialogFragment.class));
        assertTrue(screen(activity) instanceof MainFragment);

        // From settings, the right answer with "no password" removes it: the next start is open.
        tapSetting(activity, "password_reset_settings");
        view = dialog(activity, PasswordResetDialogFragment.class).requireView();
        type(view, R.id.answer, "Paris");
        // noPassword with the right answer stores an empty password and sets password_set to
        // false.
        tap(view, R.id.noPassword);
        tap(view, R.id.btnEnter);
        assertEquals("", prefs.getString("password", null));
        assertFalse(prefs.getBoolean("password_set", true));
        // Restarting now leaves the app unlocked and goes straight to MainFragment.
        MainActivity restarted = startLocked();
        assertFalse(app.isLocked());
        assertTrue(screen(restarted) instanceof MainFragment);
    }

    @Test
    public void aNewPasswordNeedsSixCharactersTheSameRepeatAndAnAnswer() {
        MainActivity activity = startMain();
        tapSetting(activity, "password_settings");
        View view = dialog(activity, PasswordCreateDialogFragment.class).requireView();
        // The cases are typed into the same dialog in turn: all fields empty, five characters,
        // differing repeats, then a missing answer. Each case shows its own message.
        String[][] cases = {
                {"", "", "Paris", activity.getString(R.string.txtcompletepassword)},
                {"abc12", "abc12", "Paris", activity.getString(R.string.txt_password_too_short)},
                {"secret1", "secret2", "Paris", activity.getString(R.string.txt_passwords_do_not_match)},
                {"secret1", "secret1", "", activity.getString(R.string.txtanswerreminderquestion)},
        };
        for (String[] c : cases) {
            type(view, R.id.password, c[0]);
            type(view, R.id.password2, c[1]);
            type(view, R.id.answer, c[2]);
            tap(view, R.id.btnEnter);
            assertEquals(c[3], text(view, R.id.passwordWrong));
        }
        // None of the cases stored a password, and the dialog is still open.
        assertFalse(prefs.contains("password"));
        assertNotNull(dialog(activity, PasswordCreateDialogFragment.class));
    }

    /** A password "secret1" with the answer "Paris", stored as the create screen stores them. */
    private void storePassword() {
        // commit writes synchronously, so the values are in place before the activity starts.
        prefs.edit().putString("password", Translator.obfuscate("secret1"))
                .putString("question", app.getResources().getStringArray(R.array.passwordreminderquestions)[0])
                .putString("questionAnswer", Translator.obfuscate("Paris"))
                .putBoolean("obf", true).commit();
    }

    /** Starts the app again as the system does (CBTAppLock, its LockTask), then MainActivity. */
    private MainActivity startLocked() throws Exception {
        // onCreate runs again on the existing application, and its async work is awaited so the
        // lock state is settled before MainActivity starts.
        app.onCreate();
        awaitAsyncTasks();
        return startMain();
    }
}
