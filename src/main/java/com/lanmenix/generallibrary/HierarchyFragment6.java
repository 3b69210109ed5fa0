/*
 * A pager page fragment that inflates the layout id it was created with. newInstance saves that id
 * in the arguments Bundle under LAYOUT, and onCreateView reads it back. Clicks on three known view
 * ids open the coping tools list, a help dialog or showDatePicker. savePreferences forwards to
 * saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment6 extends BaseCopingDiaryFragment implements View.OnClickListener{
    public static final String LAYOUT="LAYOUT1";


    /**
     * The arguments Bundle holds one entry, the layout resource id, and is the only way
     * onCreateView learns which layout to inflate.
     */
    public static final  HierarchyFragment6 newInstance(int layout)
    {
        HierarchyFragment6 f = new HierarchyFragment6();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // The view is not attached here; the container only supplies layout parameters.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }

    protected void setScreen() {

    }

    protected void setOnClickListeners(){}
    @Override
    public void onClick(View v) {
        // Unmatched ids do nothing.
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
     * Only saveToBackup is called; getPreferences loads nothing.
     */
    @Override
    protected void savePreferences() {
        saveToBackup();
    }


}
