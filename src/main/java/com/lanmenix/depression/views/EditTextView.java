/*
 * Text field whose colours follow the stored color_theme preference. A black_accent value, in any
 * letter case, gives a dark grey field with white text and light grey hints; any other value gives
 * an off-white field with black text and grey hints.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.PrefUtil;
import com.lanmenix.depression.utilities.SetDP;

public class EditTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SetDP setDp = new SetDP(getContext());

        String prefTheme = PrefUtil.getStringPrefsDefault("color_theme", "default",context);
        if (prefTheme.equalsIgnoreCase("black_accent")){
            setBackgroundColor(Color.DKGRAY);
            setTextColor(Color.WHITE);
            setHintTextColor(Color.LTGRAY);
        } else {
            setBackgroundColor(getResources().getColor(R.color.off_white_very_light));
            setTextColor(Color.BLACK);
            setHintTextColor(Color.GRAY);
        }
        // The single-argument setTextSize uses sp, so this is 18 sp.
        setTextSize(18);
        setPadding(setDp.dp10,setDp.dp10,setDp.dp10,setDp.dp10);
        // Set in code after the superclass constructor, so any inputType from XML is replaced by
        // multi-line plain text.
        setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_MULTI_LINE);


    }

}
