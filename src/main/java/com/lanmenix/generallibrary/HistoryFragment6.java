/*
 * Fragment that shows one fixed sample history entry. newInstance stores a layout resource id in
 * the arguments, and onCreateView inflates that layout. When init is called, setScreen fills the
 * upper-cased section headings and then copies element 5 of each history string array into the
 * matching TextViews. Views are looked up through the hosting activity rather than the fragment's
 * own view, so the inflated layout must already be part of the activity's hierarchy when init
 * runs.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment6 extends BaseFragment
		implements View.OnClickListener {

	public static final String LAYOUT = "LAYOUT";

	/**
	 * Puts the layout id under LAYOUT in a Bundle sized for its single entry; onCreateView reads
	 * the same key back.
	 */
	public final static HistoryFragment6 newInstance(int layout) {
		HistoryFragment6 f = new HistoryFragment6();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, layout);
		f.setArguments(bdl);
		return f;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The argument is used directly as a layout resource id. attachToRoot is false because the
		// fragment system adds the returned view to the container itself.
		final int mNum = getArguments().getInt(LAYOUT);
		final View v = inflater.inflate(mNum, container, false);
		return v;
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		
	}

	@Override
	protected void init() {
		setScreen();
	}

	@Override
	protected void setScreen(){

		// Index shared by every history array: 5 selects the sixth element, matching the 6 suffix
		// on this fragment's view ids.
		int exampleNum = 5; //history example 6

		Resources res = this.getActivity().getResources();

		// Headings come from plain string resources and are upper-cased in code with the default
		// locale's rules before being set.
		nullCheckAndSetText(R.id.yourEvent6, res.getString(R.string.txtyourevent).toUpperCase());

		nullCheckAndSetText(R.id.youremotion6, res.getString(R.string.txtyouremotions).toUpperCase());
		nullCheckAndSetText(R.id.yourThoughts6, res.getString(R.string.txtyourthoughts).toUpperCase());
		nullCheckAndSetText(R.id.beliefsSelectedTitle6, res.getString(R.string.txtirrationalbeliefsselected).toUpperCase());
		nullCheckAndSetText(R.id.yourChallenge6, res.getString(R.string.txtyourchallenge).toUpperCase());
		nullCheckAndSetText(R.id.yourPositives6, res.getString(R.string.txtyourcomments).toUpperCase());

		setHistoryVariables(exampleNum);

	}

	/**
	 * Each TextView gets the element at exampleNum of its own string array, so every array used
	 * here needs at least exampleNum + 1 entries (six for index 5). Each view is found through
	 * getActivity(), so it must exist in the activity's current layout.
	 */
	protected void setHistoryVariables(int exampleNum) {

		//no edit text below
		Resources res = this.getActivity().getResources();

		final TextView title = getActivity().findViewById(R.id.eventTitle6);
		title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);

		final TextView txtEvent = getActivity().findViewById(R.id.txtEvent6);
		txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);

		final TextView txtThoughts = getActivity().findViewById(R.id.txtThoughts6);
		txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);

		final TextView txtEmotions = getActivity().findViewById(R.id.txtEmotions6);
		txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);

		final TextView yourIntensity = getActivity().findViewById(R.id.yourintensity6);
		yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);

		final TextView yourChallengeIntensity = getActivity().findViewById(R.id.yourchallengeintensity6);
		yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);

		final TextView yourEmotionIntensity = getActivity().findViewById(R.id.youremotionintensity6);
		yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);

		final TextView yourPositivesIntensity = getActivity().findViewById(R.id.yourpositivesintensity6);
		yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);

		final TextView txtChallenge = getActivity().findViewById(R.id.txtChallenge6);
		txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);

		final TextView txtPositives = getActivity().findViewById(R.id.txtPositives6);
		txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);

		final TextView txtBeliefs1 = getActivity().findViewById(R.id.txtBelief16);
		txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);

		final TextView txtBeliefs2 = getActivity().findViewById(R.id.txtBelief26);
		txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);

		final TextView txtBeliefs3 = getActivity().findViewById(R.id.txtBelief36);
		txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);

		final TextView txtDate = getActivity().findViewById(R.id.txtDate6);
		txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);

		final TextView explanation = getActivity().findViewById(R.id.explanation6);
		explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);

	}

	@Override
	void setOnClickListeners() {

	}




	
}
