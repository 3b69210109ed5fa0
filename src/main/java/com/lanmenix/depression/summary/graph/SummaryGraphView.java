/*
 * Draws a month's day ratings as a line graph on a fixed grid. The constructor keeps the non-empty
 * day labels and reads the theme once; onDraw then lays out six rating rows, labels the odd days
 * along the bottom and joins the rated days with a thick red line in day order. A column's
 * position comes from the label's index, and a summary finds its column through its day of month.
 */
package com.lanmenix.depression.summary.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.PrefUtil;
import com.lanmenix.depression.utilities.SetDP;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one month: day labels along the bottom, a row for each rating from 0 to 5 with its number
 * on the left, and a red line through the rated days.
 */
public class SummaryGraphView extends View {
    private static final int MAX_RATING = 5;

    /**
     * Day labels in display order; each must parse as an integer day of month.
     */
    private final ArrayList<String> mDays;
    private final List<Summary> mSummaries;
    private final SetDP mSetDP;
    private final boolean mDark;

    /**
     * days are the month grid labels; empty ones are left out.
     */
    public SummaryGraphView(final Context context, final ArrayList<String> days, final List<Summary> summaries) {
        super(context);
        // Works on a copy, so removing the empty labels leaves the caller's list as it was.
        mDays = Utilities.removeEmptyStringsInArrayList(new ArrayList<>(days));
        mSummaries = summaries;
        mSetDP = new SetDP(context);
        // Read once here, so a theme change needs a new view.
        mDark = PrefUtil.getStringPrefsDefault("color_theme", "default", context).equalsIgnoreCase("black_accent");
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float bottomBorder = mSetDP.dp15 * 2;
        final float sideBorder = mSetDP.dp15 * 2;
        final float topBorder = mSetDP.dp15;
        final float graphHeight = getHeight() - topBorder - bottomBorder;
        // One column per day; a 330 px width with a 30 px side border and 30 days gives 10 px
        // columns.
        final float spacing = (getWidth() - sideBorder) / mDays.size();

        Paint paint = new Paint();
        paint.setTextSize(mSetDP.dp10);
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int rating = 0; rating <= MAX_RATING; rating++) {
            // Rating 0 sits on the bottom of the graph area and 5 on topBorder; with topBorder 15
            // and graphHeight 100, rating 2 gives y = 75.
            float y = topBorder + graphHeight - graphHeight * rating / MAX_RATING;
            paint.setColor(mDark ? Color.WHITE : Color.LTGRAY);
            canvas.drawLine(sideBorder, y, getWidth(), y, paint);
            paint.setColor(mDark ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(rating), sideBorder / 2, y, paint);
        }
        // Odd days get a label, as in the other month graphs.
        for (int i = 0; i < mDays.size(); i++) {
            if (Integer.parseInt(mDays.get(i)) % 2 == 1) {
                canvas.drawText(mDays.get(i), sideBorder + spacing * i + spacing / 2,
                        getHeight() - bottomBorder / 2, paint);
            }
        }

        // With no summaries only the grid and the labels show.
        if (mSummaries == null) {
            return;
        }
        Paint linePaint = new Paint();
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(12);
        boolean first = true;
        float x0 = 0;
        float y0 = 0;
        for (int i = 0; i < mDays.size(); i++) {
            int day = Integer.parseInt(mDays.get(i));
            for (Summary summary : mSummaries) {
                // Ratings of 0 are skipped, so the line runs straight across unrated days.
                if (summary.day_rating > 0 && DateTransform.getDayOfMonthFromMillis(summary.date_in_millis) == day) {
                    float x = sideBorder + spacing * i + spacing / 2;
                    float y = topBorder + graphHeight - graphHeight * summary.day_rating / MAX_RATING;
                    if (first) {
                        // The first rated day gets a dot, so a single rating still shows.
                        canvas.drawPoint(x, y, linePaint);
                        first = false;
                    } else {
                        canvas.drawLine(x0, y0, x, y, linePaint);
                    }
                    x0 = x;
                    y0 = y;
                    // Only the first summary matching a day is drawn.
                    break;
                }
            }
        }
    }
}
