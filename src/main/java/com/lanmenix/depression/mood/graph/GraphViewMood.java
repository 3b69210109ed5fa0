package com.lanmenix.depression.mood.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.utilities.SetDP;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Draws mood ratings (0 to MAX_RATING) as one coloured line per mood over a row of slots (the days
 * of a month, or the hours of a day). A slot value of -1 means no rating there; the line joins the
 * rated slots on either side of it.
 */
public class GraphViewMood extends View {
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.rgb(0, 150, 0), Color.MAGENTA,
            Color.rgb(255, 140, 0), Color.CYAN, Color.DKGRAY, Color.rgb(128, 0, 128)};
    private final List<String> mHorizontalLabels;
    private final List<String> mLineNames;
    private final List<float[]> mLines;
    private final String mLowLabel;
    private final String mHighLabel;
    private final SetDP setDP = new SetDP(getContext());

    public GraphViewMood(final Context context, final List<String> horizontalLabels, final List<String> lineNames,
                         final List<float[]> lines, final String lowLabel, final String highLabel) {
        super(context);
        mHorizontalLabels = horizontalLabels;
        mLineNames = lineNames;
        mLines = lines;
        mLowLabel = lowLabel;
        mHighLabel = highLabel;
    }

    /**
     * Averages the ratings of each mood per slot. The slot of a log is its Calendar field value
     * (DAY_OF_MONTH minus 1 for a month, HOUR_OF_DAY for a day); slots without a log get -1.
     */
    public static List<float[]> createLines(final List<String> moods, final List<MoodLog> moodLogs,
                                            final int slots, final int calendarField) {
        final List<float[]> lines = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        for (String mood : moods) {
            final float[] sums = new float[slots];
            final int[] counts = new int[slots];
            for (MoodLog moodLog : moodLogs) {
                calendar.setTimeInMillis(moodLog.dateInMillis);
                final int slot = calendar.get(calendarField) - (calendarField == Calendar.DAY_OF_MONTH ? 1 : 0);
                if (mood.equals(moodLog.mood) && slot < slots) {
                    sums[slot] += moodLog.moodDx;
                    counts[slot]++;
                }
            }
            for (int k = 0; k < slots; k++) {
                sums[k] = counts[k] == 0 ? -1 : sums[k] / counts[k];
            }
            lines.add(sums);
        }
        return lines;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float sideBorder = setDP.dp15 * 4;
        final float topBorder = setDP.dp15 * (2 + mLineNames.size());
        final float bottomBorder = setDP.dp15 * 2;
        final float graphWidth = getWidth() - sideBorder - setDP.dp15;
        final float graphHeight = getHeight() - topBorder - bottomBorder;
        final float spacing = graphWidth / Math.max(1, mHorizontalLabels.size() - 1);

        final Paint paint = new Paint();
        paint.setTextSize(setDP.dp10);
        paint.setStrokeWidth(2);
        for (int i = 0; i <= MoodViewModel.MAX_RATING; i++) {
            final float y = topBorder + graphHeight - graphHeight * i / MoodViewModel.MAX_RATING;
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(sideBorder, y, sideBorder + graphWidth, y, paint);
            paint.setColor(Color.BLACK);
            if (i == 0 && mLowLabel != null) canvas.drawText(mLowLabel, 0, y, paint);
            if (i == MoodViewModel.MAX_RATING && mHighLabel != null) canvas.drawText(mHighLabel, 0, y, paint);
        }
        // Every label is drawn for a short row; for a long one every other label.
        final int step = mHorizontalLabels.size() > 16 ? 2 : 1;
        for (int k = 0; k < mHorizontalLabels.size(); k += step) {
            canvas.drawText(mHorizontalLabels.get(k), sideBorder + spacing * k, getHeight() - bottomBorder / 2, paint);
        }

        for (int l = 0; l < mLines.size(); l++) {
            paint.setColor(COLORS[l % COLORS.length]);
            paint.setStrokeWidth(setDP.dp10 / 2);
            canvas.drawText(mLineNames.get(l), sideBorder, setDP.dp15 * (l + 1), paint);
            final float[] values = mLines.get(l);
            float x0 = -1;
            float y0 = 0;
            for (int k = 0; k < values.length; k++) {
                if (values[k] < 0) continue;
                final float x = sideBorder + spacing * k;
                final float y = topBorder + graphHeight - graphHeight * values[k] / MoodViewModel.MAX_RATING;
                canvas.drawCircle(x, y, setDP.dp10 / 2, paint);
                if (x0 >= 0) canvas.drawLine(x0, y0, x, y, paint);
                x0 = x;
                y0 = y;
            }
        }
    }
}
