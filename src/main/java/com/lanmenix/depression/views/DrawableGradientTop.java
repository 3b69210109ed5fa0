/*
 * Top-to-bottom linear gradient rectangle with one corner radius on all corners, plus a chainable
 * transparency setter.
 */
package com.lanmenix.depression.views;

import android.graphics.drawable.GradientDrawable;

public class DrawableGradientTop extends GradientDrawable {

    DrawableGradientTop(int[] colors, int radius) {

        super(Orientation.TOP_BOTTOM,colors);
        try {
            this.setShape(GradientDrawable.RECTANGLE);
            this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            this.setCornerRadius(radius);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public DrawableGradientTop SetTransparency(int percent){
        // Integer math, so 25 percent gives 255 - 6375/100 = 255 - 63 = 192 alpha.
        this.setAlpha(255-(255*percent)/100);
        return this;
    }
}
