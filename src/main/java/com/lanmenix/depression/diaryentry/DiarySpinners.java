package com.lanmenix.depression.diaryentry;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanmenix.depression.R;

/**
 * Spinners over a string array, matched by item text (the text is what the entry stores).
 */
public class DiarySpinners {

    public static void setSpinner(final Spinner spinner, final int arrayId) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                R.layout.spinner_textview_transparent, R.id.spinnerTV,
                spinner.getResources().getStringArray(arrayId));
        adapter.setDropDownViewResource(R.layout.spinner_textview_dropdown);
        spinner.setAdapter(adapter);
    }

    /**
     * Selects the item with this text; null or an unknown text leaves the selection.
     */
    public static void selectText(final Spinner spinner, final String text) {
        //noinspection unchecked
        final int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(text);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    public static String selectedText(final Spinner spinner) {
        return (String) spinner.getSelectedItem();
    }
}
