/*
 * Runs the fourth page of the diary form, which setScreen fills only for the cognitive type. Six
 * belief strings are loaded from preferences, shown as a numbered list, handed to BeliefListView
 * as extras and written back on save. The help button opens ArticleList. Before opening the belief
 * list, the fragment stores 3 under "fragmentposition", and both screen-opening buttons set the
 * inherited history flag to false.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DiaryFragment4 extends BaseDiaryFragment implements View.OnClickListener {
	public static final String LAYOUT = "LAYOUT";
	/**
	 * Three irrational then three rational beliefs, shown as items 1 to 6 and sent or saved under
	 * matching keys.
	 */
	private String irrationalBelief1, irrationalBelief2, irrationalBelief3, rationalBelief1, rationalBelief2, rationalBelief3;
	private long entryId;
	
	/**
	 * Factory method for this fragment class. Constructs a new fragment for the given layout.
	 */
	public static final DiaryFragment4 newInstance(int layout) 
	{
		DiaryFragment4 f = new DiaryFragment4();
		// Stores the layout ID in the arguments, where onCreateView reads it back.
		Bundle b = new Bundle(1);
		b.putInt(LAYOUT, layout);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		int layout = getArguments().getInt(LAYOUT);
		View v = inflater.inflate(layout, container, false);
		return v;
	}

	public void onClick(View v) {
		int vID=v.getId();
		if (vID== R.id.help){history=false; Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.ArticleList.class); startActivity(intent);}
		else if (vID== R.id.helpIrrational){Utilities.openDialog(getResources().getString(R.string.txtselectirrationalbeliefs).toUpperCase(), R.string.selectirrationalbeliefs, getActivity());} 
		else if (vID== R.id.irrationalBelief){
			history = false; 
			Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.BeliefListView.class);
			Utilities.commitPrefs("fragmentposition", 3, getActivity());
			// The current beliefs go along as extras so the list screen receives all six values.
			putBeliefsExtras(intent);
			startActivity(intent);}
		}
	
	@Override
	protected void setScreen(){
		//--------------------------------------
		//cbt diary form screen
		//--------------------------------------
		Activity activity = getActivity();
		Resources res = getResources();
		// Only the form where worrybox(), happiness() and stress() are all false gets texts and
		// beliefs here; for the other types the inflated layout is left as is.
		if (!worrybox() && !happiness() && !stress()){
			UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote4, res.getString(R.string.txtcognitivediary), activity);
			UtilitiesSetGet.nullCheckAndSetText(R.id.selectBeliefs, res.getString(R.string.txtselectirrationalbeliefs).toUpperCase() + ":", activity);
			UtilitiesSetGet.nullCheckAndSetButtonText(R.id.help, res.getString(R.string.btndefinitionsofirrationalbeliefs).toUpperCase(), activity);
			UtilitiesSetGet.nullCheckAndSetButtonText(R.id.irrationalBelief, res.getString(R.string.txtselectirrationalbeliefs).toUpperCase(), activity);
			UtilitiesSetGet.nullCheckAndSetText(R.id.beliefsSelected, res.getString(R.string.txtirrationalbeliefsselected).toUpperCase(), activity);
			addIrrationalBeliefs();}
	}

	@Override
	protected void setOnClickListeners(){
		// The belief buttons are wired for every type except worrybox, while the help button is
		// wired for all types.
		if (!worrybox()){
			UtilitiesSetGet.nullCheckAndSetButton(R.id.irrationalBelief, this, getActivity());
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpIrrational, this, getActivity());
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpBelief, this, getActivity());
		}
		UtilitiesSetGet.nullCheckAndSetButton(R.id.help, this, getActivity());
	}

	 /** put beliefs into intent.extra */
	protected void putBeliefsExtras(Intent intent){
		intent.putExtra("irrationalBelief1", irrationalBelief1);
		intent.putExtra("irrationalBelief2", irrationalBelief2);
		intent.putExtra("irrationalBelief3", irrationalBelief3);
		intent.putExtra("rationalBelief1", rationalBelief1);
		intent.putExtra("rationalBelief2", rationalBelief2);
		intent.putExtra("rationalBelief3", rationalBelief3);
	}

	/** add irrational beliefs to form */
	protected void addIrrationalBeliefs(){
		// Empty beliefs are skipped: with only irrationalBelief1 "A" and rationalBelief1 "B" set,
		// views 1 and 4 show "1) A" and "4) B", and the rest keep their layout visibility.
		setBeliefViews(irrationalBelief1, R.id.txtBelief1, "1) ");
		setBeliefViews(irrationalBelief2, R.id.txtBelief2, "2) ");
		setBeliefViews(irrationalBelief3, R.id.txtBelief3, "3) ");
		setBeliefViews(rationalBelief1, R.id.txtBelief4, "4) ");
		setBeliefViews(rationalBelief2, R.id.txtBelief5, "5) ");
		setBeliefViews(rationalBelief3, R.id.txtBelief6, "6) ");
	}

	/** show the numbered belief in its view when the belief is not empty */
	private void setBeliefViews(String belief, int id, String num){
		if (belief == null || belief.equalsIgnoreCase("")) {return;}
		// The view is not null-checked, so a non-empty belief requires its text view in the
		// layout.
		TextView txtView = getActivity().findViewById(id);
		txtView.setText(num + belief);
		txtView.setVisibility(View.VISIBLE);
	}
	
	@Override
	int dateDisplayID(){
		return R.id.dateDisplay4;
	}

	@Override
	void getPreferences(){
		Activity activity = getActivity();
		// All six beliefs are read regardless of form type.
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
		irrationalBelief1 = Utilities.getPrefs("irrationalBelief1DiaryForm", activity);
		irrationalBelief2 = Utilities.getPrefs("irrationalBelief2DiaryForm", activity);
		irrationalBelief3 = Utilities.getPrefs("irrationalBelief3DiaryForm", activity);
		rationalBelief1 = Utilities.getPrefs("rationalBelief1DiaryForm", activity);
		rationalBelief2 = Utilities.getPrefs("rationalBelief2DiaryForm", activity);
		rationalBelief3 = Utilities.getPrefs("rationalBelief3DiaryForm", activity);
	}

	@Override
	void savePreferences(){ 
        Activity activity = getActivity();
        // Writes the six fields back under the same keys getPreferences reads, without looking at
        // any view.
        Utilities.commitPrefs("irrationalBelief1DiaryForm", irrationalBelief1, activity);
		Utilities.commitPrefs("irrationalBelief2DiaryForm", irrationalBelief2, activity);
		Utilities.commitPrefs("irrationalBelief3DiaryForm", irrationalBelief3, activity);
		Utilities.commitPrefs("rationalBelief1DiaryForm", rationalBelief1, activity);
		Utilities.commitPrefs("rationalBelief2DiaryForm", rationalBelief2, activity);
		Utilities.commitPrefs("rationalBelief3DiaryForm", rationalBelief3, activity);
	}
	
}
