/*
 * Builds a list of challenge statements for the up to six beliefs saved from the diary form, three
 * irrational first and then three rational. getExtras fills the belief fields from preferences and
 * arrayList builds the list from them, so getExtras has to run first for the saved beliefs to be
 * used. Each chosen item is appended to the "statements" preference, and DiarySwipe is given as
 * the class to return to.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

public class ChallengeListView extends BaseListView {
	/**
	 * Belief names as saved in preferences; null or empty means that slot has no belief.
	 */
	private String irrationalBelief1;
	private String irrationalBelief2;
	private String irrationalBelief3;
	private String rationalBelief1;
	private String rationalBelief2;
	private String rationalBelief3;
	
	private ArrayList<String> arrayList;

	//get the beliefId of selectedBelief
	private int getSelectedBeliefId(String selectedBelief){
		// Only ids 0 to 30 are searched. A name not found at those ids yields -1, and that
		// belief is left out of the challenge list.
		for (int i = 0; i < 31; i++) {
			if (selectedBelief.equalsIgnoreCase(getResources().getString(R.string.txtnoneselected))){
				selectedBelief = "Positives";
			}
			if (selectedBelief.equalsIgnoreCase(getBeliefMap().get(i))) {
				return i;
			}
		}       
		return -1;
	}   
	
	/*
	 * Get the challenges for the listview
	 */
	private ArrayList<String> getChallengesForListView() {
		//lets put irrationalBelief1 challenges on top
		ArrayList<String> CHALLENGES = new ArrayList<String>();
		// Only the first irrational slot gets this default, so the list is never empty just
		// because no belief was chosen there.
		if (irrationalBelief1==null || irrationalBelief1.equalsIgnoreCase("")){
			irrationalBelief1 = getResources().getString(R.string.txtnoneselected);
		}
		// The order of these blocks sets the list order. If two slots hold the same belief, its
		// challenges are appended twice.
		if (irrationalBelief1!=null && !irrationalBelief1.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(irrationalBelief1);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}
		if (irrationalBelief2!=null && !irrationalBelief2.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(irrationalBelief2);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}
		if (irrationalBelief3!=null && !irrationalBelief3.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(irrationalBelief3);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}
		if (rationalBelief1!=null && !rationalBelief1.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(rationalBelief1);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}
		if (rationalBelief2!=null && !rationalBelief2.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(rationalBelief2);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}
		if (rationalBelief3!=null && !rationalBelief3.equalsIgnoreCase("")) {
			int belief = getSelectedBeliefId(rationalBelief3);
			if (belief >= 0) CHALLENGES.addAll(addChallengesToList(belief));
		}

		return CHALLENGES;
	}
	

	@SuppressWarnings("unused")
	@Override
	protected boolean pointsListView() {
		return false;
		
	}
	
	@Override
	protected void putExtras(Intent i) {
		
	}

	@Override
	protected boolean saveAndValidate(ListView lv){
		
		return true;
	}

	@Override
	protected void getExtras() {
		irrationalBelief1 = Utilities.getPrefs("irrationalBelief1DiaryForm",this);
		irrationalBelief2 = Utilities.getPrefs("irrationalBelief2DiaryForm",this);
		irrationalBelief3 = Utilities.getPrefs("irrationalBelief3DiaryForm",this);
		rationalBelief1 = Utilities.getPrefs("rationalBelief1DiaryForm",this);
		rationalBelief2 = Utilities.getPrefs("rationalBelief2DiaryForm",this);
		rationalBelief3 = Utilities.getPrefs("rationalBelief3DiaryForm",this);
	}

	@Override
	protected boolean dragListView() {
		return false;
	}

	@Override
	protected ArrayList<String> arrayList() {
		// The list is rebuilt on each call and kept in the field.
		arrayList = getChallengesForListView();
		return arrayList;
	}

	@Override
	protected String text() {
		return getResources().getString(R.string.txtchoosestatementstoadd);
	}
	
	@Override
	protected String button() {
		return getResources().getString(R.string.btnadd);
	}
	@Override
	protected String button2() {
		return getResources().getString(R.string.btnclear);
	}
	
	@Override
	protected String prefFromConstants() {
		return null;
	}
	
	@Override
	protected boolean exampleListView() {
		return false;
	}

	@Override
	protected Class<?> classToReturn() {
		Class<?> mClass = DiarySwipe.class;
		return mClass;
	}

	@Override
	protected String savedItemsConcat(String savedItems, int position) {
		// Example: with saved "A" and the item at the position "B", the result is "A\nB". A null
		// or empty value becomes just "B".
		if (savedItems != null && !savedItems.equalsIgnoreCase("")){
			savedItems += "\n" + lv.getItemAtPosition(position);
		} else {  //if no prior items in list
			savedItems = (String) lv.getItemAtPosition(position);
		}
		// The joined text is committed on every selection, so the preference always holds all
		// items chosen so far.
		Utilities.commitPrefs("statements",savedItems,this);
		return savedItems;
	}
	
}
