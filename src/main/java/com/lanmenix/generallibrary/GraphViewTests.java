/*
 * Activity that graphs test results for three scales over a selected period. The scores are
 * filtered by the event type and sport stored in the "graphEventType" and "graphSport"
 * preferences. onCreate reads the period from the "dateChoice" extra (default "month") and fills
 * values, values2 and values3, one list per scale. It then adds a GraphView, or shows a toast when
 * the first scale has no entries. The spinner starts a new instance for a different period.
 * btnEval and the back key can grant the "goal_track" reward, and btnEval also opens the compare
 * screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

public class GraphViewTests extends BaseActivity implements View.OnClickListener {
    private String dateChoice = "month";
    /**
     * values, values2 and values3 hold the scores for scale names 1, 2 and 3 respectively.
     */
    private ArrayList<Integer> values = null;           // Y Values
    private ArrayList<Integer> values2 = null;
    private ArrayList<Integer> values3 = null;
    /**
     * Overwritten on each scale fetch; because all three fetches use the same filters and period,
     * the final value is the same date list each time.
     */
    private ArrayList<Long> horlabels = null;
    private int numlabels = 0;
    private long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Fragment();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }
        // Start of the time-on-screen measurement that prefsRewards uses.
        startTime = System.currentTimeMillis();
        initAll();
        spinnerCalendar();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dateChoice = extras.getString("dateChoice");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int density  = metrics.densityDpi;
        // Must run before the emptiness check and before the graph is built, since it assigns all
        // three series and horlabels.
        getValuesForScales();
        // Only the first scale is checked, so the graph is drawn whenever that scale has data,
        // even if the other two are empty.
        if(values.size() == 0) {
            // The package name decides which message is shown: the sport-psychology package gets
            // the generic "no entries" text, and all other packages get the "no completed tests"
            // text.
            if(packageName.equalsIgnoreCase("com.lanmenix.sportpsych")) {
                Utilities.showToastText(GraphViewTests.this,
                        getResources().getString(R.string.txtnoentriesavailable).toUpperCase());
            } else {
                Utilities.showToastText(GraphViewTests.this,
                        getResources().getString(R.string.txtnocompletedtests).toUpperCase());
            }

        } else {
            String[] verlabels = getResources().getStringArray(R.array.graph_labels);
            GraphView graphView = new GraphView(this, values, values2, values3,
                    getResources().getString(R.string.graph_title), horlabels, numlabels, verlabels, true, density);
            LinearLayout ll = findViewById(R.id.graphLayout);
            ll.addView(graphView);
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {

        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.graphview);
        return navDrawerActivityConfiguration;
    }

    /**
     * Calls dateChoice once per scale name taken from string resources; each call also rewrites
     * horlabels.
     */
    private void getValuesForScales() {
        values = dateChoice(dateChoice,
                getResources().getString(R.string.graph_scalename1));
        values2 = dateChoice(dateChoice,
                getResources().getString(R.string.graph_scalename2));
        values3 = dateChoice(dateChoice,
                getResources().getString(R.string.graph_scalename3));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The reward is checked before opening the compare screen, and this activity stays open
        // behind it. The target is named by a package string from Constants.PACKAGE and a fixed
        // class name, so it can be in another package.
        if (id == R.id.btnEval) {
            prefsRewards();
            Intent intent = new Intent();

            intent.setClassName(getResources().getString(Constants.PACKAGE), "com.lanmenix.sportpsych.Compare");
            startActivity(intent);
        }
    }
    /**
     * Same rule as the points graph: there must be data in the first scale and more than 10000 ms
     * since onCreate, so 15 s on screen qualifies and 9 s does not.
     */
    private void prefsRewards() {
        long stopTime = System.currentTimeMillis();
        if(values.size() > 0 && (stopTime - startTime > 10000)){
            Utilities.commitPrefs("rewards", "goal_track", this);
        }
    }

    /**
     * Reads the filter preferences again on every call, so a change to the stored event type or
     * sport takes effect the next time data is loaded.
     */
    private ArrayList<Integer> dateChoice(String dateChoice, String scaleName) {
        ArrayList<Integer> scores = new ArrayList<Integer>();

        String eventType = Utilities.getPrefs("graphEventType",this);
        String sport = Utilities.getPrefs("graphSport",this);
        scores = new ArrayList<Integer>(DataBase.getDataBase().fetchScores(scaleName,
                eventType, sport, dateChoice));
        horlabels = new ArrayList<Long>(DataBase.getDataBase().
                fetchDatesInMillis(eventType, sport, dateChoice));
        return scores;
    }

    private void spinnerCalendar() {
        Spinner spinner = findViewById(R.id.calendar);
        if (spinner != null) {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                    R.layout.spinner_transparent,R.id.spinnertext);
            spinner = setupSpinner(adapter, spinner, R.id.calendar, R.array.pointsOptionsArray);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The spinner reports its initial selection once on layout; that is not a user choice.
                private boolean initialSelection = true;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (initialSelection) {
                        initialSelection = false;
                        return;
                    }
                    String spinnerStr = parent.getSelectedItem().toString();
                    if(spinnerStr.equalsIgnoreCase("last month")) {
                        Utilities.showToastText(GraphViewTests.this,
                                getResources().getString(
                                        R.string.txtmonthhistorybyday).toUpperCase());
                        dateChoice = "month";
                        loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("all by week")) {
                        Utilities.showToastText(GraphViewTests.this,
                                getResources().getString(
                                        R.string.txtallhistoryaveragedbyweek).toUpperCase());
                        dateChoice = "weekall";
                        loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("all by month")) {
                        Utilities.showToastText(GraphViewTests.this,
                                getResources().getString(
                                        R.string.txthistoryaveragedbymonth).toUpperCase());
                        dateChoice = "monthall";
                        loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("last week")) {
                        Utilities.showToastText(GraphViewTests.this,
                                getResources().getString(
                                        R.string.txtweekhistorybyday).toUpperCase());
                        dateChoice = "week";
                        loadGraph();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

                // Recomputes all three series in this instance, then starts a new instance with
                // the new period; that instance loads its data again in onCreate.
                private void loadGraph() {
                    getValuesForScales();
                    Intent intent = new Intent(GraphViewTests.this, GraphViewTests.class);
                    intent.putExtra("dateChoice", dateChoice);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back event grants any earned reward, finishes the activity and consumes the
        // event; held repeats go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            prefsRewards();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }
}
