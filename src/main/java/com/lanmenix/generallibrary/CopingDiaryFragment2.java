/*
 * This page covers the first chosen coping tool. It shows the tool's name, three sliders for
 * anxiety before, anxiety after and helpfulness, and help dialogs. setScreen restores each
 * slider's position from a preference key ending in 1, and savePreferences writes the current
 * positions back to the same keys before saveToBackup. progressBar links each slider to its label
 * array and key. The view-info button opens the item at index 0 of the shared tool list.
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

public class CopingDiaryFragment2 extends BaseCopingDiaryFragment implements View.OnClickListener
{
	/**
	 * The value matches the key the other coping pages use. newInstance writes the literal
	 * directly, so the two must agree.
	 */
	public final static String LAYOUT = "LAYOUT1";
	
	public static final CopingDiaryFragment2 newInstance (int layout) 
	{	
		CopingDiaryFragment2 f = new CopingDiaryFragment2();
		Bundle bdl = new Bundle(1);
		bdl.putInt("LAYOUT1", layout);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{					    	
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
		
		if (id == R.id.help_rate_after1)
			Utilities.openDialog (getResources().getString(R.string.txtanxietyratingafter).toUpperCase(), R.string.helprateafter, getActivity());
		else if (id == R.id.help_rate_helpful1)
			Utilities.openDialog (getResources().getString(R.string.txthelpfulrating).toUpperCase(), R.string.helpratehelpful, getActivity());
		else if (id == R.id.viewInfo1)
		{
			// This needs at least one chosen tool; with an empty list, get(0) throws.
			String title = list.get(0);
			titleIntent(title);
		}
    }
	
	@Override
	protected void setScreen()
	{
		final Activity activityRef = getActivity();
		final Resources res = getResources();
		
		UtilitiesSetGet.nullCheckAndSetText(R.id.ratePrior1, res.getString(R.string.txtrateanxiety).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.directions1, res.getString(R.string.txtusecopingtool).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetButtonText(R.id.viewInfo1, res.getString(R.string.txtviewtoolinfo).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.rateAfter1, res.getString(R.string.txtrateanxiety).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.rateHelp1, res.getString(R.string.txtratehelp).toUpperCase(), activityRef);
			
		TextView directions1 = activityRef.findViewById(R.id.directions1);
		// The check guards against a null list and a missing view. The list must still hold at
		// least one item.
		if (list!=null && directions1!=null)
			directions1.setText(res.getString(R.string.txtusetool) + ": " + list.get(0));
		
		int progress = Utilities.getIntPrefs("Seekbar Prior1 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_prior_slider1, progress, activityRef);
		
		int progressAfter = Utilities.getIntPrefs("Seekbar After1 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_after_slider1, progressAfter, activityRef);
		
		int progressHelpful = Utilities.getIntPrefs("Seekbar Helpful1 Coping Pref",activityRef);
		UtilitiesSetGet.nullCheckSetSeekBarProgress(R.id.rating_helpful_slider1, progressHelpful, activityRef);
		
	}
	
	@Override
	protected void setOnClickListeners() 
	{
		final Resources res = getResources();
		final Activity activityRef = getActivity();

		nullCheckAndSetButton(R.id.viewInfo1, this);
		nullCheckAndSetButton(R.id.help_rate_after1, this);
		nullCheckAndSetButton(R.id.help_rate_helpful1, this);

		// Each call pairs a label view, a slider, a label array and a preference key. The keys
		// match those in setScreen and savePreferences, so a stored position is restored.
		UtilitiesSetGet.progressBar(R.id.seekbarAfterCoping1, R.id.rating_after_slider1, res.getStringArray(R.array.anxietysliderafter), "Seekbar After1 Coping Pref",activityRef);
		UtilitiesSetGet.progressBar(R.id.seekbarHelpful1, R.id.rating_helpful_slider1, res.getStringArray(R.array.helpfulslider), "Seekbar Helpful1 Coping Pref",activityRef);
		UtilitiesSetGet.progressBar(R.id.seekbarPrior1, R.id.rating_prior_slider1, res.getStringArray(R.array.anxietyslider), "Seekbar Prior1 Coping Pref",activityRef);
	}
	
	@Override
	int dateDisplayID()
	{
		return R.id.dateDisplay2;
	}

	@Override
	protected void getPreferences() 
	{
		// This loads into the inherited entryId from the key that the first page writes.
		entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref",getActivity());
	}

	@Override
	protected void savePreferences() 
	{
		Activity activityRef = getActivity();
		
		// Unlike setScreen, saving does not null-check. All three sliders must be in the
		// activity's view tree when this runs.
		SeekBar seekbarPrior =activityRef.findViewById(R.id.rating_prior_slider1);
		Utilities.commitPrefs("Seekbar Prior1 Coping Pref", seekbarPrior.getProgress(), activityRef);
		
		SeekBar seekbarAfter = activityRef.findViewById(R.id.rating_after_slider1);
		Utilities.commitPrefs("Seekbar After1 Coping Pref", seekbarAfter.getProgress(), activityRef);
		
		SeekBar seekbarHelpful = activityRef.findViewById(R.id.rating_helpful_slider1);
		Utilities.commitPrefs("Seekbar Helpful1 Coping Pref", seekbarHelpful.getProgress(), activityRef);
		
		saveToBackup();
	}
}
