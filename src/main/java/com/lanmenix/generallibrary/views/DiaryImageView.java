/*
 * Chooses this view's background or image from the "background" design preference, loading a
 * bitmap from a stored file path for one value. It then sets the view's height from orientation
 * and screen size. The size and width codes come from BaseImageView, and setImageSize turns them
 * into pixels, mostly through Utilities.convertDpToPixel.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Utilities;

public class DiaryImageView extends BaseImageView {

    public DiaryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String bg = Utilities.getDesignPrefs("background", context);
        Utilities.getDesignPrefs("color", context);
        getResources();
        if (bg.equals("2")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.diarygraphic2);

        } else if (bg.equals("3")) {
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.diarygraphic3);
        } else if (bg.equals("4")) {
            // Value "4" hides the view, but it still takes layout space, since INVISIBLE is not
            // GONE.
            setVisibility(INVISIBLE);
        } else if (bg.equals("5")) {
            setVisibility(VISIBLE);
            // The path comes from the "image" preference. If decodeFile cannot decode it, for
            // example because the file is missing, it returns null and the view is hidden instead.
            String imagepath = Utilities.getPrefs("image", context);
            Bitmap bm = BitmapFactory.decodeFile(imagepath);
            if (bm != null) {
            setImageBitmap(bm);
            } else {
                setVisibility(INVISIBLE);
            }
        } else if (bg.equals("1")||bg.equals("0")) {
            // Values "1" and "0" get a flat colour and keep the visibility set in the layout.
            setBackgroundColor(getResources().getColor(Constants.RGB1MEDIUM));

        } else if (bg.equals("1")) {
            setVisibility(INVISIBLE);
        } else {
            // Any other value, including unknown ones, shows diarygraphic1.
            setVisibility(VISIBLE);
            setBackgroundResource(R.drawable.diarygraphic1);
        }


        int size = setImageSize(context);

        // Both height bounds are set to one value; width is left to the layout.
        setMinimumHeight(size);
        setMaxHeight(size);

    }

    // Orientation codes 2 and 1 and screen size codes 1 (small) to 4 (xlarge) as returned by BaseImageView
    public int setImageSize(Context context) {
        int highResId;
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            // Small screens get 110 in both orientations and the generic landscape branch gets
            // 125, all as raw pixels without conversion.
            highResId = 110;
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM  && getDeviceWidth(context) == 3 ) {
            highResId = Utilities.convertDpToPixel(350, context);
        }else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM ) {
            highResId = Utilities.convertDpToPixel(235, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(430, context);
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(475, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = 110;
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(200, context);
        }
        else  if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(250, context);
        }
        else  if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(360, context);
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = 125;
        }
        else {
            highResId = Utilities.convertDpToPixel(250, context);
        }
        return highResId;
    }
}
