/*
 * A pager page fragment whose layout resource is supplied at creation: newInstance puts the layout
 * id into the arguments Bundle and onCreateView inflates it. Clicks on the coping tools, help or
 * calendar views open the coping tools list, show the initial anxiety help dialog or call
 * showDatePicker. Saving preferences delegates to saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment3 extends BaseCopingDiaryFragment implements View.OnClickListener{
    public static final String LAYOUT="LAYOUT1";



    /**
     * The LAYOUT key written here must match the key read in onCreateView, because the fragment
     * has no other source for its layout.
     */
    public static final  HierarchyFragment3 newInstance(int layout)
    {
        HierarchyFragment3 f = new HierarchyFragment3();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // The view is returned unattached; the container passed in is only used for layout
        // parameters.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setScreen() {

    }

    protected void setOnClickListeners(){}
    @Override
    public void onClick(View v) {
        // Views whose ids are not listed below are ignored.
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
     * Saving preferences writes only through saveToBackup; getPreferences reads nothing back.
     */
    @Override
    protected void savePreferences() {
        saveToBackup();
    }


}
