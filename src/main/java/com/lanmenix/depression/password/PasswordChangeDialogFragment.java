/*
 * Replaces the stored password once the current one is confirmed; the reminder question and answer
 * stay as they are. On Enter the current password is checked first, then the new one with its
 * repeat, and prefs are written only after both checks pass.
 */
package com.lanmenix.depression.password;

import android.view.View;
import android.widget.Toast;

import com.lanmenix.depression.R;

/**
 * Replaces the password after the current one is entered; the reminder question stays.
 */
public class PasswordChangeDialogFragment extends BasePasswordDialogFragment {

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txt_change_password;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.password_change_dialog;
    }

    @Override
    public void addViews(final View view) {
        view.findViewById(R.id.btnEnter).setOnClickListener(v -> {
            hideKeyboard(v);
            // A wrong current password stops here, before the new fields are even read.
            if (!matchesStored("password", text(view, R.id.password))) {
                showMessage(view, R.string.txt_password_incorrect);
                return;
            }
            final String password = text(view, R.id.passwordNew);
            // The new password is checked for empty, then shorter than six characters, then
            // different from its repeat; only the first failure is shown.
            final int error = checkNewPassword(password, text(view, R.id.reenterNew));
            if (error != 0) {
                showMessage(view, error);
                return;
            }
            storePassword(password);
            Toast.makeText(requireContext(), R.string.txt_password_saved, Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
