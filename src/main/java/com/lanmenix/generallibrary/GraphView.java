/*
 * Sets up BaseGraphView for test scores, with dark gray lines and labels and a vertical range that
 * starts at 0. When depression() is true it draws one series against a maximum of 27; otherwise it
 * draws three series against a maximum of 50, which matches the three scale lists that
 * GraphViewTests supplies.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

public class GraphView extends BaseGraphView{
    public GraphView(Context context, ArrayList<Integer> values, ArrayList<Integer> values2,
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

    /**
     * The upper bound of the vertical axis depends on depression() and must stay consistent with
     * numberOfLines below.
     */
    @Override
    protected int getMaxValue() {
        int maxValue;
        if(depression()) {
            maxValue = 27;
        } else {
            maxValue = 50;
        }
        return maxValue;
    }

    @Override
    protected int numberOfLines() {
        int numberOfLines;
        if(depression()) {
            numberOfLines = 1;
        } else {
            numberOfLines = 3;
        }
        return numberOfLines;
    }

    /**
     * Marks the graph as a test graph, in contrast to GraphViewPoints.
     */
    @Override
    protected boolean testGraph() {
        return true;
    }
}
