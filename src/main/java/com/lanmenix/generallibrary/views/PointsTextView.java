/*
 * Configures a points-form text view with dark text from ColorSetter, a minimum height and width
 * chosen from size class, orientation and pixel width, and a background drawable. When happiness()
 * holds and the background preference is "0" or "1", the view gets wider minimum widths and a
 * fixed graphic in place of the ColorSetter drawable. getDeviceSize caches the size class in this
 * class's own static field, which is separate from the one in PointsFormImageView.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Utilities;

//sets the minimum box size based on screen size and rotation
public class PointsTextView extends TextView {
    /**
     * SMALL and LANDSCAPE share 1, and MEDIUM and PORTRAIT share 2, so compare each only with the
     * result of its own getter.
     */
    public static final int SMALL = 1;
    public static final int LANDSCAPE = 1;
    public static final int MEDIUM = 2;
    public static final int PORTRAIT = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    /**
     * Static cache shared by all instances of this class; 0 means not yet resolved.
     */
    public static int deviceSize;

    public PointsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources mResources = getResources();
        this.setTextColor(mResources.getColor(ColorSetter.getDarkTextColor(context)));

        int height;
        int mindip = Utilities.convertDpToPixel(125, context);
        // Default minimum width of 300 dp; only the two fallback branches at the end keep it.
        int width = Utilities.convertDpToPixel(300, context);
        int chartHeight = Utilities.convertDpToPixel(100, context);
        int textHeight = Utilities.convertDpToPixel(20, context);
        int textWidth = getDeviceWidth(context);

        String background = Utilities.getDesignPrefs("background", context);

        // Order matters: the width-qualified MEDIUM tests must come before the plain MEDIUM ones.
        // Example: a MEDIUM landscape screen 1920 px wide gets 150 dp height and 600 dp width with
        // the happiness background, otherwise 350 dp; at 900 px it falls to 140 dp by 800 or 400
        // dp.
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            height = 120;
            if (happiness() && (background.equals("1") || background.equals("0"))) width = 200;
            else width = 200;
        } else if (getDeviceSize() == MEDIUM && getOrientation() == PORTRAIT && getDeviceWidth(context) >= 600) {
            if (happiness() && (background.equals("1") || background.equals("0"))) {
                height = Utilities.convertDpToPixel(160, context);
                width = Utilities.convertDpToPixel(400, context);
            } else {
                height = Utilities.convertDpToPixel(150, context);
                width = Utilities.convertDpToPixel(300, context);
            }
        } else if (getDeviceSize() == MEDIUM && getOrientation() == LANDSCAPE && getDeviceWidth(context) > 960) {
            height = Utilities.convertDpToPixel(150, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(600, context);
            else width = Utilities.convertDpToPixel(350, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            height =  Utilities.convertDpToPixel(230, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(500, context);
            else width = Utilities.convertDpToPixel(330, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            height =  Utilities.convertDpToPixel(230, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(600, context);
            else width = Utilities.convertDpToPixel(350, context);
       } else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            height =  Utilities.convertDpToPixel(290, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(780, context);
            else width = Utilities.convertDpToPixel(450, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == SMALL) {
            // SMALL landscape sizes are raw pixels, not converted from dp, as in the SMALL
            // portrait branch.
            height =  80;
            if (happiness() && (background.equals("1") || background.equals("0"))) width = 450;
            else width = 200;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM) {
            height =  Utilities.convertDpToPixel(140, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(800, context);
            else width = Utilities.convertDpToPixel(400, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == LARGE) {
            height =  Utilities.convertDpToPixel(190, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(650, context);
            else width = Utilities.convertDpToPixel(500, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            height =  Utilities.convertDpToPixel(315, context);
            if (happiness() && (background.equals("1") || background.equals("0"))) width = Utilities.convertDpToPixel(800, context);
            else width = Utilities.convertDpToPixel(450, context);
        }  else if (getOrientation() == LANDSCAPE) {
            this.setTextSize(30);
            height =  Utilities.convertDpToPixel(150, context);
        } else {
            this.setTextSize(30);

            height =  Utilities.convertDpToPixel(200, context);
        }

        // Both values are pixels and act as minimums for layout, not fixed sizes.
        this.setMinimumHeight(height);
        this.setMinimumWidth(width);

        int point;
        // The same happiness-and-background test picks a fixed graphic; otherwise
        // ColorSetter.fetchPointsFormDrawable supplies the drawable resource id.
        if (happiness() && (background.equals("1") || background.equals("0"))) {
            this.setBackgroundResource(R.drawable.pointsgraphic1);
        } else {
            point = ColorSetter.fetchPointsFormDrawable(context);
            this.setBackgroundResource(point);
        }
    }

    /**
     * An undefined screen size leaves deviceSize at 0, so the bitmask checks repeat on every call.
     */
    public int getDeviceSize() {
        if (deviceSize == 0) {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;

    }
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }
    public int getOrientation() {
        return (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) ? LANDSCAPE : PORTRAIT;
    }
    /**
     * Raw pixel width of the default display in its current rotation; the 600 and 960 thresholds
     * above compare against this.
     */
    public int getDeviceWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Compares the Constants.PACKAGE string resource, ignoring case, with one fixed package name.
     */
    protected boolean happiness() {
        final Resources res = this.getResources();
        String packageName = res.getString(Constants.PACKAGE);
        boolean isHappiness = false;
        if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) isHappiness = true;
        return isHappiness;
    }
}
