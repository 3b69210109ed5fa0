/*
 * Sets a minimum height on an image view from the screen size class and the current orientation,
 * so a larger screen gets a taller play image. The constructor picks a dp value from a fixed table
 * by calling getOrientation and getDeviceSize, converts it to pixels with
 * Utilities.convertDpToPixel, and passes the result to setMinimumHeight. The size class is cached
 * in a static field that every instance of this class shares, so it is worked out only once and
 * then reused.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanmenix.generallibrary.Utilities;

/**
 * Used to choose the correct graphic size on various devices.
 */
public class AudiosPlayImageView extends ImageView {
	
	/**
	 * Zero means not yet worked out. getDeviceSize fills it on first use, and any later instance
	 * of this class reads the stored value.
	 */
	public static int deviceSize;
	public static final int SMALL=1, MEDIUM=2, LARGE=3, XLARGE=4;
	
	public static final int LANDSCAPE = 1, PORTRAIT = 2;

	public AudiosPlayImageView(Context context, AttributeSet attrs) {

    super(context,attrs);


		// Heights in dp: portrait 125, 200, 300 and 400 and landscape 100, 150, 250 and 400, for
		// SMALL to XLARGE. For example, a portrait LARGE screen gets 300 dp. A size class of zero
		// falls to the last two branches: 150 dp in landscape, 200 dp otherwise.
		int height; //the height of the audio play image button

    Utilities.convertDpToPixel(125, context);

		//sets the height depending on the size and orientation of the display



		if(getOrientation()==PORTRAIT && getDeviceSize()==SMALL)
			height = Utilities.convertDpToPixel(125, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM)
			height = Utilities.convertDpToPixel(200, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==LARGE)
			height = Utilities.convertDpToPixel(300, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==XLARGE)
			height = Utilities.convertDpToPixel(400, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==SMALL)
			height = Utilities.convertDpToPixel(100, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM)
			height = Utilities.convertDpToPixel(150, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==LARGE)
			height = Utilities.convertDpToPixel(250, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==XLARGE)
			height = Utilities.convertDpToPixel(400, context);
		else if(getOrientation()==LANDSCAPE)
			height = Utilities.convertDpToPixel(150, context);
		else
			height = Utilities.convertDpToPixel(200, context);

		setMinimumHeight(height);

	}
	
	public int getDeviceSize(){

		// The lookup runs only while the cache is zero. A screen layout that matches none of the
		// four sizes leaves it at zero, so this returns 0 and the lookup runs again on the next
		// call.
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

	public int getOrientation(){

		int deviceOrientation;

		// Any orientation that is not landscape, including undefined, counts as PORTRAIT.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
			deviceOrientation=LANDSCAPE;
		else
			deviceOrientation=PORTRAIT;

		return deviceOrientation;
	}

}
