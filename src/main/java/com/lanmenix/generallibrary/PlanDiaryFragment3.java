/*
 * Builds a plan diary page from a layout id passed at creation and answers clicks on its two
 * rating help buttons, whose ids end in 2, with explanation dialogs. Saving writes the inherited
 * dateInMillis under dateInMillisDiaryForm, then runs the base backup. Nothing is registered for
 * clicks here, since setOnClickListeners is empty.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlanDiaryFragment3 extends BaseDiaryFragment implements View.OnClickListener{

	public static final String LAYOUT = "LAYOUT1";
	
	/**
	 * onCreateView depends on the layout id stored here, so the fragment must be built with this
	 * method.
	 */
	public static final PlanDiaryFragment3 newInstance(int layout){
		PlanDiaryFragment3 fragment = new PlanDiaryFragment3();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, layout);
		fragment.setArguments(bdl);
		return fragment;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		
		int layout = getArguments().getInt(LAYOUT);
		// The container attaches the returned view, so inflate does not attach it.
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
		if(viewId == R.id.help_rate_after2) {
			Utilities.openDialog("ANXIETY AFTER TOOL", R.string.helprateafter, getActivity());
		} else if(viewId == R.id.help_rate_helpful2) {
			Utilities.openDialog("HELPFUL RATING", R.string.helpratehelpful, getActivity());
		}
	}
	
	protected void setScreen() {
	}
	
	protected void getPreferences() {
		
	}
	protected void savePreferences() {
		// PlanDiaryFragment2 and PlanDiaryFragment4 use the same key, so the last page saved
		// decides the stored date.
		Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
		saveToBackup();
	}

	@Override
	protected void setOnClickListeners() {
		
	}
	
	int dateDisplayID() {
		// The view id given to the base class for this page's date display.
		return R.id.dateDisplay3;
	}

}
