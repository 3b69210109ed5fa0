/*
 * Activity that draws the user's points history for a selected period. onCreate reads the period
 * from the "dateChoice" extra (default "month") and loads the points and their dates from
 * DataBase. It then adds a GraphViewPoints to graphLayout, or shows a toast when there are no
 * entries. Choosing another period in the spinner starts a new instance of this activity with the
 * new period. Leaving through the back button or the back key can grant the "goal_track" reward
 * before the activity finishes.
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
import android.widget.TextView;

import java.util.ArrayList;

public class GraphViewPointsData extends BaseActivity implements View.OnClickListener {

    /**
     * Takes the values "month", "week", "weekall" or "monthall"; the spinner sets these, and the
     * value is passed on as an extra.
     */
    private String dateChoice = "month";
    private ArrayList<Integer> values = null;           // Y Values
    /**
     * values2 and values3 are never assigned here, so the graph always receives null for the
     * second and third series.
     */
    private ArrayList<Integer> values2 = null;
    private ArrayList<Integer> values3 = null;
    /**
     * Filled as a side effect of dateChoice(), so it always belongs to the most recent fetch of
     * values.
     */
    private ArrayList<Long> horlabels = null;
    private int numlabels = 0;
    /**
     * Recorded in onCreate; prefsRewards measures time on screen from this point.
     */
    private long startTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The placeholder fragment is committed only on first creation, because after recreation
        // the fragment manager restores fragments itself.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Fragment();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }
        startTime = System.currentTimeMillis();
        initAll();
        spinnerCalendar();
        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(getResources().getString(R.string.txtpointsgraph).toUpperCase());

        Bundle extras = getIntent().getExtras();
        // If extras exist but have no "dateChoice" key, getString returns null and that null
        // replaces the "month" default.
        if (extras != null) {
            dateChoice = extras.getString("dateChoice");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int density  = metrics.densityDpi;
        // Must run before the graph is built, because it also fills horlabels, which the graph
        // uses as its horizontal labels.
        values = dateChoice(dateChoice);
        if(values.size() == 0) {
            Utilities.showToastText(GraphViewPointsData.this,
                    getResources().getString(R.string.txtnoentriesavailable));
        } else {
            String[] verlabels = getResources().getStringArray(R.array.graphverticalpoints);
            GraphViewPoints graphView = new GraphViewPoints(this, values, values2, values3, "",
                    horlabels, numlabels, verlabels, true, density);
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

    private void spinnerCalendar() {

        Spinner spinner = findViewById(R.id.calendar);
        if (spinner != null) {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                    R.layout.spinner_transparent,R.id.spinnertext);

            spinner = setupSpinner(adapter, spinner, R.id.calendar, R.array.pointsOptionsArray);
            // The selected item is matched by its displayed text, ignoring case; any text other
            // than these four leaves the current graph unchanged.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The spinner reports its initial selection during layout; only later
                // selections come from the user.
                private boolean initialSelection = true;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (initialSelection) {
                        initialSelection = false;
                        return;
                    }
                    String spinnerStr = parent.getSelectedItem().toString();
                    if(spinnerStr.equalsIgnoreCase("last month")) {
                        Utilities.showToastText(GraphViewPointsData.this,
                                getResources().getString(
                                        R.string.txtmonthhistorybyday).toUpperCase());
                        dateChoice = "month";
                       loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("all by week")) {
                        Utilities.showToastText(GraphViewPointsData.this,
                                getResources().getString(
                                        R.string.txtallhistoryaveragedbyweek).toUpperCase());
                        dateChoice = "weekall";
                        loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("all by month")) {
                        Utilities.showToastText(GraphViewPointsData.this,
                                getResources().getString(
                                        R.string.txthistoryaveragedbymonth).toUpperCase());
                        dateChoice = "monthall";
                        loadGraph();
                    } else if(spinnerStr.equalsIgnoreCase("last week")) {
                        Utilities.showToastText(GraphViewPointsData.this,
                                getResources().getString(
                                        R.string.txtweekhistorybyday).toUpperCase());
                        dateChoice = "week";
                        loadGraph();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

                // Fetches fresh values for this instance and then starts a new instance with the
                // chosen period, which fetches the data again in its own onCreate. This activity
                // is not finished here.
                private void loadGraph() {
                    values = dateChoice(dateChoice);
                    Intent intent = new Intent(GraphViewPointsData.this, GraphViewPointsData.class);
                    intent.putExtra("dateChoice", dateChoice);
                    startActivity(intent);
                }
            });
        }
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only btnBack is handled here; all other clicks go to BaseActivity through super.onClick.
        if (id == R.id.btnBack) {
            prefsRewards();
            finish();
        }
    }
    /**
     * The reward is given only if there was data and the screen stayed open for more than 10
     * seconds. For example, leaving 12 s after onCreate with 5 points gives 12000 > 10000, so it
     * is committed; leaving after 10 s exactly is not enough.
     */
    private void prefsRewards() {
        long stopTime = System.currentTimeMillis();
        if(values.size() > 0 && (stopTime - startTime > 10000)) {
            Utilities.commitPrefs("rewards", "goal_track", this);
        }
    }
    /**
     * Replaces both the score list and horlabels on each call, so calling it again discards the
     * earlier period's data.
     */
    private ArrayList<Integer> dateChoice(String dateChoice) {
        ArrayList<Integer> scores = new ArrayList<Integer>();
        scores = new ArrayList<Integer>(DataBase.getDataBase().fetchPoints(dateChoice));
        horlabels = new ArrayList<>(DataBase.getDataBase().fetchDatesInMillisPoints(dateChoice));
        return scores;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back event is fully handled and returns true, so super is skipped; repeated
        // events from a held key go to super.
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
