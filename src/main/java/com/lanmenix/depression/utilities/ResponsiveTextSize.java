package com.lanmenix.depression.utilities;

import android.content.Context;
import android.util.TypedValue;

/**
 * Text sizes that grow with the screen: small phones, phones and tablets get 14, 16 and 20 sp.
 */
public class ResponsiveTextSize {

    /**
     * Returns the button text size in pixels, to be applied with COMPLEX_UNIT_PX.
     */
    public float setResponsiveButtonTextSize(final Context context) {
        int smallestWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        float sp;
        if (smallestWidthDp < 360) {
            sp = 14;
        } else if (smallestWidthDp < 600) {
            sp = 16;
        } else {
            sp = 20;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
