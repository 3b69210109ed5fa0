package com.lanmenix.depression.utilities;

import android.content.Context;
import android.util.TypedValue;

/**
 * Pixel sizes of the dp values the views use, for the screen density of the given context.
 */
public class SetDP {
    public final int dp5;
    public final int dp10;
    public final int dp15;
    public final int dp60;
    public final int dp90;
    public final int dpminus60;

    public SetDP(final Context context) {
        dp5 = toPx(context, 5);
        dp10 = toPx(context, 10);
        dp15 = toPx(context, 15);
        dp60 = toPx(context, 60);
        dp90 = toPx(context, 90);
        dpminus60 = toPx(context, -60);
    }

    private static int toPx(final Context context, final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
