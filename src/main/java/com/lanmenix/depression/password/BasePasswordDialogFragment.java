package com.lanmenix.depression.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.Translator;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.Utilities;

/**
 * Shared parts of the password dialogs. The prefs "password" and "questionAnswer" hold the
 * obfuscated text (as CBTAppLock.LockTask stores it), so typed input is obfuscated the same way
 * and compared.
 */
abstract class BasePasswordDialogFragment extends BaseDialogFragment {
    static final int MIN_PASSWORD_LENGTH = 6;

    @Override
    public int getDialogStyle() {
        return ColorSetter.setDialogPasswordStyleId(
                Utilities.getStringPrefsDefault("color_theme", "default_accent", requireContext()));
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    static String text(final View view, final int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    /**
     * True when the typed text obfuscates to the value stored under key.
     */
    boolean matchesStored(final String key, final String input) {
        return Translator.obfuscate(input).equals(Utilities.getStringPrefs(key, requireContext()));
    }

    /**
     * The string id of what is wrong with a new password and its repeat, or 0 when it is fine.
     */
    static int checkNewPassword(final String password, final String repeat) {
        if (password.isEmpty()) return R.string.txtcompletepassword;
        if (password.length() < MIN_PASSWORD_LENGTH) return R.string.txt_password_too_short;
        if (!password.equals(repeat)) return R.string.txt_passwords_do_not_match;
        return 0;
    }

    void showMessage(final View view, final int stringId) {
        ((TextView) view.findViewById(R.id.passwordWrong)).setText(stringId);
    }

    CBTAppLock app() {
        return (CBTAppLock) requireActivity().getApplication();
    }

    void storePassword(final String password) {
        final CBTAppLock app = app();
        app.commitStringPrefs("password", Translator.obfuscate(password), app);
        app.commitBooleanPrefs("obf", true, app);
        app.commitBooleanPrefs("password_set", true, app);
    }

    /**
     * Clears the lock, closes the lock screen and shows the main screen.
     */
    void unlock() {
        final MainActivity activity = (MainActivity) requireActivity();
        activity.setLocked(false);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PasswordValidationDialogFragment) {
                ((PasswordValidationDialogFragment) fragment).dismiss();
            }
        }
        new ViewModelProvider(activity).get(NavigationViewModel.class)
                .updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.MAIN));
    }
}
