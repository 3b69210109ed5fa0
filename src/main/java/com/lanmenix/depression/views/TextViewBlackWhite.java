package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lanmenix.depression.utilities.PrefUtil;

/**
 * Black text, or white text with the black theme, whose backgrounds are dark.
 */
public class TextViewBlackWhite extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewBlackWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        String prefTheme = PrefUtil.getStringPrefsDefault("color_theme", "default", context);
        if (prefTheme.equalsIgnoreCase("black_accent")) {
            setTextColor(Color.WHITE);
        } else {
            setTextColor(Color.BLACK);
        }
    }

}
