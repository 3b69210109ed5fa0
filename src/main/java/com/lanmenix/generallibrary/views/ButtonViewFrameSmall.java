/*
 * Framed button styled like the others from ColorSetter, with a text size that shrinks on small
 * screens. The constructor applies the colors and the button drawable, then calls setSizeOfText.
 * That method reads the size class from getDeviceSize, which fills a static cache shared by every
 * instance of this class.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonViewFrameSmall extends Button {

    /**
     * Zero means not yet worked out. The first lookup that matches a layout size stores the class
     * here for all later instances.
     */
    public static int deviceSize;
    public static final int SMALL = 1, MEDIUM = 2, LARGE = 3, XLARGE = 4;

    public ButtonViewFrameSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        int button = ColorSetter.fetchButton(context);
        Drawable draw = getResources().getDrawable(button);
        setBackgroundDrawable(draw);
        // setTextSize with a plain number uses scaled pixels, so the text ends up 12 or 14 sp.
        setTextSize(setSizeOfText(context));
    }

    public int setSizeOfText(Context context){

        int sizeText;

        // Only SMALL gives 12. MEDIUM, LARGE, XLARGE and the zero left by an unmatched layout all
        // give 14.
        if(getDeviceSize()==SMALL){
            sizeText=12;
        }else{
            sizeText=14;
        }

        return sizeText;
    }

    public int getDeviceSize(){

        // The lookup runs only while the cache is zero. A layout matching none of the four sizes
        // leaves it at zero, and the lookup repeats on the next call.
        if (deviceSize == 0) {

            if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;
    }

    protected void setDeviceSize(int current_deviceSize) {
        deviceSize = current_deviceSize;
    }
}
