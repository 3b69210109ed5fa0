/*
 * Text field whose background drawable and text colours follow the color_theme preference, read
 * with "blue" as its default. black_accent, in any letter case, picks the black field shape with
 * white text and light grey hints; anything else picks the normal shape with black text and grey
 * hints.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.PrefUtil;

public class EditTextViewSummary extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public EditTextViewSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        final String prefTheme = PrefUtil.getStringPrefsDefault("color_theme", "blue",context);
        if(prefTheme.equalsIgnoreCase("black_accent")){
            setBackground(getResources().getDrawable(R.drawable.edit_text_shape_black));
            setTextColor(Color.WHITE);
            setHintTextColor(Color.LTGRAY);
        }else {
            setBackground(getResources().getDrawable(R.drawable.edit_text_shape));
            setTextColor(Color.BLACK);
            setHintTextColor(Color.GRAY);
        }

    }

}
