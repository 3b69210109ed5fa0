/*
 * Takes its text size from ColorSetter.setTextSize at construction. Its text colour changes to the
 * impaired black only when the visually impaired setting is on; otherwise the layout's colour
 * stays.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class EditTextView extends EditText {

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextSize(ColorSetter.setTextSize(context));

        if (Settings.visuallyimpaired(context)) {
            setTextColor(getResources().getColor(Constants.RGB_IMPAIRED_BLACK));
        }

    }


}
