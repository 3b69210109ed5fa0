/*
 * Draws up to three integer series as line charts on a labelled grid, with legend titles above it
 * and a start-to-end date range below it. Subclasses supply the colours, the value range, the
 * number of series and a test flag. Each onDraw call does the whole job through init. init picks a
 * border from the screen size class and density, then draws the grid and labels. formatGraph draws
 * the legend titles and calls drawLine once per series. That ordering matters because drawLine
 * draws with the stroke width that paintSize last set on the shared paint.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/** Create the graph
 *
 * Draws up to three lines of values over a grid, with the date range below it.
 *
 */

public abstract class BaseGraphView extends View  {

	/**
	 * paint draws the legend titles and series lines; paintVertical draws the horizontal grid
	 * lines and their labels; paintHorizontal draws the vertical grid lines and the date text.
	 */
	private Paint paint, paintVertical, paintHorizontal;
	/**
	 * Millisecond timestamps; only the first and last entries are read, to build the date range
	 * text.
	 */
	private ArrayList<Long> horlabels;			//Horizontal lables
	/**
	 * Drawn from the top grid line down to the bottom one, so index 0 sits at the top.
	 */
	private String[] verlabels;					//Vertical labels
	/**
	 * When non-zero, it takes the place of the value count in setting how many grid columns are
	 * drawn.
	 */
	private int numlabels;						//Number of labels to show
	
	public static final boolean LINE = false;
	public static final boolean BAR = true;

    /**
     * Second and third series, read only when numberOfLines() returns at least 2 or 3.
     */
    private ArrayList<Integer> values2, values3;
    /**
     * Compared against 240; values of 240 or more pick the bigger border and text sizes for MEDIUM
     * and LARGE screens.
     */
    private int density;
    
    /**
     * Codes returned by getDeviceSize; any other screen size class gives 0, which falls through to
     * the default sizes in every branch.
     */
    private static final int SMALL = 1;
    private static final int MEDIUM = 2;
    private static final int LARGE = 3;
    private static final int XLARGE = 4;  
    
    private static final int PORTRAIT = 1;
    private static final int LANDSCAPE = 2;
	
	//Constructor
	public BaseGraphView(Context context, ArrayList<Integer> values_1, ArrayList<Integer> values_2, ArrayList<Integer> values_3, String gTitle, ArrayList<Long> horlabels, int numLabels, String verlabels[],
                         boolean style, int densityIn) {
		// Null lists and arrays are replaced by empty ones, so the drawing code never needs null
		// checks. Non-null lists are kept by reference, not copied.
		super(context);
		if(values_1 == null)
			setValues(new ArrayList<Integer>());
		else
			setValues(values_1);
		if(values_2 == null)
			values2 = new ArrayList<Integer>();
		else
			values2 = values_2;
		if(values_3 == null)
			values3 = new ArrayList<Integer>();
		else
			values3 = values_3;
		if(horlabels == null)
			this.horlabels = new ArrayList<Long>();
		else
			this.horlabels = horlabels;
		this.numlabels = numLabels;
		if(verlabels == null)
			this.verlabels = new String[0];
		else
			this.verlabels = verlabels;
		density = densityIn;
	
		paint = new Paint();
		paintVertical = new Paint();
		paintHorizontal = new Paint();

	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The whole chart is rebuilt on every draw pass; nothing is cached between passes.
		init(canvas);
	} //onDraw

