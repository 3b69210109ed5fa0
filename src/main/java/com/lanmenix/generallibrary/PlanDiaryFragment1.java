/*
 * Builds one plan diary page from a layout id given at creation and routes its clicks: the coping
 * tools button opens the tool list, the help button opens a dialog about the prior rating, and the
 * calendar button opens the base class's date picker. Of these, only the calendar is registered as
 * a click target here, through setOnClickListeners. Saving just triggers the base backup.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlanDiaryFragment1 extends BaseCopingDiaryFragment implements View.OnClickListener{

	/**
	 * Argument key for the layout id; the other plan fragments use the same string.
	 */
	public static final String LAYOUT = "LAYOUT1";
	
	/**
	 * The fragment must be created this way, because onCreateView reads the layout id from the
	 * arguments set here.
	 */
	public static final PlanDiaryFragment1 newInstance(int layout){
		PlanDiaryFragment1 fragment = new PlanDiaryFragment1();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, layout);
		fragment.setArguments(bdl);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		
		int layout = getArguments().getInt(LAYOUT);
		// Inflated without attaching, because the container adds the returned view itself.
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
		if (viewId == R.id.copingTools) {
			Intent intent = new Intent(getActivity(), CopingToolsListView.class);
			startActivity(intent);
		} else if (viewId == R.id.help_rate_prior) {
			Utilities.openDialog("INITIAL ANXIETY", R.string.helprateprior, getActivity());
		} else if (viewId == R.id.calendar) {
			showDatePicker();
		}
	}

	protected void setScreen() {
	}

	protected void getPreferences() {

	}

	@Override
	protected void savePreferences() {
		saveToBackup();
	}

	@Override
	int dateDisplayID() {
		return R.id.dateDisplay1;
	}

	@Override
	protected void setOnClickListeners() {
		nullCheckAndSetButton(R.id.calendar, this);
	}

}
