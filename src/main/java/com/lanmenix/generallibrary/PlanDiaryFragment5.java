/*
 * Shows one page of the plan diary form. newInstance stores a layout resource ID in the fragment's
 * arguments Bundle, and onCreateView inflates that layout when the view is built. Clicks on two
 * help views open explanatory dialogs. Saving writes the inherited dateInMillis to preferences and
 * then calls the inherited saveToBackup step. dateDisplayID tells BaseDiaryFragment which view
 * shows the date.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlanDiaryFragment5 extends BaseDiaryFragment implements View.OnClickListener {

    public static final String LAYOUT = "LAYOUT1";


    /**
     * Build the fragment through this factory so the layout ID lives in the arguments, which the
     * framework keeps when it recreates the fragment.
     */
    public static final PlanDiaryFragment5 newInstance(int resourceId) {
        PlanDiaryFragment5 f = new PlanDiaryFragment5();
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, resourceId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int resourceId = getArguments().getInt(LAYOUT);
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        final View view = inflater.inflate(resourceId, container, false);
        return view;

    }



    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two views whose IDs end in 4 are handled; any other clicked view does nothing.
        if (id == R.id.help_rate_after4) {
            Utilities.openDialog("ANXIETY AFTER TOOL", R.string.helprateafter, getActivity());
        } else if (id == R.id.help_rate_helpful4) {
            Utilities.openDialog("HELPFUL RATING", R.string.helpratehelpful, getActivity());
        }

    }

    @Override
    protected void getPreferences() {

    }

    @Override
    protected void savePreferences() {
        // The key is the same one PlanDiaryFragment6 writes, so both pages share one stored date
        // value.
        Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
        saveToBackup();

    }

    @Override
    protected void setScreen() {

    }

    @Override
    protected void setOnClickListeners() {

    }

    @Override
    int dateDisplayID() {
        return R.id.dateDisplay5;
    }
}
