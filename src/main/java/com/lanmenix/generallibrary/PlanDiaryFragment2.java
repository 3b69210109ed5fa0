/*
 * Builds a plan diary page from a layout id given at creation and shows a help dialog for each of
 * its two rating buttons, whose ids end in 1. Saving stores the inherited dateInMillis under
 * dateInMillisDiaryForm and then runs the base backup. setOnClickListeners registers nothing here.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlanDiaryFragment2 extends BaseDiaryFragment implements View.OnClickListener{

	public static final String LAYOUT = "LAYOUT1";
	
	/**
	 * onCreateView reads the layout id from the arguments set here, so the fragment must come from
	 * this method.
	 */
	public static final PlanDiaryFragment2 newInstance(int layout){
		PlanDiaryFragment2 fragment = new PlanDiaryFragment2();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, layout);
		fragment.setArguments(bdl);
		return fragment;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		
		int layout = getArguments().getInt(LAYOUT);
		// The view is not attached here; the container adds what onCreateView returns.
		View v = inflater.inflate(layout, container, false);
		return v;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {		
		int viewId = v.getId();
		if(viewId == R.id.help_rate_after1) {
			Utilities.openDialog("ANXIETY AFTER TOOL", R.string.helprateafter, getActivity());
		} else if(viewId == R.id.help_rate_helpful1) {
			Utilities.openDialog("HELPFUL RATING", R.string.helpratehelpful, getActivity());
		}
	}
	
	protected void setScreen() {
	}
	
	protected void getPreferences() {
		
	}

	@Override
	protected void savePreferences() {
		// PlanDiaryFragment3 and PlanDiaryFragment4 write the same key, so whichever page saves
		// last sets the stored date.
		Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
		saveToBackup();
	}

	@Override
	protected void setOnClickListeners() {
		
	}


	@Override
	int dateDisplayID() {
		// The view id handed to the base class for this page's date display.
		return R.id.dateDisplay2;
	}
}
