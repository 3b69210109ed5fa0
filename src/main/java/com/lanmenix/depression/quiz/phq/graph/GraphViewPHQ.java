/*
 * Custom view that draws one month of questionnaire scores. Day numbers run along the bottom, 29
 * horizontal grid lines with five severity labels sit on the left, and a red line joins the days
 * that have a score. All drawing happens in init, called from onDraw, which recomputes the borders
 * and graph size from the current view size each time. drawRatingsLine relies on mWidth,
 * mSideBorder, mTopborder and mGraphheight, which init sets, so it must run after init.
 */
package com.lanmenix.depression.quiz.phq.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.lanmenix.depression.quiz.model.ScaleScore;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.PrefUtil;
import com.lanmenix.depression.utilities.SetDP;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphViewPHQ extends View {
    private ArrayList<String> horizontalLabels;
    private final List<ScaleScore> scaleScoreList;
    final SetDP setDP = new SetDP(getContext());
    private float mSideBorder;
    private float mTopborder;
    private float mWidth;
    private float mGraphheight;
    /**
     * The theme preference is read once, in the constructor; "black_accent" switches grid lines
     * and text to white.
     */
    private final String color;

    public GraphViewPHQ(final Context context, ArrayList<String> horizontalLabels, List<ScaleScore> scaleScoreList) {
        super(context);
        this.scaleScoreList = scaleScoreList;
        this.horizontalLabels = horizontalLabels;
        color = PrefUtil.getStringPrefsDefault("color_theme", "default", context);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        init(canvas);
    }

    private void init(Canvas canvas) {
        // Borders are multiples of dp15: four at the bottom for day labels, five at the side for
        // row labels, one at the top.
        float bottomBorder = setDP.dp15 * 4;
        mSideBorder = setDP.dp15 * 5;
        mTopborder = setDP.dp15;
        float height = getHeight();
        mWidth = getWidth();
        mGraphheight = height - (mTopborder + bottomBorder);
        float graphwidth = mWidth - mSideBorder;
        // Uses the label count before the empty strings are stripped below.
        float spacingVerticalLabels = graphwidth/horizontalLabels.size();

        float y0 = 0;
        float y1 = 0;

        Paint paintVerticalLabels = new Paint();
        paintVerticalLabels.setTextSize(setDP.dp10);
        paintVerticalLabels.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paintVerticalLabels.setStrokeWidth(2);

        // Empty strings are removed so that Integer.parseInt below never receives empty text,
        // which would throw NumberFormatException.
        horizontalLabels = Utilities.removeEmptyStringsInArrayList(horizontalLabels);
        for(int i = 0; i < horizontalLabels.size();i++) {
            if (color.equalsIgnoreCase("black_accent")) {
                paintVerticalLabels.setColor(Color.WHITE);
            } else {
                paintVerticalLabels.setColor(Color.LTGRAY);
            }

            float x = (graphwidth / horizontalLabels.size()) * i + mSideBorder;
            // Vertical lines are drawn only at the first and last labels, framing the grid.
            if (i == 0 || i == horizontalLabels.size() - 1) {
                y0 = height - bottomBorder;
                y1 = mTopborder;
                canvas.drawLine(x, y0, x, y1, paintVerticalLabels);
            }

            paintVerticalLabels.setTextAlign(Paint.Align.RIGHT);
            if (color.equalsIgnoreCase("black_accent")) {
                paintVerticalLabels.setColor(Color.WHITE);
            } else {
                paintVerticalLabels.setColor(Color.BLACK);
            }
            // Labels must be numeric. Only odd day numbers get text (1, 3, 5, …), right-aligned
            // half a column past the column's x, which thins out the crowded axis.
            if(isOdd(Integer.parseInt(horizontalLabels.get(i)))) {
                canvas.drawText(horizontalLabels.get(i), x + spacingVerticalLabels / 2, height - bottomBorder / 2, paintVerticalLabels);
            }
        }

        // Listed top to bottom, in the order they are drawn.
        String[] rowLabels = new String[]{"Severe", "High", "Moderate", "Mild", "None"};

        Paint paintLeftLabels = new Paint();
        paintLeftLabels.setTextAlign(Paint.Align.CENTER);
        paintLeftLabels.setTextSize(setDP.dp15);
        paintLeftLabels.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paintLeftLabels.setStrokeWidth(2);

        int rowTxtPos = 0;
        for(int i = 0; i <= 28; i++) {
            float y = ((mGraphheight / 28) * i) + mTopborder;
            if (color.equalsIgnoreCase("black_accent")) {
                paintLeftLabels.setColor(Color.WHITE);
            } else {
                paintLeftLabels.setColor(Color.LTGRAY);
            }
            // Lines stop one label column short of the right edge.
            canvas.drawLine(mSideBorder, y, mWidth - (mWidth / horizontalLabels.size()), y, paintLeftLabels);

            if (color.equalsIgnoreCase("black_accent")) {
                paintLeftLabels.setColor(Color.WHITE);
            } else {
                paintLeftLabels.setColor(Color.BLACK);
            }
            if (i == 8 || i == 13 || i == 18 || i == 23 || i == 28) {
                canvas.drawText(rowLabels[rowTxtPos], mSideBorder / 2, y, paintLeftLabels);
                rowTxtPos++;
            }
        }

        if (scaleScoreList != null && !scaleScoreList.isEmpty()) {
            // Each draw matches from its own copy, so every draw plots every stored score.
            List<ScaleScore> unmatched = new ArrayList<>(scaleScoreList);
            List<Integer> plotPoints = new ArrayList<>();
            // Builds one entry per day label, holding the score or -1 when that day has none.
            for (int k = 0; k<horizontalLabels.size(); k++) {
                // Once every score is used, the remaining days get -1 without scanning.
                if (unmatched.isEmpty()) {
                    plotPoints.add(-1);
                } else {
                    // the first remaining score for this day is plotted; it leaves this draw's copy once matched
                    boolean found = false;
                    for (ScaleScore qs : unmatched) {
                        int day = DateTransform.getDayOfMonthFromMillis(qs.date_in_millis);
                        if (String.valueOf(day).equalsIgnoreCase(horizontalLabels.get(k))) {
                            int score = qs.score;
                            plotPoints.add(score);
                            // The loop exits right after the removal, which keeps the for-each
                            // iterator from throwing ConcurrentModificationException.
                            unmatched.remove(qs);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        plotPoints.add(-1);
                    }
                }
            }
            drawRatingsLine(canvas, plotPoints);

        }
    }

    /**
     * Skips -1 entries. The first real score is drawn as a dot and becomes the start point, and
     * each later score is joined to the previous one by a line, so days without a score are
     * bridged. A score s sits at mTopborder + mGraphheight − s/27 × mGraphheight: 0 lands on the
     * bottom line, 27 on the top border.
     */
    private void drawRatingsLine(Canvas canvas, List<Integer> scores) {
        if (scores == null) {
            return;
        }
        Paint blackPaint = new Paint();
        blackPaint.setColor(Color.RED);

        float x0 = 0;
        float y0 = 0;
        float x1 = 0;
        float y1 = 0;

        // This divides by the number of points, which equals the label count, so points line up
        // with the label spacing above.
        float spacingBetweenPoints = (mWidth - mSideBorder) / scores.size();
        boolean first = true;

        for (int j = 0; j < scores.size() ;j++) {
            // Reset on every pass because the single-score case widens the stroke to 20.
            blackPaint.setStrokeWidth(12);
            float scorePosition = scores.get(j);
            float yScore = (scorePosition / 27) * mGraphheight;
            if(scorePosition != -1 && first) {
                // Entries minus the number of -1 entries gives the number of real scores; with
                // exactly one, the dot is drawn larger so it stands out.
                if(scores.size() - Collections.frequency(scores, -1) == 1) {
                    blackPaint.setStrokeWidth(20);
                }
                x0 = spacingBetweenPoints * j + mSideBorder;
                y0 = (mTopborder - yScore) + mGraphheight;
                canvas.drawPoint(x0, y0, blackPaint);
                first = false;

            } else if (scorePosition != -1) {
                x1 = spacingBetweenPoints * j + mSideBorder;
                y1 = (mTopborder - yScore) + mGraphheight;
                canvas.drawLine(x0, y0, x1, y1, blackPaint);
                x0 = x1;
                y0 = y1;
            }
        }
    }

    /**
     * Tests the lowest bit, which also gives the right answer for negative numbers in two's
     * complement (-3 counts as odd).
     */
    private boolean isOdd(int val) { return (val & 0x01) != 0; }
}