	//Initialization
	private void init(Canvas g){
        // This runs on every draw pass and changes the caller's lists in place, so the offset is
        // applied again each time the view redraws.
        if(testGraph()) {
            modifyArray(values2, 0.1);
            modifyArray(values3, 0.2);
        }

        float border;

        if(getDeviceSize() == MEDIUM) {
            if(density >= 240)
                border = 80;
            else
                border = 50;
        }
        else if(getDeviceSize() == LARGE) {
            if(density >= 240)
                border = 120;
            else
                border = 60;
        }
        else if(getDeviceSize() == XLARGE) {
            if(density >= 240)
                border = 130;
            else
                border = 130;
        }
        else if(getDeviceSize() == SMALL) {
            border = 25;
        }
        else
            border = 50;

        // The left margin is twice the border, leaving room for the vertical labels drawn at x =
        // 0. For example, a MEDIUM screen at density 240 gives border 80, horstart 160, and a grid
        // height of height minus 160.
        float horstart = border*2;
		float height = getHeight();
		float width = getWidth() - 1;
		float max = getMaxValue();
		float min = getMinValue();

		float graphheight = height - (2 * border);
		float graphwidth = width - (2 * border);

		//Draw vertical labels
		paintVertical.setTextAlign(Align.LEFT);
        // This is the number of gaps between labels. With 5 labels, vers is 4; with graphheight
        // 400 and border 50, the lines fall at y = 50, 150, 250, 350 and 450.
        int vers = verlabels.length - 1;
		paintVertical.setColor(labelColor());
		paintVertical.setTypeface(Typeface.defaultFromStyle(1));

        if(getDeviceSize() == MEDIUM) {
            if (density >= 240) {
                paintVertical.setStrokeWidth(5);
                paintVertical.setTextSize(26);
            } else {
                paintVertical.setStrokeWidth(2);
                paintVertical.setTextSize(19);
            }
        }
        else if (getDeviceSize() == LARGE) {
            if (density >= 240) {
                paintVertical.setStrokeWidth(5);
                paintVertical.setTextSize(40);
            } else {
                paintVertical.setStrokeWidth(3);
                paintVertical.setTextSize(20);
            }
        }
        else if(getDeviceSize() == XLARGE) {
            if(density >= 240) {
                paintVertical.setStrokeWidth(5);
                paintVertical.setTextSize(40);
            }
            else {
                paintVertical.setStrokeWidth(5);
                paintVertical.setTextSize(35);
            }
        }
        else if(getDeviceSize() == SMALL) {// small devices
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                paintVertical.setStrokeWidth(1);
                paintVertical.setTextSize(14);
            }
            else {
                paintVertical.setStrokeWidth(1);
                paintVertical.setTextSize(14);
            }
        }
        else {
            paintVertical.setStrokeWidth(2);
            paintVertical.setTextSize(20);
        }
		for(int i = 0; i < verlabels.length; i++){
				// One paint draws both the line and its text, so the colour is switched before
				// each call.
				paintVertical.setColor(lineColor());
				float y = ((graphheight/vers)*i) + border;
                //Draw horizontal lines
				g.drawLine(horstart, y, width, y, paintVertical);
				paintVertical.setColor(labelColor());
				g.drawText(verlabels[i], 0, y, paintVertical);
        }	

		int hors = 0;

		// numberOfLines() must be non-zero, or the integer division throws. Example: numlabels 0,
		// 7 values and 2 lines give hors = 6 / 2 = 3, so 4 vertical lines are drawn.
		if(numlabels != 0)
			hors = numlabels / numberOfLines();
		else
			hors = ((getValues().size() - 1) / numberOfLines());

//Draw horizontal labels
		paintHorizontal.setTypeface(Typeface.defaultFromStyle(1));

