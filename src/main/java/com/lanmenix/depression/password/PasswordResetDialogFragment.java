package com.lanmenix.depression.password;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.Utilities;

/**
 * Resets the password through the reminder question: the right answer either stores a new
 * password or removes the password with its question. From the lock screen it also unlocks.
 */
public class PasswordResetDialogFragment extends BasePasswordDialogFragment {

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtpasswordreset;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.password_reset_dialog;
    }

    @Override
    public void addViews(final View view) {
        ((TextView) view.findViewById(R.id.validationQuestion)).setText(Utilities.getStringPrefs("question", requireContext()));
        view.findViewById(R.id.btnEnter).setOnClickListener(v -> {
            hideKeyboard(v);
            // A wrong answer leaves every pref untouched and the dialog open.
            if (!matchesStored("questionAnswer", text(view, R.id.answer))) {
                showMessage(view, R.string.txtanswerincorrect);
                return;
            }
            final CBTAppLock app = app();
            if (((RadioButton) view.findViewById(R.id.noPassword)).isChecked()) {
                // The keys are set to empty strings rather than removed, and password_set is
                // cleared last.
                app.commitStringPrefs("password", "", app);
                app.commitStringPrefs("question", "", app);
                app.commitStringPrefs("questionAnswer", "", app);
                app.commitBooleanPrefs("password_set", false, app);
                Toast.makeText(app, R.string.txt_password_removed, Toast.LENGTH_SHORT).show();
            } else {
                final String password = text(view, R.id.passwordNew);
                final int error = checkNewPassword(password, text(view, R.id.reenterNew));
                // An invalid new password returns here, so a locked app stays locked and the
                // dialog stays open for another try.
                if (error != 0) {
                    showMessage(view, error);
                    return;
                }
                storePassword(password);
                Toast.makeText(app, R.string.txt_password_saved, Toast.LENGTH_SHORT).show();
            }
            // Reached only after a successful removal or change; unlock also dismisses any open
            // lock-screen dialog and posts the main screen.
            if (app.isLocked()) unlock();
            dismiss();
        });
    }
}
