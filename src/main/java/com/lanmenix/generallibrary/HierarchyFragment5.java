/*
 * A pager page fragment with a caller-chosen layout: newInstance stores the layout resource id in
 * the arguments and onCreateView inflates it. Clicks are matched by view id to open the coping
 * tools list, show the initial anxiety help dialog or call showDatePicker. Saving preferences goes
 * to saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment5 extends BaseCopingDiaryFragment implements View.OnClickListener{
    public static final String LAYOUT="LAYOUT1";



    /**
     * Always build through here; onCreateView depends on the LAYOUT argument being present.
     */
    public static final  HierarchyFragment5 newInstance(int layout)
    {
        HierarchyFragment5 f = new HierarchyFragment5();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // The third argument false means the view is not attached to container here.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }


    protected void setScreen() {}
    protected void setOnClickListeners(){}

    @Override
    public void onClick(View v) {
        // Any id other than the three below is ignored.
        int id = v.getId();

        if(id == R.id.copingTools){
            Intent intent = new Intent(getActivity(), CopingToolsListView.class);
            startActivity(intent);
        }
        else if (id == R.id.help_rate_prior)
        {
            Utilities.openDialog("INITIAL ANXIETY",R.string.helprateprior,getActivity());
        }

        else if (id == R.id.calendar)
        {
            showDatePicker();
        }


    }

    @Override
    int dateDisplayID() {
        return R.id.dateDisplay1;
    }

    @Override
    protected void getPreferences() {

    }

    /**
     * Writes go only through saveToBackup; getPreferences restores nothing.
     */
    @Override
    protected void savePreferences() {
        saveToBackup();
    }


}
