/*
 * A pager page fragment that shows a layout chosen by its creator. The layout id travels in the
 * arguments Bundle from newInstance to onCreateView. onClick routes the coping tools, help and
 * calendar views to an activity launch, a help dialog and showDatePicker. savePreferences hands
 * off to saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment4 extends BaseCopingDiaryFragment implements View.OnClickListener{
    public static final String LAYOUT="LAYOUT1";



    /**
     * Arguments survive the fragment being recreated by the system, which is why the layout id is
     * stored here rather than in a field.
     */
    public static final  HierarchyFragment4 newInstance(int layout)
    {
        HierarchyFragment4 f = new HierarchyFragment4();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false, so the host adds the returned view to the container.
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
        // Branches are checked in order and only one runs per click; unknown ids fall through
        // silently.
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
     * Preferences are only written, through saveToBackup; getPreferences loads nothing.
     */
    @Override
    protected void savePreferences() {
        saveToBackup();
    }


}
