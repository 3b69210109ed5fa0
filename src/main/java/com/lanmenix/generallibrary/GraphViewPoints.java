/*
 * Sets up BaseGraphView for the points history, with dark gray lines and labels, one series and a
 * fixed vertical range from 0 to 53. GraphViewPointsData creates it with only the first value list
 * filled in.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class GraphViewPoints extends BaseGraphView {


    public GraphViewPoints(Context context, ArrayList<Integer> values, ArrayList<Integer> values2,
                           ArrayList<Integer> values3, String title, ArrayList<Long> horlabels, int numlabels, String[] verlabels,
                           boolean type, int density) {
        super(context, values, values2, values3, title, horlabels, numlabels, verlabels, type, density);
    }

    @Override
    int lineColor() {
        return Color.DKGRAY;
    }

    @Override
    int labelColor() {
        return Color.DKGRAY;
    }

    @Override
    protected int getMinValue() {
        return 0;
    }

    @Override
    protected int getMaxValue() {
        return 53;
    }

    /**
     * A single line is drawn, so values2 and values3 are not needed.
     */
    @Override
    protected int numberOfLines() {
        return 1;
    }

    @Override
    protected boolean testGraph() {
        return false;
    }
}
