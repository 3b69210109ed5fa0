/*
 * Image view with helpers that classify the screen. getDeviceSize maps the configuration's screen
 * layout to a size class, getOrientation maps it to landscape or portrait, and getDeviceWidth maps
 * the display's pixel width to a bucket. The constructor only passes through to ImageView, so none
 * of this runs until a helper is called. The size class is cached in a static field shared by all
 * instances of this class.
 */
package com.lanmenix.generallibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class BaseImageView extends ImageView {

	public static int deviceSize;
	public static final int SMALL=1, MEDIUM=2, LARGE=3, XLARGE=4;
	/**
	 * Buckets returned by getDeviceWidth, by width in pixels: up to 320, up to 480, below 600,
	 * below 1200, and 1200 or more.
	 */
	public static final int LESS_320=1, LESS_480=2, LESS_600=3, LESS_1200=4, GREATER_1200=5;
	
	public static final int LANDSCAPE = 1, PORTRAIT = 2;
	public BaseImageView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}
	
	public int getDeviceSize(){
		
		// The lookup runs only while the cache is zero. A layout matching none of the four sizes
		// leaves it at zero, so the method returns 0.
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
		
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
			deviceOrientation=LANDSCAPE;
		else
			deviceOrientation=PORTRAIT;

		return deviceOrientation;
	}

	/**
	 * The context must be an Activity, because it is cast to reach its window manager. Any other
	 * context throws ClassCastException.
	 */
	public int getDeviceWidth(Context context)
	{
		int device=LESS_320;
		DisplayMetrics  displaymetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The bounds differ. 320 and 480 are inclusive, but 600 and 1200 fall into the next
		// bucket. For example, 600 pixels gives LESS_1200, 1200 gives GREATER_1200 and 720 gives
		// LESS_1200.
		if(displaymetrics.widthPixels<=320) {
			device = LESS_320;
		} else if (displaymetrics.widthPixels<=480) {
			device = LESS_480;
		} else if (displaymetrics.widthPixels<600) {
			device = LESS_600;
		} else if (displaymetrics.widthPixels<1200) {
			device = LESS_1200;
		} else if (displaymetrics.widthPixels>=1200) {
			device = GREATER_1200;
		}

		return device;
	}
	
}
