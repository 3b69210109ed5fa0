/*
 * Shows one coping-diary page for element 4 of the inherited list, with sliders for anxiety
 * before, anxiety after and helpfulness. newInstance records a layout resource id that
 * onCreateView inflates. setScreen fills the labels and tool name and restores the sliders from
 * int preferences. setOnClickListeners wires the help and info buttons to onClick and each slider
 * to UtilitiesSetGet.progressBar. Unlike fragments 4 and 5, savePreferences also writes entryId
 * and dateInMillis beside the three slider positions, then calls saveToBackup; getPreferences
 * reads entryId back from the same key.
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

public class CopingDiaryFragment6 extends BaseCopingDiaryFragment implements View.OnClickListener {

    public static final String LAYOUT = "LAYOUT1";

    /**
     * The layout id passes through the arguments, so creating the fragment here is what lets
     * onCreateView read it.
     */
    public static final CopingDiaryFragment6 newInstance(int layout) {
        CopingDiaryFragment6 f = new CopingDiaryFragment6();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    public CopingDiaryFragment6() {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // false hands attachment to the fragment host instead of the inflater.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.help_rate_after5) {

            Utilities.openDialog(getResources().getString(R.string.txtanxietyratingafter).toUpperCase(), R.string.helprateafter, getActivity());
        }
        else if (id == R.id.help_rate_helpful5) {
            Utilities.openDialog(getResources().getString(R.string.txthelpfulrating).toUpperCase(), R.string.helpratehelpful, getActivity());
        }
        else if (id == R.id.viewInfo5) {
            // Index 4 pairs with the ids ending in 5, the same offset of one used by the other two
            // pages.
            String title = list.get(4);
            titleIntent(title);
        }
    }

    protected void setScreen() {
        Activity activity = getActivity();
        Resources res = getResources();
        //texts
        UtilitiesSetGet.nullCheckAndSetText(R.id.ratePrior5, res.getString(R.string.txtrateanxiety).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.directions5, res.getString(R.string.txtusecopingtool).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetButtonText(R.id.viewInfo5, res.getString(R.string.txtviewtoolinfo).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.rateAfter5, res.getString(R.string.txtrateanxiety).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.rateHelp5, res.getString(R.string.txtratehelp).toUpperCase(), activity);

        // Replaces the generic directions text with "Use tool: " and the fifth list element when
        // list and the view are both present; otherwise the resource text remains.
        TextView directions5 = activity.findViewById(R.id.directions5);
        if (list !=null && directions5 !=null)
            directions5.setText("Use tool: "+list.get(4));

        // These suffix-5 keys are shared with progressBar and savePreferences, so a helpfulness
        // value of 3 saved there is restored here as progress 3.
        int progress = Utilities.getIntPrefs("Seekbar Prior5 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_prior_slider5, progress, activity);

        int progressAfter = Utilities.getIntPrefs("Seekbar After5 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_after_slider5, progressAfter, activity);

        int progressHelpful = Utilities.getIntPrefs("Seekbar Helpful5 Coping Pref", activity);
        UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_helpful_slider5, progressHelpful,
                activity);
    }

    protected void setOnClickListeners() {
        Activity activity = getActivity();
        Resources res = getResources();
        nullCheckAndSetButton(R.id.viewInfo5, this);
        nullCheckAndSetButton(R.id.help_rate_after5, this);
        nullCheckAndSetButton(R.id.help_rate_helpful5, this);

        // Registers each slider with its label array and the preference key that setScreen and
        // savePreferences also use.
        UtilitiesSetGet.progressBar(R.id.seekbarAfterCoping5, R.id.rating_after_slider5,
                res.getStringArray(R.array.anxietysliderafter), "Seekbar After5 Coping Pref", activity);

        UtilitiesSetGet.progressBar(R.id.seekbarHelpful5, R.id.rating_helpful_slider5,
                res.getStringArray(R.array.helpfulslider), "Seekbar Helpful5 Coping Pref", activity);

        UtilitiesSetGet.progressBar(R.id.seekbarPrior5, R.id.rating_prior_slider5,
                res.getStringArray(R.array.anxietyslider), "Seekbar Prior5 Coping Pref", activity);

    }

    /**
     * The date display id ends in 6, while this page's other ids end in 5.
     */
    int dateDisplayID() {
        return R.id.dateDisplay6;
    }

    protected void getPreferences() {
        entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref", getActivity());
    }

    protected void savePreferences() {
        Activity activity = getActivity();
        // Written under the key getPreferences reads, so the entry id survives until the next
        // load.
        Utilities.commitPrefs("Entry ID Coping Frag Pref", entryId, activity);
        // The casts require these slider ids to be SeekBars in the activity's view tree at save
        // time.
        Utilities.commitPrefs("Seekbar Prior5 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_prior_slider5)).getProgress(), activity);
        Utilities.commitPrefs("Seekbar After5 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_after_slider5)).getProgress(), activity);
        Utilities.commitPrefs("Seekbar Helpful5 Coping Pref",((SeekBar) activity.findViewById(R.id.rating_helpful_slider5)).getProgress(), activity);
        // dateInMillis is stored only on this page; fragments 4 and 5 do not write this key.
        Utilities.commitPrefs("DateInMillis Coping Frag Pref", dateInMillis, activity);
        saveToBackup();
    }
}
