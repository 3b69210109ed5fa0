/*
 * Radio button with very light text from ColorSetter; text size comes from ColorSetter under the
 * visually impaired setting, or otherwise from ColorSetter.deviceSize.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class RadioButtonLightText extends RadioButton {


    public RadioButtonLightText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));

        if (Settings.visuallyimpaired(context)) {
            this.setTextSize(ColorSetter.setTextSize(context));
        } else {
            // Values 1 to 4 of the static ColorSetter.deviceSize give 16, 20, 24 and 30 sp; any
            // other value, such as 0, leaves the inflated size.
            if (ColorSetter.deviceSize == 1) {
                this.setTextSize(16);
            } else if (ColorSetter.deviceSize == 2) {
                this.setTextSize(20);
            } else if (ColorSetter.deviceSize == 3) {
                this.setTextSize(24);
            } else if (ColorSetter.deviceSize == 4) {
                this.setTextSize(30);
            }
        }
    }

}
