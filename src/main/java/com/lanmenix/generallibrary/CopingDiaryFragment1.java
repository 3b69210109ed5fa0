/*
 * This is the first page of the coping diary. It shows the date, the chosen coping tools and help
 * buttons, and opens the tool picker. The inherited tools text is parsed into list, and its first
 * five entries fill txtTool1 to txtTool5, with rows two to five made visible only when an item
 * exists for them. On save, the entry id and date go to preferences under keys shared with the
 * other coping pages, followed by saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CopingDiaryFragment1 extends BaseCopingDiaryFragment implements View.OnClickListener
{
	private long entryId;
	/**
	 * This key holds the layout resource id in the arguments. newInstance writes the same literal,
	 * so both must stay equal.
	 */
	public final static String LAYOUT = "LAYOUT1";
	
	public static final CopingDiaryFragment1 newInstance (int layout) 
	{	
		CopingDiaryFragment1 f = new CopingDiaryFragment1();
		Bundle bdl = new Bundle(1);
		bdl.putInt("LAYOUT1", layout);
		f.setArguments(bdl);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{					    	
		// This is the layout id given to newInstance. The fragment must be created through
		// newInstance, or getArguments has no bundle.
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
		
		if (id == R.id.copingTools)
		{
			// Once five tools are chosen the picker is refused with a toast. Below five it opens
			// only if validate passes.
			if (list.size() == 5) 
				Utilities.showToastText(getActivity(), getResources().getString(R.string.txtonlyfivecopingtools));
			else
			{
				if (validate())
				{
					Intent intent = new Intent(getActivity(), CopingToolsListView.class);
					startActivity(intent);
				}
			}
		}
		else if (id == R.id.help_rate_prior)
		{
			Utilities.openDialog (getResources().getString(R.string.txtanxietyratingprior).toUpperCase(), R.string.helprateprior, getActivity());
		}
		else if(id == R.id.calendar)
		{
			showDatePicker();
		}
		else if (id == R.id.help_coping_methods)
		{
			Utilities.openDialog (getResources().getString(R.string.txtcopingmethods).toUpperCase(), R.string.helpcopingmethods, getActivity());
		}
    }
	
	@Override
	protected void setScreen()
	{
		Activity activityRef = getActivity();
		
		UtilitiesSetGet.nullCheckAndSetText(R.id.select, getResources().getString(R.string.txtselect).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetText(R.id.toolsSelected, getResources().getString(R.string.txtrateanxietybeforeandafter).toUpperCase(), activityRef);
		UtilitiesSetGet.nullCheckAndSetButtonText(R.id.copingTools, getResources().getString(R.string.txtcopingmethods).toUpperCase(), activityRef);
		Utilities.commitPrefs("DoNotSaveInstance Coping Frag", false, activityRef);
		list = Utilities.createArrayFromString(tools); //this is used to set the tools
		TextView txtTool1 = activityRef.findViewById(R.id.txtTool1);
		// A null list shows "none selected". An empty list leaves txtTool1 unchanged because no
		// size check passes.
		if (list == null)
			txtTool1.setText(getResources().getString(R.string.txtnoneselected));
		else
		{
			// For example, with three tools rows one to three get text and rows two and three are
			// made visible. Rows four and five keep their layout visibility.
			int size = list.size();
			if (size>=1)
				txtTool1.setText(list.get(0));
			
			TextView txtTool2 = activityRef.findViewById(R.id.txtTool2);
			if (size>=2)
			{
				txtTool2.setVisibility(View.VISIBLE);
				txtTool2.setText(list.get(1));
			}
			
			TextView txtTool3 = activityRef.findViewById(R.id.txtTool3);
			if (size>=3)
			{
				txtTool3.setVisibility(View.VISIBLE);
				txtTool3.setText(list.get(2));
			}
			
			TextView txtTool4 = activityRef.findViewById(R.id.txtTool4);
			if (size>=4)
			{
				txtTool4.setVisibility(View.VISIBLE);
				txtTool4.setText(list.get(3));
			}
			
			TextView txtTool5 = activityRef.findViewById(R.id.txtTool5);
			if (size>=5)
			{
				txtTool5.setVisibility(View.VISIBLE);
				txtTool5.setText(list.get(4));
			}
		}
	}
	
	@Override
	protected void setOnClickListeners()
	{
		nullCheckAndSetButton(R.id.calendar, this);
		nullCheckAndSetButton(R.id.help_rate_prior, this);
		nullCheckAndSetButton(R.id.copingTools, this);
		nullCheckAndSetButton(R.id.help_coping_methods, this);
	}
	
	@Override
	int dateDisplayID()
	{
		return R.id.dateDisplay1;
	}
	
	@Override
	protected void getPreferences()
	{
		// The same preference key is read by the second and third pages, so they share this entry
		// id.
		entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref",getActivity());
	}
	
	@Override
	protected void savePreferences()
	{					
		Activity activityRef = getActivity();
		
		Utilities.commitPrefs("Entry ID Coping Frag Pref", entryId, activityRef);
		// dateInMillis is the inherited date field, saved so the date survives alongside the entry
		// id.
		Utilities.commitPrefs("DateInMillis Coping Frag Pref", dateInMillis, activityRef);
			
		saveToBackup();
	}
}