        if(getDeviceSize() == MEDIUM) {
            if (density >= 240) {
                paintHorizontal.setStrokeWidth(5);
                paintHorizontal.setTextSize(30);

            } else {
                paintHorizontal.setStrokeWidth(2);
                paintHorizontal.setTextSize(22);
            }
        }
        else if (getDeviceSize() == LARGE) {
            if (density >= 240) {
                paintHorizontal.setStrokeWidth(5);
                paintHorizontal.setTextSize(40);

            } else {
                paintHorizontal.setStrokeWidth(3);
                paintHorizontal.setTextSize(20);
            }
        }
        else if(getDeviceSize() == XLARGE) {
            if(density >= 240) {
                paintHorizontal.setStrokeWidth(5);
                paintHorizontal.setTextSize(45);
            }
            else {
                paintHorizontal.setStrokeWidth(5);
                paintHorizontal.setTextSize(45);
            }
        }
        else if(getDeviceSize() == SMALL) {// small devices
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                paintHorizontal.setStrokeWidth(1);
                paintHorizontal.setTextSize(12);
            }
            else {
                paintHorizontal.setStrokeWidth(1);
                paintHorizontal.setTextSize(12);
            }
        }
        else {
            paintHorizontal.setStrokeWidth(2);
            paintHorizontal.setTextSize(18);
        }
		for(int i = 0; i < hors+1; i++){
                paintHorizontal.setColor(lineColor());
                float x = 0;
                if(hors > 0) {
                    // The step is graphwidth / hors, so the last line (i == hors) lands at
                    // horstart + graphwidth. Since horstart is 2 × border, that equals width, the
                    // right edge of the grid.
                    x = ((graphwidth/hors)*i) + horstart;
                    // Draw vertical lines
                    g.drawLine(x, height - border, x, border, paintHorizontal);
                }
                else { // Draw lines at beginning and end
                    // With hors 0 the loop runs only once (i = 0), so both edge lines are drawn
                    // here.
                    if(hors == 0) {
                        x = ((graphwidth/1)*i) + horstart;
                        // Draw vertical lines at beginning and end
                        g.drawLine(x, height - border, x, border, paintHorizontal);
                        g.drawLine(width, height - border, width, border, paintHorizontal);
                    }
                }
                paintHorizontal.setTextAlign(Align.CENTER);
                // The last iteration always has i == hors, so the alignment stays RIGHT after the
                // loop. The date range drawn at x = width therefore ends flush with the right
                // edge.
                if(i == hors)// Right-align label for last date
                    paintHorizontal.setTextAlign(Align.RIGHT);
		}

        // horlabels must hold at least one entry. On the empty list the constructor puts in place
        // of null, get(0) throws.
        long start = (horlabels.get(0));
        long end = (horlabels.get(horlabels.size() - 1));

        g.drawText(getDateString(start) + " to " + getDateString(end), width, height-10, paintHorizontal);
		
		formatGraph(g, border, horstart, width, max, min, graphheight, graphwidth);
		
	} //init

    // Replaces each value with the value plus the offset, truncated to int
    private void modifyArray(ArrayList<Integer> values_2, double i) {
        // remove(j) followed by add(j, m) puts the new value back at the same index, so the list
        // order and size stay the same.
        int count = values_2.size();
        for(int j = 0; j < count; j++) {
            Integer m = values_2.get(j);
            m = (int) (m+i);
            values_2.remove(j);
            values_2.add(j, m);
        }
    }

    private void formatGraph(Canvas g, float border, float horstart, float width, float max, float min, float graphheight, float graphwidth) {
        // Each legend title sits at y = border − 8, just above the top grid line. The three titles
        // sit at one third (right-aligned), one half (centred) and three quarters (left-aligned)
        // of the grid width.
        if (numberOfLines() >= 1) {

            paint.setTextAlign(Align.RIGHT);
            paintSize();
            paint.setColor(Color.RED);

            String scaleName1 = getResources().getString(R.string.graph_scalename1);
            // The resource text is compared ignoring case, and a match is shown in a different
            // word form.
            if(scaleName1.equalsIgnoreCase("Satisfied"))
                scaleName1 = "Satisfaction";
            g.drawText(scaleName1, horstart +((graphwidth / 3)), border - 8, paint);
        }

        if (numberOfLines() >= 2) {
            paint.setTextAlign(Align.CENTER);
            paintSize();
            paint.setColor(Color.BLUE);

            g.drawText(getResources().getString(R.string.graph_scalename2), horstart + (graphwidth / 2), border - 8, paint);
        }

        if (numberOfLines() >= 3) {
            paint.setTextAlign(Align.LEFT);
            paintSize();
            paint.setColor(Color.BLACK);
            g.drawText(getResources().getString(R.string.graph_scalename3), horstart + ((graphwidth / 2) + (graphwidth / 4)), border - 8, paint);
        }

        // drawLine divides by getMaxValue() − getMinValue(), so the series are skipped entirely
        // when the two are equal.
        if(max != min) {

            if (numberOfLines() >= 1 && getValues() != null) {
                paint.setColor(Color.RED);
                drawLine(g, border, horstart, width, min, graphheight, getValues());
            }

            if (numberOfLines() >= 2 && values2 != null) {
                paint.setColor(Color.BLUE);
                drawLine(g, border, horstart, width, min, graphheight, values2);
            }

            if (numberOfLines() >= 3 && values3 != null) {
                paint.setColor(Color.BLACK);
                drawLine(g, border, horstart, width, min, graphheight, values3);
            }
        }
    }

    /**
     * The stroke width set here is also the one the series lines are drawn with, because
     * formatGraph calls this before any drawLine call.
     */
    private void paintSize() {
        paint.setTypeface(Typeface.defaultFromStyle(1));
        if(getDeviceSize() == MEDIUM) {
            if (density >= 240) {
                paint.setStrokeWidth(10);
                paint.setTextSize(24);

            } else {
                paint.setStrokeWidth(4);
                paint.setTextSize(20);
            }
        }
        else if (getDeviceSize() == LARGE) {
            if (density >= 240) {
                paint.setStrokeWidth(10);
                paint.setTextSize(15);

            } else {
                paint.setStrokeWidth(7);
                paint.setTextSize(22);
            }
        }
        else if(getDeviceSize() == XLARGE) {
            if(density >= 240) {
                paint.setStrokeWidth(15);
                paint.setTextSize(60);
            }
            else {
                paint.setStrokeWidth(15);
                paint.setTextSize(30);
            }

        }
        else if(getDeviceSize() == SMALL) {// small devices
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                paint.setStrokeWidth(3);
                paint.setTextSize(10);
            }
            else {
                paint.setStrokeWidth(3);
                paint.setTextSize(10);
            }
        }
        else {
            paint.setStrokeWidth(3);
            paint.setTextSize(20);
        }
    }

    private void drawLine(Canvas g, float border, float horstart, float width, float min, float graphheight, ArrayList<Integer> values) {
        // for one item lines are too thin
        if(values.size() == 1 && getDeviceSize() == SMALL)
            paint.setStrokeWidth(7);
        float lasth = 0;
        float datalength = (values.size());
        // The column width comes from width − 2 × border, which equals graphwidth.
        float colwidth = (width - (2*border))/datalength;
        float pointextra;
        if(datalength == 1)
            pointextra = colwidth/1;
        else
            pointextra = colwidth/(datalength-1);
        for(int j = 0; j < values.size(); j++){
            float val = values.get(j).floatValue() - min;
            float rat = val/(getMaxValue()-getMinValue());
            // The value is scaled so that min maps to the bottom grid line and max to the top. For
            // example, min 0, max 10, value 5, graphheight 400 and border 50 give h = 200 and y =
            // 50 − 200 + 400 = 250.
            float h = graphheight*rat;
            if(values.size() > 1) {
                if(j == 0){
                    // The first point is drawn as a zero-length segment; its height is saved so
                    // the next iteration can start its segment from it.
                    g.drawLine(1 + horstart, (border - h + graphheight), 1
                            + horstart, (border - h + graphheight), paint);
                    lasth = h;
                }
                else{
                    g.drawLine(1 + horstart + ((j-1)*(colwidth + pointextra)), (border - lasth + graphheight), 1
                            + horstart + (j*(colwidth + pointextra)), (border - h + graphheight),
                            paint);
                    lasth = h;
                }
            }
            else // if only one data point, show dot
                g.drawPoint(1 + horstart + (j*colwidth), (border - h + graphheight), paint);
        }
    }
	//abstract getters
	abstract int lineColor();
	abstract int labelColor();

    private String getDateString(long date) {
        Calendar cal = Calendar.getInstance();
        // The fields are read in the device's default time zone. The month is passed on
        // zero-based, and the result is built as month abbreviation, day, comma, year.
        cal.setTimeInMillis(date);
        int calMonth = cal.get(Calendar.MONTH); //returns zero-based month value
        int calDay = cal.get(Calendar.DATE);
        int calYear = cal.get(Calendar.YEAR);
        String dateString = Utilities.getMonthAbbrev(calMonth) + " " + calDay + ", " + calYear;
        return dateString;
    }

	
	protected boolean depression() {
		boolean depression = true;
		// The result depends only on whether the string resource named by Constants.PACKAGE
		// matches that name, ignoring case.
		if(getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.depression"))
			depression = true;
		else
			depression = false;
		return depression;
	}
	protected abstract int getMaxValue();
	protected abstract int getMinValue();
	protected abstract int  numberOfLines();
    protected abstract boolean testGraph();
	private ArrayList<Integer> getValues() {
		return values;
	}

	private void setValues(ArrayList<Integer> values) {
		this.values = values;
	}
    private ArrayList<Integer> values;
    //Device-specific configuration (check in init)
    public int getDeviceSize() {
        // The result is 0 when the screen size class is none of the four checked here.
        int deviceSize = 0;
        if(deviceSize == 0) {
            if((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                deviceSize = XLARGE;
            }
            else if((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE) {
                deviceSize = LARGE;
            }
            else if((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_SMALL) {
                deviceSize = SMALL;
            }
            else if((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                deviceSize = MEDIUM;
            }
        }
        return deviceSize;
    }

    private int getDeviceOrientation() {
        // Any orientation other than landscape, including square or undefined, is reported as
        // PORTRAIT.
        int deviceOrientation = PORTRAIT;
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            deviceOrientation = LANDSCAPE;
        }
        return deviceOrientation;
    }
}
