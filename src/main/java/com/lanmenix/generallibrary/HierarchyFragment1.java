/*
 * Fragment for one page of the coping diary that inflates whatever layout resource was passed to
 * newInstance. Its click handler opens CopingToolsListView, shows the initial-anxiety help dialog
 * or opens the date picker, depending on which view was tapped. Saving preferences is handed to
 * saveToBackup, and the screen, listener and preference-loading hooks are left empty.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HierarchyFragment1 extends BaseCopingDiaryFragment implements View.OnClickListener {

    public static final String LAYOUT = "LAYOUT1";

    /**
     * Stores the layout id in the arguments Bundle, which the framework keeps when the fragment is
     * recreated. A fragment created without this method has no arguments, so getArguments().getInt
     * in onCreateView would throw.
     */
    public static final HierarchyFragment1 newInstance(int layout) {
        HierarchyFragment1 f = new HierarchyFragment1();
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, layout);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any view id not listed here is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copingTools) {
            Intent intent = new Intent(getActivity(), CopingToolsListView.class);
            startActivity(intent);
        } else if (id == R.id.help_rate_prior) {
            Utilities.openDialog("INITIAL ANXIETY",
                    R.string.helprateprior, getActivity());
        } else if (id == R.id.calendar) {
            showDatePicker();
        }
    }

    @Override
    protected void setScreen() {

    }

    @Override
    protected void setOnClickListeners() {

    }

    @Override
    int dateDisplayID() {
        return R.id.dateDisplay1;
    }

    @Override
    protected void getPreferences() {

    }

    /**
     * Only saving is done, by saveToBackup; getPreferences loads nothing.
     */
    @Override
    protected void savePreferences() {
        saveToBackup();
    }
}
