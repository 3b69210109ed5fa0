/*
 * Shows one coping-diary page for element 3 of the inherited list, with sliders for anxiety
 * before, anxiety after and helpfulness. The factory puts a layout resource id into the arguments,
 * which onCreateView inflates. setScreen sets the uppercased labels, the tool name and each
 * slider's stored progress. setOnClickListeners links the help and info buttons to onClick and
 * registers each slider with UtilitiesSetGet.progressBar. savePreferences stores the three slider
 * positions under the keys setScreen reads and then calls saveToBackup; getPreferences loads the
 * entry id shared by all pages.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class CopingDiaryFragment5 extends BaseCopingDiaryFragment implements View.OnClickListener {

    public static final String LAYOUT = "LAYOUT1";

    /**
     * onCreateView reads the layout id back from these arguments, so the fragment must be built
     * here for that lookup to find it.
     */
    public static final CopingDiaryFragment5 newInstance(int layout) {
        CopingDiaryFragment5 f = new CopingDiaryFragment5();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    public CopingDiaryFragment5() {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // Passing false leaves attaching the view to the fragment host.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.help_rate_after4) {

            Utilities.openDialog(getResources().getString(R.string.txtanxietyratingafter).toUpperCase(), R.string.helprateafter, getActivity());
        }
        else if (id == R.id.help_rate_helpful4) {
            Utilities.openDialog(getResources().getString(R.string.txthelpfulrating).toUpperCase(), R.string.helpratehelpful, getActivity());
        }
        else if (id == R.id.viewInfo4) {
            // Index 3 matches the ids ending in 4; fragment 4 reads index 2 and fragment 6 index
            // 4.
            String title = list.get(3);
            titleIntent(title);
        }
    }

    protected void setScreen() {
        Activity activity = getActivity();
        Resources res = getResources();
        //texts
        UtilitiesSetGet.nullCheckAndSetText(R.id.ratePrior4, res.getString(R.string.txtrateanxiety).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.directions4, res.getString(R.string.txtusecopingtool).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetButtonText(R.id.viewInfo4, res.getString(R.string.txtviewtoolinfo).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.rateAfter4, res.getString(R.string.txtrateanxiety).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.rateHelp4, res.getString(R.string.txtratehelp).toUpperCase(), activity);

        // Overwrites the generic directions text set just above with "Use tool: " plus the fourth
        // list element, but only when both list and the view exist.
        TextView directions4 = activity.findViewById(R.id.directions4);
        if (list !=null && directions4 !=null)
            directions4.setText("Use tool: "+list.get(3));

        // Keys carry suffix 4 and must be spelled the same here, in progressBar and in
        // savePreferences, or a stored rating will not come back.
        int progress = Utilities.getIntPrefs("Seekbar Prior4 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_prior_slider4, progress, activity);

        int progressAfter = Utilities.getIntPrefs("Seekbar After4 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_after_slider4, progressAfter, activity);

        int progressHelpful = Utilities.getIntPrefs("Seekbar Helpful4 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_helpful_slider4, progressHelpful,
                activity);
    }

    protected void setOnClickListeners() {
        Activity activity = getActivity();
        Resources res = getResources();
        nullCheckAndSetButton(R.id.viewInfo4, this);
        nullCheckAndSetButton(R.id.help_rate_after4, this);
        nullCheckAndSetButton(R.id.help_rate_helpful4, this);

        // Each slider gets its own label array: anxietysliderafter for after, helpfulslider for
        // helpfulness and anxietyslider for prior.
        UtilitiesSetGet.progressBar(R.id.seekbarAfterCoping4, R.id.rating_after_slider4,
                res.getStringArray(R.array.anxietysliderafter), "Seekbar After4 Coping Pref", activity);

        UtilitiesSetGet.progressBar(R.id.seekbarHelpful4, R.id.rating_helpful_slider4,
                res.getStringArray(R.array.helpfulslider), "Seekbar Helpful4 Coping Pref", activity);

        UtilitiesSetGet.progressBar(R.id.seekbarPrior4, R.id.rating_prior_slider4,
                res.getStringArray(R.array.anxietyslider), "Seekbar Prior4 Coping Pref", activity);

    }

    /**
     * The date display uses suffix 5, one above the suffix on the page's other ids.
     */
    int dateDisplayID() {
        return R.id.dateDisplay5;
    }

    protected void getPreferences() {
        entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref", getActivity());
    }

    protected void savePreferences() {
        Activity activity = getActivity();
        // Reads each slider's current progress through the activity and stores it as an int under
        // the key setScreen reads.
        Utilities.commitPrefs("Seekbar Prior4 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_prior_slider4)).getProgress(), activity);
        Utilities.commitPrefs("Seekbar After4 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_after_slider4)).getProgress(), activity);
        Utilities.commitPrefs("Seekbar Helpful4 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_helpful_slider4)).getProgress(), activity);
        // Runs after all three slider values are committed.
        saveToBackup();
    }
}
