/*
 * Top-to-bottom linear gradient rectangle with rounded top corners and square bottom corners, used
 * as the background of HeaderTextView.
 */
package com.lanmenix.depression.views;

import android.graphics.drawable.GradientDrawable;

public class DrawableGradientHeading extends GradientDrawable {
    DrawableGradientHeading(int[] colors, int radius) {

        super(Orientation.TOP_BOTTOM, colors);
        try {
            this.setShape(GradientDrawable.RECTANGLE);
            this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            this.setCornerRadius(radius);

            // The array holds x and y radius pairs for top-left, top-right, bottom-right and
            // bottom-left; setting it replaces the single radius above, so the top corners are 40
            // px whatever radius is passed, such as 30 from HeaderTextView.
            float[] cornerRadiiList = new float[8];
            cornerRadiiList[0] = 40;
            cornerRadiiList[1] = 40;
            cornerRadiiList[2] = 40;
            cornerRadiiList[3] = 40;
            cornerRadiiList[4] = 0;
            cornerRadiiList[5] = 0;
            cornerRadiiList[6] = 0;
            cornerRadiiList[7] = 0;


            this.setCornerRadii(cornerRadiiList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
