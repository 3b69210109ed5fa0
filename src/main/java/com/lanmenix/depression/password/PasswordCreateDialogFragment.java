package com.lanmenix.depression.password;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.Translator;

/**
 * Protects the app with a password and a reminder question with its answer. The app starts
 * locked from the next start on.
 */
public class PasswordCreateDialogFragment extends BasePasswordDialogFragment {

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtpasswordprotect;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.password_create_dialog;
    }

    @Override
    public void addViews(final View view) {
        final Spinner spinner = view.findViewById(R.id.reminder);
        // Spinner entries come from the passwordreminderquestions array; the selected item's text,
        // not its position, is what gets stored.
        spinner.setAdapter(ArrayAdapter.createFromResource(requireContext(),
                R.array.passwordreminderquestions, R.layout.spinner_text_password));
        view.findViewById(R.id.btnEnter).setOnClickListener(v -> {
            hideKeyboard(v);
            final String password = text(view, R.id.password);
            final String answer = text(view, R.id.answer);
            int error = checkNewPassword(password, text(view, R.id.password2));
            // The answer is checked only when the password passed, so password errors win: "abc"
            // with an empty answer shows the too-short message.
            if (error == 0 && answer.isEmpty()) error = R.string.txtanswerreminderquestion;
            if (error != 0) {
                showMessage(view, error);
                return;
            }
            final CBTAppLock app = app();
            app.commitStringPrefs("question", spinner.getSelectedItem().toString(), app);
            app.commitStringPrefs("questionAnswer", Translator.obfuscate(answer), app);
            storePassword(password);
            Toast.makeText(app, R.string.txt_password_saved, Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
