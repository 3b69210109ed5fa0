/*
 * Picks a sign drawable for this image view from two design preferences, then sets its height from
 * screen orientation and size class. The constructor reads the "background" and "color" strings
 * once, so a later preference change shows only in views inflated afterwards. The height comes
 * from setImageSize, which combines the orientation, size and width codes from BaseImageView and
 * gets a pixel count from Utilities.convertDpToPixel. setPaddingTop uses the same two codes but
 * returns plain numbers.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Utilities;

public class DiaryImageLayer extends BaseImageView {

    public DiaryImageLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        String bg = Utilities.getDesignPrefs("background", context);
        String color = Utilities.getDesignPrefs("color", context);

        // With color "1" every background value ends on sign1: bg "4" here, bg "1" in the next
        // branch, and anything else in the final else. Only the bg "1" branch leaves visibility as
        // inflated from the layout.
        if (bg.equals("4") && color.equals("1")) {

            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign1);
        } else if (bg.equals("1") && color.equals("1")) {

            setBackgroundResource(R.drawable.sign1);
        } else if (color.equals("2")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign2);
        } else if (color.equals("3")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign3);
        } else if (color.equals("4")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign4);
        } else if (color.equals("5")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign5);
        } else if (color.equals("6")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign6);
        } else {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.sign1);
        }

        // Both height bounds get the same value so the image keeps one height; width is left to
        // the layout.
        int size = setImageSize(context);

        setMinimumHeight(size);
        setMaxHeight(size);

    }

    // Orientation codes 2 and 1 and screen size codes 1 (small) to 4 (xlarge) as returned by BaseImageView
    public int setPaddingTop(Context context) {
        // Values are returned as given, without convertDpToPixel, so portrait on an xlarge screen
        // gives 100. A size code outside the four named ones gives 30 in either orientation.
        int highResId;
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = 20;
        } else  if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            highResId = 30;
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = 40;
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = 100;
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = 20;
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = 30;
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = 40;
        }
        else  if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            highResId = 100;
        }
        else  if (getOrientation() == LANDSCAPE) {
            highResId = 30;
        }
        else {
            highResId = 30;
        }
        return highResId;
    }

    public int setImageSize(Context context) {
        int highResId = Utilities.convertDpToPixel(125, context);
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(125, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) == 3) {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(200, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(350, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(100, context);
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(125, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(220, context);
        }

        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(320, context);
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = Utilities.convertDpToPixel(150, context);
        }
        else {
            highResId = Utilities.convertDpToPixel(200, context);
        }
        return highResId;
    }

}
