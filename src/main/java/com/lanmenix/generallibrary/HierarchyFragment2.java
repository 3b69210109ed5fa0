/*
 * A pager page fragment that inflates whatever layout id the caller gives it. newInstance stores
 * the id in the arguments Bundle and onCreateView reads it back. Clicks are dispatched by view id
 * to open the coping tools list, show a help dialog or call showDatePicker. Saving preferences
 * goes to saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment2 extends BaseCopingDiaryFragment implements View.OnClickListener{
    public static final String LAYOUT="LAYOUT1";


    /**
     * Create instances only through this factory: onCreateView reads the layout id from
     * getArguments() under LAYOUT, and a fragment built without arguments would fail there.
     */
    public static final  HierarchyFragment2 newInstance(int layout)
    {
        HierarchyFragment2 f = new HierarchyFragment2();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // Passing false for attachToRoot leaves adding the inflated view to the container up to
        // the host.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }

    protected void setOnClickListeners(){}
    protected void setScreen() {}
    @Override
    public void onClick(View v) {
        // A click whose id matches none of the three branches does nothing.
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

    /**
     * Names the view used to display the date; each of these hierarchy fragments returns the same
     * id.
     */
    @Override
    int dateDisplayID() {
        return R.id.dateDisplay1;
    }

    @Override
    protected void getPreferences() {

    }

    @Override
    protected void savePreferences() {
        saveToBackup();
    }


}
