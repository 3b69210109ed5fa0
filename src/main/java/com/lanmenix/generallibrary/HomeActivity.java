/*
 * Home screen activity: on each resume it makes sure a "background" design preference exists and
 * shows a random statement unless statements are hidden. The same resume also starts a background
 * check of the terms flag, updates the visit counters that decide which prompts appear, and
 * schedules a reminder for the next 06:00:00 through ScheduleClient. Flurry sessions open in
 * onStart and close in onStop, where any ScheduleClient bound by setReminder is also unbound.
 * Button taps and the Back key open the web site or the drawer, or lock the app and send the task
 * to the background.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HomeActivity extends BaseActivity {

    /**
     * Set only by setReminder when it binds; it stays null until then, which is why onStop checks
     * it before unbinding.
     */
    private ScheduleClient scheduleClient;

    public HomeActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
        // The Handler is created here on the main thread, so the task's onPostExecute posts
        // openDialog back to the main looper.
        new CheckAcceptTask(this).execute(new Handler());
        dialogMessages();
        // 6, 0, 0 asks for 06:00:00; setReminder moves it to the next day when that time has
        // already passed.
        setReminder(6, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Flurry key comes from the string resource Constants.FLURRY; the session started next
        // is ended in onStop.
        new FlurryAgent.Builder().build(this, getResources().getString(Constants.FLURRY));
        FlurryAgent.onStartSession(this);
    }


    @Override
    public void onStop() {
        // scheduleClient is still null when setReminder did not bind, for example with reminders
        // turned off.
        if (scheduleClient != null)
            scheduleClient.doUnbindService();
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, so no second replace is needed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_home, new Fragment()).commit();
        }
    }

    /**
     * Schedules the reminder alarm for the next occurrence of the given time, but only when the
     * reminder setting is on and ScheduleClient.mIsBound is false. Example: called at 14:30 with
     * (6, 0, 0), the time is 06:00:00 today, which is before now, so a day is added and the alarm
     * is set for 06:00:00 tomorrow; called at 05:00, it stays today.
     */
    public void setReminder(int hourOfDay, int minute, int second) {

        boolean showReminder = true;
        boolean reminder = Settings.reminder(getBaseContext());
        if (!reminder) {
            showReminder = false;
        }

        if (showReminder && !ScheduleClient.mIsBound) {
            Calendar now = Calendar.getInstance();
            Calendar timeToSet = Calendar.getInstance();
            timeToSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
            timeToSet.set(Calendar.MINUTE, minute);
            timeToSet.set(Calendar.SECOND, second);

            // a time already passed today is moved to tomorrow
            if (timeToSet.before(now)) {
                timeToSet.add(Calendar.DATE, 1);
            }

            long time = timeToSet.getTimeInMillis();
            // Binding starts before the alarm is requested, and both go through the client kept in
            // scheduleClient so that onStop can unbind it.
            scheduleClient = new ScheduleClient(this);
            scheduleClient.doBindService();
            scheduleClient.setAlarmForNotification(time);
        }
    }

    /**
     * Stores "0" as the default "background" design preference when none exists, fills or hides
     * the statement table, then hands over to initAll.
     */
    private void init() {
        String backgroundPref = Utilities.getDesignPrefs("background", this);
        if (backgroundPref == null) {
            Utilities.commitPrefs("background", "0", this);
        }

        // For these three package names the table's visibility is left as it is and no statement
        // is set; other apps hide or fill it according to Settings.hidestatements.
        if (packageName.equalsIgnoreCase("com.lanmenix.selfesteem") ||
                packageName.equalsIgnoreCase("com.lanmenix.sportpsych") ||
                packageName.equalsIgnoreCase("com.lanmenix.stress")) {
        } else if (Settings.hidestatements(getBaseContext())) {
            ((TableLayout) findViewById(R.id.table)).setVisibility(View.GONE);
        } else if (!Settings.hidestatements(getBaseContext())) {
            (findViewById(R.id.table)).setVisibility(View.VISIBLE);

            TextView statements = findViewById(R.id.statements);

            // Statements stored by the user take priority; the bundled R.array.statements is used
            // only when none are stored.
            ArrayList<String> STATEMENTLIST = new ArrayList<String>();
            ArrayList<String> tempStatements = getStatementPref();
            if (tempStatements != null) {
                STATEMENTLIST.addAll(tempStatements);
            }
            if (STATEMENTLIST.size() == 0) {
                String[] array1 = getResources().getStringArray(R.array.statements);
                Collections.addAll(STATEMENTLIST, array1);
            }
            int max = STATEMENTLIST.size();
            int min = 0;
            Random r = new Random();
            // max - min + min equals max, so the index is uniform over 0 to size-1; three
            // statements give 0, 1 or 2, and nextInt throws if the list is still empty.
            int index = r.nextInt(max - min + min);
            String text = STATEMENTLIST.get(index);
            statements.setText(text);

        }

        initAll();
    }

    /**
     * Counts resumes in two persisted counters and decides which prompts to show. The remove-ads
     * dialog appears only on the resume where count reaches exactly 20, and only while "removeads"
     * is false; choosing Not now resets count to 0, so the dialog returns 20 resumes later. The
     * navigation hint shows on every resume until its Don't remind button stores
     * navigation_reminder as true.
     */
    private void dialogMessages() {
        int counter = Utilities.getIntPrefs("count", this);
        int counter2 = Utilities.getIntPrefs("count2", this);

        counter++;
        counter2++;
        Utilities.commitPrefs("count", counter, this);
        Utilities.commitPrefs("count2", counter2, this);

        boolean removeAds = false;
        removeAds = Utilities.getBooleanPrefs("removeads", this);
        if (!removeAds) {
            if (counter == 20) {
                openRemoveAdsDialog();
            }
        }
        boolean navReminder = Utilities.getBooleanPrefs("navigation_reminder", this);
        if (!navReminder) {
            openNavigationDialog();
        }
    }


    /**
     * Shared click handler for the home layout's buttons; ids not matched here do nothing.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.btnWeb) {
            // Perform action on click
            Intent intentWebLaunch =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.selfhelp-articles.example"));
            startActivity(intentWebLaunch);
        } else if (id1 == R.id.btnBack) {
            // Perform action on click
            saveToBackup(this);
            lockApp();
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            moveTaskToBack(true);
        } else if (id1 == R.id.btnHomeBar) {
            mDrawerLayout.openDrawer(mDrawerList);
        }
    }

    /**
     * Terms dialog posted by CheckAcceptTask while pAgree is false. Agreeing stores pAgree as true
     * so that later resumes skip the dialog; declining or cancelling finishes the activity.
     */
    protected void openDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout1 = inflater.inflate(R.layout.dialog_terms,
                null);
        TextView text = layout1.findViewById(R.id.terms);
        text.setText(getString(R.string.terms));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setView(layout1);
        builder.setTitle(R.string.dialogterms);
        builder.setPositiveButton(getResources().getString(R.string.btnyesiagree),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Utilities.commitPrefs("pAgree", true, HomeActivity.this);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.btnnoexit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                HomeActivity.this.finish();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        HomeActivity.this.finish();
                    }

                })
                .show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back (repeat count 0) locks the app and moves the task to the
        // background; the event is still passed to the base class afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            lockApp();
            moveTaskToBack(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Navigation hint built on the terms layout. OK opens the drawer, the article button opens
     * Article number 39, and Don't remind stores navigation_reminder so that dialogMessages stops
     * showing the hint, then opens the drawer.
     */
    protected void openNavigationDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout1 = inflater.inflate(R.layout.dialog_terms,
                null);
        TextView text = layout1.findViewById(R.id.terms);
        text.setText(getString(R.string.navigationreminderchange));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setView(layout1);
        builder.setTitle(getResources().getString(R.string.btnnavigation).toUpperCase());
        builder.setPositiveButton(getResources().getString(R.string.btnok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mDrawerLayout.openDrawer(mDrawerList);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.btnreadarticle),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(HomeActivity.this, Article.class);
                                intent.putExtra("titleArticle", 39);
                                startActivity(intent);
                            }
                        })
                .setNeutralButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utilities.commitPrefs("navigation_reminder", true, HomeActivity.this);
                        mDrawerLayout.openDrawer(mDrawerList);
                    }
                }).show();
    }

    /**
     * Remove-ads prompt. The market button calls goToMarket, Not now resets count to 0, and Don't
     * remind stores removeads as true, which makes dialogMessages skip this dialog from then on.
     */
    protected void openRemoveAdsDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout1 = inflater.inflate(R.layout.dialog_terms,
                null);
        TextView text = layout1.findViewById(R.id.terms);
        text.setText(getString(R.string.removeadsdialog));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setView(layout1);
        builder.setTitle(getResources().getString(R.string.txtthankyou).toUpperCase());
        builder.setPositiveButton(getResources().getString(R.string.txtgotomarket),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        goToMarket();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.txtnotnow),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The value read here is replaced at once; only the reset to 0 is
                                // stored.
                                int counter = Utilities.getIntPrefs("count", HomeActivity.this);
                                counter = 0;
                                Utilities.commitPrefs("count", counter, HomeActivity.this);
                                dialog.cancel();
                            }
                        }
                )
                .setNeutralButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utilities.commitPrefs("removeads", true, HomeActivity.this);
                    }
                }).show();
    }


    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        // Reuses the base drawer configuration and only swaps in the home layout.
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.home);
        return navDrawerActivityConfiguration;
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }

    /**
     * Returns the user's statements stored under challengeList, one per line. A missing or empty
     * preference gives an empty list, never null, which makes init fall back to the bundled array.
     * String.split drops trailing empty strings, so "a\nb\n" gives [a, b], but a blank line in the
     * middle stays as an empty entry.
     */
    public ArrayList<String> getStatementPref() {

        ArrayList<String> STATEMENTLIST = new ArrayList<String>();
        List<String> statementArray = new ArrayList<String>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String statementList = prefs.getString("challengeList", "");

        if (statementList.equalsIgnoreCase("")) {
            // do nothing
        } else {
            String[] statementSplit = statementList.split("\n");
            Collections.addAll(statementArray, statementSplit);
            STATEMENTLIST.addAll(statementArray);
        }
        return STATEMENTLIST;
    }

    /**
     * Reads the pAgree flag on a worker thread and, back on the main thread, posts openDialog
     * through the Handler passed to execute when the terms have not been accepted. The activity is
     * held in a field that is set to null at the end of onPostExecute, so the task keeps no
     * reference once it is done.
     */
    public static class CheckAcceptTask extends AsyncTask<Handler, Void, Handler> {
        private HomeActivity homeActivity;
        private boolean accepted;

        public CheckAcceptTask(final HomeActivity activity) {
            homeActivity = activity;
        }

        @Override
        protected void onPostExecute(final Handler result) {
            final HomeActivity activty = homeActivity;
            if (activty != null && !accepted) {
                result.post(new Runnable() {
                    @Override
                    public void run() {
                        activty.openDialog();
                    }
                });
            }
            homeActivity = null;
            super.onPostExecute(result);
        }

        @Override
        protected Handler doInBackground(Handler... params) {
            // Runs on a worker thread; the flag is kept in accepted for onPostExecute, and the
            // Handler from execute is returned unchanged.
            accepted = Utilities.getBooleanPrefs("pAgree", homeActivity);
            return params[0];
        }
    }
}
