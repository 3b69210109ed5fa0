/*
 * Styles a points-form image view from saved design preferences and gives it a minimum height
 * based on screen size class and orientation. The constructor first picks a background or image
 * from the "background" preference, passing choice "4" on to setColor. It then works through
 * orientation, size and width tests built from getOrientation, getDeviceSize and getDeviceWidth.
 * getDeviceSize caches its answer in a static field shared by every instance, so later views reuse
 * the first size class found.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Utilities;

public class PointsFormImageView extends ImageView {
    /**
     * Size classes and orientations share values (SMALL and LANDSCAPE are 1, MEDIUM and PORTRAIT
     * are 2), so each constant only means something when compared with its matching getter.
     */
    public static final int SMALL = 1;
    public static final int LANDSCAPE = 1;
    public static final int MEDIUM = 2;
    public static final int PORTRAIT = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    /**
     * Cached size class shared across instances; 0 means unresolved and makes getDeviceSize check
     * the configuration again.
     */
    public static int deviceSize;

    public PointsFormImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String background = Utilities.getDesignPrefs("background", context);
        String color = Utilities.getDesignPrefs("color", context);
        final Resources res = getResources();
        // "2" and "3" pick fixed graphics, "4" hides the view but still sets a colour background
        // through setColor, and "5" shows a user-chosen image file. Any other value, including "0"
        // and "1", falls to the last branch.
        if (background.equals("2")) {
            this.setVisibility(VISIBLE);
            this.setBackgroundResource(R.drawable.pointsgraphic2);
        } else if (background.equals("3")) {
            this.setVisibility(VISIBLE);
            this.setBackgroundResource(R.drawable.pointsgraphic3);
        } else if (background.equals("4")) {
            this.setVisibility(INVISIBLE);
            setColor(color);
        } else if (background.equals("5")) {
            this.setVisibility(VISIBLE);
            String filename = Utilities.getPrefs("image", context);
            // decodeFile yields null when the stored path cannot be read or decoded, and then the
            // view keeps its inflated image.
            Bitmap bm = BitmapFactory.decodeFile(filename);
            if (bm != null) {
                this.setImageBitmap(bm);
            }
        } else { //default also backgrounds 0-1 for feeling happiness.
            // For "0" and "1", happiness() picks between two graphics, and visibility stays as
            // inflated; any other unmatched value forces VISIBLE.
            if (happiness() && (background.equals("1") || background.equals("0"))) {
                this.setBackgroundResource(R.drawable.pointsbackground1);
            } else if (background.equals("1") || background.equals("0")) {
                this.setBackgroundResource(R.drawable.pointsgraphic1);
            } else {
                this.setVisibility(VISIBLE);
                this.setBackgroundResource(R.drawable.pointsgraphic1);
            }
        }

        //need to convert pixels to dip
        int height;
        // Tests run top to bottom, so the width-qualified MEDIUM cases must stay ahead of the
        // plain MEDIUM ones. Example: a MEDIUM portrait screen 720 px wide gets 200 dp, while one
        // 480 px wide falls through to 300 dp. SMALL heights of 150 and 120 are raw pixels.
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            height = 150;
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) >= 600) {
            height = Utilities.convertDpToPixel(200, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            height = Utilities.convertDpToPixel(300, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            height = Utilities.convertDpToPixel(300, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            height = Utilities.convertDpToPixel(400, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == SMALL) {
            height = 120;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM && getDeviceWidth(context) > 960) {
            height = Utilities.convertDpToPixel(200, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM) {
            height = Utilities.convertDpToPixel(250, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == LARGE) {
            height = Utilities.convertDpToPixel(250, context);
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            height = Utilities.convertDpToPixel(400, context);
        } else if (getOrientation() == LANDSCAPE) {
            height = Utilities.convertDpToPixel(150, context);
        } else {
            height = Utilities.convertDpToPixel(200, context);
        }
        this.setMinimumHeight(height);

    }
    /**
     * Colour preferences "1" to "6" map to the matching dayspoints drawable; any other value
     * leaves the background unchanged.
     */
    private void setColor(String color) {
        if (color.equals("1")) {
            this.setBackgroundResource(R.drawable.dayspoints1);
        } else if (color.equals("2")) {
            this.setBackgroundResource(R.drawable.dayspoints2);
        } else if (color.equals("3")) {
            this.setBackgroundResource(R.drawable.dayspoints3);
        } else if (color.equals("4")) {
            this.setBackgroundResource(R.drawable.dayspoints4);
        } else if (color.equals("5")) {
            this.setBackgroundResource(R.drawable.dayspoints5);
        } else if (color.equals("6")) {
            this.setBackgroundResource(R.drawable.dayspoints6);
        }
    }
    /**
     * Masks screenLayout down to its size bits; if none of the four sizes match, deviceSize stays
     * 0 and the lookup repeats on the next call.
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
     * Current width of the default display in raw pixels, which changes with rotation, so the 600
     * and 960 thresholds are pixel counts.
     */
    public int getDeviceWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
    /**
     * True when the string resource Constants.PACKAGE equals a fixed package name, ignoring case.
     */
    protected boolean happiness() {
        final Resources res = this.getResources();
        String packageName = res.getString(Constants.PACKAGE);
        boolean isHappiness = false;
        if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) isHappiness = true;
        return isHappiness;
    }

   }
