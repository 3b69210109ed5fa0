/*
 * Sizes a button's text, height and width from the screen size class and the orientation. MEDIUM
 * screens are further split by the display's width in pixels. The constructor calls setSizeOfText,
 * setImageSize and setImageWidth in turn. Each reads getOrientation and getDeviceSize, and the
 * image methods also read getDeviceWidth for MEDIUM screens. The image methods convert their dp
 * table values to pixels through Utilities.convertDpToPixel. The size class is cached in a static
 * field shared by every instance of this class.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;

import com.lanmenix.generallibrary.Utilities;

/**
 * Button whose text and image size depend on the device size and orientation.
 */
public class DiaryImageButton extends Button {
	
	/**
	 * Zero means not yet worked out. getDeviceSize stores the first matched class here for later
	 * instances.
	 */
	public static int deviceSize;
	public static final int SMALL=1, MEDIUM=2, LARGE=3, XLARGE=4;
	public static final int LANDSCAPE = 1, PORTRAIT = 2;

	public DiaryImageButton(Context context, AttributeSet attrs) {

        super(context, attrs);
		
		int sizeText;
		int height;
		int width;
		
		sizeText = setSizeOfText(context);
		setTextSize(sizeText);
		height = setImageSize(context);
		width = setImageWidth(context);
		
		// The minimum and maximum are set to the same pixel values on each axis, so the height
		// from setImageSize and the width from setImageWidth are both the button's lower and upper
		// bound.
		setMinimumHeight(height);
		setMaxHeight(height);
		setMaxWidth(width);
		setMinimumWidth(width);

	}
	
	//adjusts size for devices depending on size and orientation
	public int setSizeOfText(Context context){

		int width;
		// These values become sp once passed to setTextSize. Landscape is larger than portrait for
		// the same class: for example, MEDIUM gives 18 in portrait and 20 in landscape. A size
		// class of zero falls to 25 in landscape or 22 otherwise.
		if(getOrientation()==PORTRAIT && getDeviceSize()==SMALL)
			width = 16;
		else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM)
			width = 18;
		else if(getOrientation()==PORTRAIT && getDeviceSize()==LARGE)
			width = 25;
		else if(getOrientation()==PORTRAIT && getDeviceSize()==XLARGE)
			width = 30;
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==SMALL)
			width = 20;
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM)
			width = 20;
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==LARGE)
			width = 30;
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==XLARGE)
			width = 35;
		else if(getOrientation()==LANDSCAPE)
			width = 25;
		else
			width = 22;
		
		return width;
	}
	
	//adjusts size for devices depending on size and orientation
	public int setImageSize(Context context){

		int width;
		Utilities.convertDpToPixel(125, context);
		
		// This returns the height, in dp before conversion. A MEDIUM screen under 600 pixels wide
		// gets the larger value. For example, a portrait MEDIUM screen 540 pixels wide gets 300
		// dp, while one 1080 pixels wide gets 250 dp. In landscape the same two screens get 220
		// and 170 dp.
		if(getOrientation()==PORTRAIT && getDeviceSize()==SMALL)
			width = Utilities.convertDpToPixel(125, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM && getDeviceWidth(context) <600)
			width = Utilities.convertDpToPixel(300, context);
        else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM)
            width = Utilities.convertDpToPixel(250, context);
        else if(getOrientation()==PORTRAIT && getDeviceSize()==LARGE)
			width = Utilities.convertDpToPixel(350, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==XLARGE)
			width = Utilities.convertDpToPixel(400, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==SMALL)
			width = Utilities.convertDpToPixel(100, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM  && getDeviceWidth(context) <600)
			width = Utilities.convertDpToPixel(220, context);
        else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM)
            width = Utilities.convertDpToPixel(170, context);
        else if(getOrientation()==LANDSCAPE && getDeviceSize()==LARGE)
			width = Utilities.convertDpToPixel(300, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==XLARGE)
			width = Utilities.convertDpToPixel(400, context);
		else if(getOrientation()==LANDSCAPE)
			width = Utilities.convertDpToPixel(150, context);
		else
			width = Utilities.convertDpToPixel(200, context);

		return width;
	}
	
	//adjusts size for devices depending on size and orientation
	public int setImageWidth(Context context){
		
		int width;
		
		Utilities.convertDpToPixel(300, context);
		
		// Widths in dp, with the same MEDIUM split at 600 pixels. For example, a portrait MEDIUM
		// screen 540 pixels wide gets 400 dp, and one 1080 pixels wide gets 330 dp. A size class
		// of zero gives 400 dp in landscape or 300 dp otherwise.
		if(getOrientation()==PORTRAIT && getDeviceSize()==SMALL)
			width = Utilities.convertDpToPixel(300, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM && getDeviceWidth(context) <600)
			width = Utilities.convertDpToPixel(400, context);
        else if(getOrientation()==PORTRAIT && getDeviceSize()==MEDIUM)
            width = Utilities.convertDpToPixel(330, context);
        else if(getOrientation()==PORTRAIT && getDeviceSize()==LARGE)
			width = Utilities.convertDpToPixel(450, context);
		else if(getOrientation()==PORTRAIT && getDeviceSize()==XLARGE)
			width = Utilities.convertDpToPixel(600, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==SMALL)
			width = Utilities.convertDpToPixel(400, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM  && getDeviceWidth(context) <600)
			width = Utilities.convertDpToPixel(400, context);
        else if(getOrientation()==LANDSCAPE && getDeviceSize()==MEDIUM)
            width = Utilities.convertDpToPixel(300, context);
        else if(getOrientation()==LANDSCAPE && getDeviceSize()==LARGE)
			width = Utilities.convertDpToPixel(450, context);
		else if(getOrientation()==LANDSCAPE && getDeviceSize()==XLARGE)
			width = Utilities.convertDpToPixel(600, context);
		else if(getOrientation()==LANDSCAPE)
			width = Utilities.convertDpToPixel(400, context);
		else
			width = Utilities.convertDpToPixel(300, context);

		return width;
	}
	
	/**
	 * Retrieves the deviceSize of the Context.
	 * @return the  deviceSize
	 */
	public int getDeviceSize(){

		// The lookup runs only while the cache is zero. A layout matching none of the four sizes
		// leaves it at zero, which sends all three size tables to their final fallback branches.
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
		
		int orientation;
		
		// Any orientation other than landscape, including undefined, is treated as PORTRAIT.
		if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE)
			orientation=LANDSCAPE;
		else
			orientation=PORTRAIT;

		return orientation;
	}

	public int getDeviceWidth(Context context)
	{
		int width;
		DisplayMetrics displaymetrics = new DisplayMetrics();
        // This works from any context through the window service. It returns the raw width in
        // pixels, not a bucket, which the size tables compare against 600.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
		width=displaymetrics.widthPixels;

		return width;
	}


}
