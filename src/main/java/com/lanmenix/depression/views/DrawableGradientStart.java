/*
 * Left-to-right linear gradient rectangle with one corner radius on all corners, plus a chainable
 * transparency setter.
 */
package com.lanmenix.depression.views;

import android.graphics.drawable.GradientDrawable;

public class DrawableGradientStart extends GradientDrawable {

    DrawableGradientStart(int[] colors, int radius) {

        super(GradientDrawable.Orientation.LEFT_RIGHT,colors);
        try {
            this.setShape(GradientDrawable.RECTANGLE);
            this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            this.setCornerRadius(radius);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public DrawableGradientStart SetTransparency(int percent){
        // Percent becomes alpha through integer math: 40 gives 255 - 10200/100 = 153, 0 keeps 255
        // and 100 gives 0.
        this.setAlpha(255-(255*percent)/100);
        return this;
    }
}
