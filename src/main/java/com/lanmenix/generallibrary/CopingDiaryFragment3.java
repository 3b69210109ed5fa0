/*
 * This page covers the second chosen coping tool and works like the first tool's page, using index
 * 1 of the shared tool list and preference keys ending in 2. setScreen shows the tool name and
 * restores the before, after and helpfulness sliders from those keys. savePreferences writes the
 * slider positions back to the same keys and then calls saveToBackup. The help buttons open
 * dialogs, and the view-info button opens details for the second tool.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class CopingDiaryFragment3 extends BaseCopingDiaryFragment implements View.OnClickListener
{
	/**
	 * The key string is the same as on the other coping pages. newInstance writes the literal, so
	 * the two must stay equal.
	 */
	public final static String LAYOUT = "LAYOUT1";
	
	public static final CopingDiaryFragment3 newInstance (int layout) 
	{	
		CopingDiaryFragment3 f = new CopingDiaryFragment3();
		Bundle bdl = new Bundle(1);
		bdl.putInt("LAYOUT1", layout);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{					    	
		// This reads the layout id stored by newInstance. A fragment built another way has no
		// arguments bundle here.
		final int layout = getArguments().getInt(LAYOUT);
		View v = inflater.inflate(layout,container,false);
		return v;
	}
	
	@Override
	public void onResume() 
	{	
		super.onResume();
	}
	
	@Override
	public void onClick(View v) 
    {
		int id = v.getId();
		
		if (id == R.id.help_rate_after2)
			Utilities.openDialog (getResources().getString(R.string.txtanxietyratingafter).toUpperCase(), R.string.helprateafter, getActivity());
		else if (id == R.id.help_rate_helpful2)
			Utilities.openDialog (getResources().getString(R.string.txthelpfulrating).toUpperCase(), R.string.helpratehelpful, getActivity());
		else if (id == R.id.viewInfo2)
		{
			// This needs at least two chosen tools, or get(1) throws.
			String title = list.get(1);
			titleIntent(title);
		}
    }
	
	@Override
	protected void setScreen()
	{
		Activity activityRef = getActivity();
		Resources res = getResources();
		
		UtilitiesSetGet.nullCheckAndSetText(R.id.ratePrior2, res.getString(R.string.txtrateanxiety).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.directions2, res.getString(R.string.txtusecopingtool).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetButtonText(R.id.viewInfo2, res.getString(R.string.txtviewtoolinfo).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.rateAfter2, res.getString(R.string.txtrateanxiety).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.rateHelp2, res.getString(R.string.txtratehelp).toUpperCase(), activityRef);
		
		TextView directions2 = activityRef.findViewById(R.id.directions2);
		// Only a null list or a missing view is guarded against. The list must still have at least
		// two items for get(1) to succeed.
		if (list!=null && directions2!=null)
			directions2.setText("Use tool: " + list.get(1));
		
		// The Prior2, After2 and Helpful2 keys keep this page's sliders apart from the first
		// tool's page.
		int progress = Utilities.getIntPrefs("Seekbar Prior2 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_prior_slider2, progress, activityRef);
		
		int progressAfter = Utilities.getIntPrefs("Seekbar After2 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_after_slider2, progressAfter, activityRef);
		
		int progressHelpful = Utilities.getIntPrefs("Seekbar Helpful2 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_helpful_slider2, progressHelpful, activityRef);
	}
	
	@Override
	protected void setOnClickListeners() 
	{
		Activity activityRef = getActivity();

		nullCheckAndSetButton(R.id.viewInfo2, this);
		nullCheckAndSetButton(R.id.help_rate_after2, this);
		nullCheckAndSetButton(R.id.help_rate_helpful2, this);
	
		// The pref keys given here match the ones read in setScreen and written in
		// savePreferences, so a slider's position round-trips.
		UtilitiesSetGet.progressBar(R.id.seekbarAfterCoping2, R.id.rating_after_slider2, getResources().getStringArray(R.array.anxietysliderafter), "Seekbar After2 Coping Pref", activityRef);
		UtilitiesSetGet.progressBar(R.id.seekbarHelpful2, R.id.rating_helpful_slider2, getResources().getStringArray(R.array.helpfulslider), "Seekbar Helpful2 Coping Pref", activityRef);
		UtilitiesSetGet.progressBar(R.id.seekbarPrior2, R.id.rating_prior_slider2, getResources().getStringArray(R.array.anxietyslider), "Seekbar Prior2 Coping Pref", activityRef);
	}
	
	@Override
	int dateDisplayID()
	{
		return R.id.dateDisplay3;
	}

	@Override
	protected void getPreferences() 
	{
		// This loads the inherited entryId from the key shared with the first page.
		entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref",getActivity());
	}

	@Override
	protected void savePreferences() 
	{
		Activity activityRef = getActivity();
		
		// These slider lookups are not null-checked. The views must exist in the activity when
		// saving, or getProgress throws.
		SeekBar seekbarPrior =activityRef.findViewById(R.id.rating_prior_slider2);
		Utilities.commitPrefs("Seekbar Prior2 Coping Pref", seekbarPrior.getProgress(), activityRef);
		
		SeekBar seekbarAfter = activityRef.findViewById(R.id.rating_after_slider2);
		Utilities.commitPrefs("Seekbar After2 Coping Pref", seekbarAfter.getProgress(), activityRef);
		
		SeekBar seekbarHelpful = activityRef.findViewById(R.id.rating_helpful_slider2);
		Utilities.commitPrefs("Seekbar Helpful2 Coping Pref", seekbarHelpful.getProgress(), activityRef);
		
		saveToBackup();
	}
}
