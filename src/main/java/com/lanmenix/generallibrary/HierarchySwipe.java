/*
 * Hosts a six-page ViewPager of form fragments with a row of six page buttons, and handles saving,
 * resetting or discarding the diary entry being edited. The current page index is stored under
 * "fragmentposition" so onCreate can reopen it, and each page change restyles the buttons through
 * setFragmentCallButtons. Form state lives in two preference groups: keys ending in DiaryForm, and
 * plain history keys. hasAnythingChanged compares these groups with each other and with the views
 * to decide whether leaving should prompt. The back button, back key and nav drawer either prompt
 * through openSaveDialog or openSaveDialog2, clear both groups, or finish, and stepsToSave writes
 * to the database before clearing.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HierarchySwipe extends BaseActivity {
	static final int GO_AHEAD = 1;
	static final int DONT_GO = 2;
	boolean goAhead = false;
	/**
	 * Holds the list from getFragments; onPageSelected uses its getItemId to rebuild a page's
	 * fragment tag.
	 */
	FragmentPageAdapter pageAdapter;
	ViewPager pager;
	private Button btnFragment1, btnFragment2, btnFragment3, btnFragment4, btnFragment5, btnFragment6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A placeholder fragment goes into content_frame only on a fresh start; after recreation
		// the fragment manager restores the earlier one, so it is left in place.
		if(savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		initAll();

		// The six page buttons are passed to the helper with this activity; onClick below handles
		// their ids by moving the pager.
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6, this, this);

		List<Fragment> fragments =  getFragments();

		/**
		 * Set Fragment Pages
		 */
		pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);

		pager = findViewById(R.id.viewpager);
		pager.setAdapter(pageAdapter);

		// A limit of 6 keeps all six pages alive at once, so text typed on a page outside the
		// current one stays in its views, and findViewById in saveAndValidate and
		// hasAnythingChanged can reach fields on every page.
		pager.setOffscreenPageLimit(6);

		btnFragment1 = findViewById(R.id.btnFragment1);
		// Page 0 is where the pager starts, so its button gets the current-page style before any
		// page change has fired.
		btnFragment1.setBackgroundResource(R.drawable.abtncircle);
		btnFragment2 = findViewById(R.id.btnFragment2);
		btnFragment3 = findViewById(R.id.btnFragment3);
		btnFragment4 = findViewById(R.id.btnFragment4);
		btnFragment5 = findViewById(R.id.btnFragment5);
		btnFragment6 = findViewById(R.id.btnFragment6);

		// A nonzero stored index reopens the last page seen, and 0 is written back so the next
		// fresh open starts at page 0. The listener is attached only further down, so this
		// setCurrentItem fires no callback and the buttons are styled by hand. E.g. a stored 3
		// selects page 3, marks btnFragment4 and stores 0.
		int position = Utilities.getIntPrefs("fragmentposition", this);
		if (position != 0){
			pager.setCurrentItem(position);
			setFragmentCallButtons(position);
			Utilities.commitPrefs("fragmentposition",0,this);
		}

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setFragmentCallButtons(position);
				// Each selection is stored, so a later onCreate reopens this page.
				Utilities.commitPrefs("fragmentposition",position,HierarchySwipe.this);
				// For one specific package only, page 2 finds its fragment by the tag format
				// FragmentPagerAdapter uses ("android:switcher:" + pager id + ":" + item id),
				// casts it to DiaryFragment3 and calls setScreen.
				if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
					if (position == 2) {
						DiaryFragment3 obj;
						Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
								pager.getId() + ":"+ pageAdapter.getItemId(position));
						obj = ((DiaryFragment3) fragment);
						obj.setScreen();
					}
				}
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
		});
	}

	/**
	 * The order of this list fixes page indices 0 to 5, which setFragmentCallButtons, the button
	 * cases in onClick and the stored fragmentposition all rely on; each page gets its own layout
	 * id.
	 */
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<Fragment>();

		fList.add(HierarchyFragment1.newInstance(R.layout.hierarchyfragment1));
		fList.add(HierarchyFragment2.newInstance(R.layout.hierarchyfragment2));
		fList.add(HierarchyFragment3.newInstance(R.layout.hierarchyfragment3));
		fList.add(HierarchyFragment4.newInstance(R.layout.hierarchyfragment4));
		fList.add(HierarchyFragment5.newInstance(R.layout.hierarchyfragment5));
		fList.add(HierarchyFragment6.newInstance(R.layout.hierarchyfragment6));

		return fList;

	}

	/**
	 * Gives the current page's button the abtncircle background and the other five
	 * abtncirclepress; e.g. position 2 marks btnFragment3. A position outside 0 to 5 matches no
	 * case and leaves every button as it was.
	 */
	private void setFragmentCallButtons(int position){
		switch (position){
			case 0:
				btnFragment1.setBackgroundResource(R.drawable.abtncircle);
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
				break;
			case 1:
				btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment2.setBackgroundResource(R.drawable.abtncircle);
				btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
				break;
			case 2:
				btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment3.setBackgroundResource(R.drawable.abtncircle);
				btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
				break;
			case 3:
				btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment4.setBackgroundResource(R.drawable.abtncircle);
				btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
				break;
			case 4:
				btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment5.setBackgroundResource(R.drawable.abtncircle);
				btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
				break;
			case 5:
				btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				btnFragment6.setBackgroundResource(R.drawable.abtncircle);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view id: save, reset, open a web page, go back, open the
		// drawer, or move the pager to a page.
		if (v.getId()==R.id.btnSaveBar) {
			saveAndValidate();
		}
		else if (v.getId()==R.id.btnDelete) {
			openDeleteDialog();
		}
		else if (v.getId()==R.id.btnDeleteBar) {
			openDeleteDialog();
		}
		else if (v.getId()==R.id.btnWeb) {
			// Opens the fixed articles address in whatever app handles ACTION_VIEW for it.
			Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lanmenix.com/articles_all.htm"));
			startActivity(intentWebLaunch);
		}

		else if (v.getId()==R.id.btnBack) {
			// Prompts only when the form differs from stored values, and the prompt leads to
			// HistoryList; otherwise the activity finishes with no preferences changed.
			if(hasAnythingChanged()) {
				openSaveDialog(HistoryList.class);
			}
			else {
				finish();
			}
		}

		else if (v.getId()==R.id.btnHomeBar) {
			mDrawerLayout.openDrawer(mDrawerList);
		}

		else if (v.getId()==R.id.btnFragment1) {
			pager.setCurrentItem(0, true); // Go to first page
		}
		else if ((v.getId()==R.id.btnFragment2) ) {
			pager.setCurrentItem(1, true); // Go to second page
		}
		else if (v.getId()==R.id.btnFragment3) {
			pager.setCurrentItem(2, true); // Go to third page
		}
		else if ((v.getId()==R.id.btnFragment4) ) {
			pager.setCurrentItem(3, true); // Go to fourth page
		}else if (v.getId()==R.id.btnFragment5) {
			pager.setCurrentItem(4, true); // Go to fifth page
		}
		else if (v.getId()==R.id.btnFragment6) {
			pager.setCurrentItem(5, true);
		}
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		pager.setCurrentItem(item, smoothScroll);
	}

	/**
	 * Reads the four required fields. A field counts as missing when its view is not found, and
	 * thoughts and challenge also count as missing when hasFocusable() is false, that is when the
	 * view is not visible or not focusable. Always returns true.
	 */
	private boolean saveAndValidate(){
		EditText titleET = findViewById(R.id.title);
		String title = null;
		if (titleET !=null) {
			title = titleET.getText().toString();
		}
		EditText situationET = findViewById(R.id.event);
		String situation = null;
		if (situationET !=null){
			situation = situationET.getText().toString();
		}
		EditText thoughtsET = findViewById(R.id.thoughts);
		String thoughts = null;
		if (thoughtsET != null && thoughtsET.hasFocusable()) {
			thoughts = thoughtsET.getText().toString();
		}
		EditText challengesET = findViewById(R.id.challenge);
		String challenges = null;
		if (challengesET != null && challengesET.hasFocusable()) {
			challenges =  challengesET.getText().toString();
		}

		// Only the exact empty string counts as blank, so " " passes. E.g. title "A", situation
		// "B", thoughts "" and challenge "C" fails on thoughts and opens the partial-save prompt;
		// only when all four have text is the entry saved and HistoryList opened.
		if (title==null || title.equalsIgnoreCase("") ||
				situation==null || situation.equalsIgnoreCase("") ||
				thoughts==null || thoughts.equalsIgnoreCase("") ||
				challenges==null || challenges.equalsIgnoreCase("")) {
			savePartial();

		}
		else {
			stepsToSave();
			Intent intent = new Intent(HierarchySwipe.this, HistoryList.class);
			startActivity(intent);
		}

		return true;
	}

	/**
	 * Three-way prompt before leaving for classToGoTo. Yes runs stepsToSave and then starts
	 * classToGoTo whether or not the insert succeeded. No clears both preference groups and
	 * navigates. Return to Entry just closes the dialog.
	 */
	private void openSaveDialog(final Class classToGoTo) {
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout1= inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout1.findViewById(R.id.terms);
		text.setText(getString(R.string.savehistory));

		AlertDialog.Builder builder = new AlertDialog.Builder(HierarchySwipe.this);
		builder.setView(layout1);
		builder.setTitle("SAVE CHANGES?");

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						Intent intent3 = new Intent(HierarchySwipe.this, classToGoTo);
						stepsToSave();
						startActivity(intent3);
					}
				}
				).setNeutralButton("No",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						resetDiaryFormPrefs();
						resetHistoryPrefs();

						// This No path sets the key "DoNotSaveInstance Coping Frag", not the
						// "donotsaveinstance" key that stepsToSave, openDeleteDialog,
						// onNavItemSelected and openSaveDialog2 set.
						Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true,
								HierarchySwipe.this);
						Intent intent = new Intent(HierarchySwipe.this, classToGoTo);
						startActivity(intent);
					}
				}
		).setNegativeButton("Return to Entry",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				}).show();

	}

	/**
	 * Acts only on the first back press, not on auto-repeats. An entryIdDiaryForm of 0 means no
	 * entry is loaded, so the activity finishes. A loaded entry with changes opens the prompt and
	 * consumes the key. A loaded, unchanged entry is cleared and HistoryList is started.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ( (keyCode == KeyEvent.KEYCODE_BACK) &&
				(event.getRepeatCount() == 0) ) {
			long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
			if(entryId!=0L && hasAnythingChanged()) {
				openSaveDialog(HistoryList.class);
				return true;
			}
			else {
				if(entryId!=0L) {
					resetDiaryFormPrefs();
					resetHistoryPrefs();
					Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true,
							HierarchySwipe.this);
					Intent intent = new Intent(this, HistoryList.class);
					startActivity(intent);
				}
				else {
					finish();
				}
			}
		}

		// Except while the save dialog shows, the key is still passed to super after the branches
		// above, so default back handling also runs.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// Keeps the base drawer setup but sets fragment_viewer as the main layout.
		NavDrawerActivityConfiguration navDrawerActivityConfiguration =  super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);;
		return navDrawerActivityConfiguration;
	}

	/**
	 * Returns true at the first difference found. Typed text for title, situation, thoughts,
	 * challenge and positives is compared with the plain history keys. Date, emotions, SUDS and
	 * belief values are compared between the plain keys and their DiaryForm counterparts. The five
	 * fields are read without null checks, so their views must be present.
	 */
	protected boolean hasAnythingChanged() {
		long dateInMillisPrefs = Utilities.getLongPrefs("dateInMillis",this);
		long dateInMillisDiaryPrefs = Utilities.getLongPrefs("dateInMillisDiaryForm",this);

		EditText title = findViewById(R.id.title);
		// Uppercasing has no effect on the result, since every comparison below ignores case;
		// typed "walk" matches a stored "Walk".
		String titleExtra=title.getText().toString().toUpperCase();
		EditText situation = findViewById(R.id.event);
		String situationExtra=situation.getText().toString();
		EditText thoughts = findViewById(R.id.thoughts);
		String thoughtsExtra=thoughts.getText().toString();
		EditText challenge = findViewById(R.id.challenge);
		String challengeExtra=challenge.getText().toString();
		EditText positives = findViewById(R.id.positives);
		String positivesExtra=positives.getText().toString();

		String titlePref = Utilities.getPrefs("title",this);
		String thoughtsPref = Utilities.getPrefs("thoughts",this);
		String challengePref = Utilities.getPrefs("challenge",this);
		String positivesPref = Utilities.getPrefs("positives",this);
		String situationPref = Utilities.getPrefs("situation",this);
		String emotionListPrefs = Utilities.getPrefs("emotionList",this);
		String emotionListDiaryPrefs = Utilities.getPrefs("emotionListDiaryForm",this);
		int SUDSPrefs = Utilities.getIntPrefs("suds",this);
		int SUDSDiaryPrefs = Utilities.getIntPrefs("sudsDiaryForm",this);
		String SUDS2Prefs = Utilities.getPrefs("suds2Str",this);
		String SUDS2DiaryPrefs = Utilities.getPrefs("suds2StrDiaryForm",this);
		String believePrefs = Utilities.getPrefs("beliefIntensity",this);
		String believeDiaryPrefs = Utilities.getPrefs("beliefIntensityDiaryForm",this);
		String rationalBelievePrefs = Utilities.getPrefs("rationalBeliefIntensity",this);
		String rationalBelieveDiaryPrefs = Utilities.getPrefs("rationalBeliefIntensityDiaryForm",this);
		String irrationalBelief1Prefs = Utilities.getPrefs("irrationalBelief1",this);
		String irrationalBelief1DiaryPrefs = Utilities.getPrefs("irrationalBelief1DiaryForm",this);
		String irrationalBelief2Prefs = Utilities.getPrefs("irrationalBelief2",this);
		String irrationalBelief2DiaryPrefs = Utilities.getPrefs("irrationalBelief2DiaryForm",this);
		String irrationalBelief3Prefs = Utilities.getPrefs("irrationalBelief3",this);
		String irrationalBelief3DiaryPrefs = Utilities.getPrefs("irrationalBelief3DiaryForm",this);
		String rationalBelief1Prefs = Utilities.getPrefs("rationalBelief1",this);
		String rationalBelief1DiaryPrefs = Utilities.getPrefs("rationalBelief1DiaryForm",this);
		String rationalBelief2Prefs = Utilities.getPrefs("rationalBelief2",this);
		String rationalBelief2DiaryPrefs = Utilities.getPrefs("rationalBelief2DiaryForm",this);
		String rationalBelief3Prefs = Utilities.getPrefs("rationalBelief3",this);
		String rationalBelief3DiaryPrefs = Utilities.getPrefs("rationalBelief3DiaryForm",this);

		// Every string check is skipped when either side is null, so a key cleared to null never
		// counts as a change.
		if(titlePref!=null && titleExtra!=null) {
			if(!titlePref.equalsIgnoreCase(titleExtra)) {
				return true;
			}
		}
		if(situationPref!=null && situationExtra!=null) {
			if(!situationPref.equalsIgnoreCase(situationExtra)) {
				return true;
			}
		}
		if(thoughtsPref!=null && thoughtsExtra!=null) {
			if(!thoughtsPref.equalsIgnoreCase(thoughtsExtra)) {
				return true;
			}
		}
		if(challengePref!=null && challengeExtra!=null) {
			if(!challengePref.equalsIgnoreCase(challengeExtra)) {
				return true;
			}
		}
		if(positivesPref!=null && positivesExtra!=null) {
			if(!positivesPref.equalsIgnoreCase(positivesExtra)) {
				return true;
			}
		}

		// Dates and SUDS compare as plain numbers with no null skip; e.g. dateInMillis 1000
		// against dateInMillisDiaryForm 0 counts as a change.
		if (!(dateInMillisPrefs==(dateInMillisDiaryPrefs))) {
			return true;
		}
		if(emotionListPrefs!=null && emotionListDiaryPrefs!=null) {
			if(!emotionListPrefs.equalsIgnoreCase(emotionListDiaryPrefs)) {
				return true;
			}
		}
		if (!(SUDSPrefs==(SUDSDiaryPrefs))) {
			return true;
		}
		if(SUDS2Prefs!=null && SUDS2DiaryPrefs!=null) {
			if(!SUDS2Prefs.equalsIgnoreCase(SUDS2DiaryPrefs)) {
				return true;
			}
		}
		if(believePrefs!=null && believeDiaryPrefs!=null) {
			if(!believePrefs.equalsIgnoreCase(believeDiaryPrefs)) {
				return true;
			}
		}
		if(rationalBelievePrefs!=null && rationalBelieveDiaryPrefs!=null) {
			if(!rationalBelievePrefs.equalsIgnoreCase(rationalBelieveDiaryPrefs)) {
				return true;
			}
		}
		if(irrationalBelief1Prefs!=null && irrationalBelief1DiaryPrefs!=null) {
			if(!irrationalBelief1Prefs.equalsIgnoreCase(irrationalBelief1DiaryPrefs)) {
				return true;
			}
		}

		if(irrationalBelief2Prefs!=null && irrationalBelief2DiaryPrefs!=null) {
			if(!irrationalBelief2Prefs.equalsIgnoreCase(irrationalBelief2DiaryPrefs)) {
				return true;
			}
		}
		if(irrationalBelief3Prefs!=null && irrationalBelief3DiaryPrefs!=null) {
			if(!irrationalBelief3Prefs.equalsIgnoreCase(irrationalBelief3DiaryPrefs)) {
				return true;
			}
		}
		if(rationalBelief1Prefs!=null && rationalBelief1DiaryPrefs!=null) {
			if(!rationalBelief1Prefs.equalsIgnoreCase(rationalBelief1DiaryPrefs)) {
				return true;
			}
		}
		if(rationalBelief2Prefs!=null && rationalBelief2DiaryPrefs!=null) {
			if(!rationalBelief2Prefs.equalsIgnoreCase(rationalBelief2DiaryPrefs)) {
				return true;
			}
		}
		if(rationalBelief3Prefs!=null && rationalBelief3DiaryPrefs!=null) {
			if(!rationalBelief3Prefs.equalsIgnoreCase(rationalBelief3DiaryPrefs)) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Builds a DiaryEntry from the on-screen views plus the entry id and date held in the
	 * DiaryForm preferences, then stores it with createEntry. Some fields go to differently named
	 * columns: the uppercased title to notes, SUDS to otherInt, positives to otherString and the
	 * SUDS2 text to intensity.
	 */
	protected boolean saveToDatabase(){

		DiaryEntry entry = new DiaryEntry();
		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
		long dateInMillis = Utilities.getLongPrefs(
				"dateInMillisDiaryForm", this);

		String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, this).toUpperCase();
		String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
		String thoughtsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, this);
		String challengeExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, this);
		String positivesExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, this);
		String beliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity, this);
		String rationalBeliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, this);
		int suds = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, this);
		String suds2Str = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2, this);
		String emotionList = UtilitiesSetGet.nullCheckGetText(R.id.emotionList, this);

		/**
		 * Create entry in DB
		 */

		entry.id = entryId;
		entry.date = dateInMillis;
		entry.event = situationExtra;
		entry.emotions = emotionList;
		entry.thoughts = thoughtsExtra;
		entry.challenge = challengeExtra;
		entry.beliefintensity = beliefIntensity;
		entry.rationalbeliefintensity = rationalBeliefIntensity;
		entry.notes = titleExtra;
		entry.otherInt = suds;
		entry.otherString = positivesExtra;
		entry.intensity = suds2Str;

		DataInterface dataBase = DataBase.getDataBase();
		// A result of -1 shows the failure toast and returns false with every preference
		// untouched. On success the saved page goes back to 0, the rewards key is set, the
		// database is closed and a backup is written.
		if (dataBase.createEntry(entry) == -1) {
			Utilities.showToastText(this,
					getResources().getString(R.string.txtfailedtosave));
			return false;
		} else {
			Utilities.commitPrefs("fragmentposition", 0, this);
			Utilities.commitPrefs("rewards", "health_write",
					this);
			Utilities.showToastText(this,
					getResources().getString(R.string.txtsaved).toUpperCase());
			dataBase.close();
			saveToBackup(this);
			return true;
		}

	}

	/**
	 * Clears the DiaryForm keys listed here plus statements and history, setting strings to null
	 * and numbers to 0. Zeroing entryIdDiaryForm is what makes onKeyDown and onNavItemSelected
	 * later treat the form as having no loaded entry.
	 */
	protected  void resetDiaryFormPrefs(){
		Utilities.commitPrefs("beliefIntensityDiaryForm",null,this);
		Utilities.commitPrefs("thoughtsDiaryForm",null,this);
		Utilities.commitPrefs("titleDiaryForm",null,this);
		Utilities.commitPrefs("situationDiaryForm",null,this);
		Utilities.commitPrefs("emotionListDiaryForm",null,this);
		Utilities.commitPrefs("dateInMillisDiaryForm",0L,this);
		Utilities.commitPrefs("challengeDiaryForm",null,this);
		Utilities.commitPrefs("rationalBeliefIntensityDiaryForm",null,this);
		Utilities.commitPrefs("beliefIntensityDiaryForm",null,this);
		Utilities.commitPrefs("positivesDiaryForm",null,this);
		Utilities.commitPrefs("sudsDiaryForm",0,this);
		Utilities.commitPrefs("suds2DiaryForm",0,this);
		Utilities.commitPrefs("suds2StrDiaryForm",null,this);
		Utilities.commitPrefs("entryIdDiaryForm",0L,this);
		Utilities.commitPrefs("statements",null,this);
		Utilities.commitPrefs("history",false,this);
		Utilities.commitPrefs("listStepsDiaryForm",null,this);
		Utilities.commitPrefs("worryCopingDiaryForm",null,this);
		Utilities.commitPrefs("worryDiaryForm",null,this);
		Utilities.commitPrefs("imporrtantDiaryForm",null,this);
		Utilities.commitPrefs("controllableDiaryForm",null,this);
		Utilities.commitPrefs("affirmationDiaryForm",null,this);
		Utilities.commitPrefs("todoListDiaryForm",null,this);
		Utilities.commitPrefs("doneListDiaryForm",null,this);
		Utilities.commitPrefs("eventDiaryForm",null,this);
	}

	/**
	 * Clears the plain history keys. Nulled strings make hasAnythingChanged skip those fields,
	 * while suds becomes 0 and is still compared as a number.
	 */
	protected  void resetHistoryPrefs(){
		Utilities.commitPrefs("beliefIntensity",null,this);
		Utilities.commitPrefs("thoughts",null,this);
		Utilities.commitPrefs("title",null,this);
		Utilities.commitPrefs("situation",null,this);
		Utilities.commitPrefs("emotionList",null,this);
		Utilities.commitPrefs("challenge",null,this);
		Utilities.commitPrefs("rationalBeliefIntensity",null,this);
		Utilities.commitPrefs("beliefIntensity",null,this);
		Utilities.commitPrefs("positives",null,this);
		Utilities.commitPrefs("suds",0,this);
		Utilities.commitPrefs("suds2",0,this);
		Utilities.commitPrefs("suds2Str",null,this);
		Utilities.commitPrefs("entryId",0L,this);
		Utilities.commitPrefs("liststeps",null,this);
		Utilities.commitPrefs("worrycoping",null,this);
		Utilities.commitPrefs("worry",null,this);
		Utilities.commitPrefs("showworry",false,this);
		Utilities.commitPrefs("important",null,this);
		Utilities.commitPrefs("controllable",null,this);
		Utilities.commitPrefs("affirmation",null,this);
		Utilities.commitPrefs("todoList",null,this);
		Utilities.commitPrefs("doneList",null,this);
		Utilities.commitPrefs("event", null, this);
	}

	protected void openDeleteDialog () {
		// Shows the choices from R.array.delete. Index 0 does nothing. Index 1 clears both
		// preference groups, sets donotsaveinstance and starts a new HierarchySwipe, so only the
		// preferences are reset and no database row is touched.
		new AlertDialog.Builder(this)
				.setTitle("RESET ENTRY?\n(Will NOT delete saved entry)")
				.setItems(R.array.delete,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface, int i) {
								switch (i) {
									case 0:
										//no reset, do nothing
										break;
									case 1:
										//reset entry
										resetDiaryFormPrefs();
										resetHistoryPrefs();

										Utilities.commitPrefs("donotsaveinstance", true,
												HierarchySwipe.this);
										Intent intent = new Intent(HierarchySwipe.this, HierarchySwipe.class);
										startActivity(intent);
										// Moves this instance's pager to page 0; the activity
										// started just above has its own pager.
										pager.setCurrentItem(0, true);
										break;
								}
							}
						})
				.show();
	}

	/**
	 * Shown when a required field is empty. Yes runs stepsToSave, then starts a fresh
	 * HierarchySwipe and after it HistoryList, so HistoryList is the one left on top. Not now has
	 * an empty handler, so the dialog just closes.
	 */
	protected void savePartial() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout1= inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout1.findViewById(R.id.terms);
		text.setText(getString(R.string.savepartial));
		AlertDialog.Builder builder = new AlertDialog.Builder(HierarchySwipe.this);
		builder.setView(layout1);
		builder.setTitle("SAVE PARTIAL ENTRY?");

		builder.setPositiveButton("Yes,\nsave to History.",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						Intent intent3 = new Intent(HierarchySwipe.this, HierarchySwipe.class);
						stepsToSave();
						startActivity(intent3);
						Intent intent = new Intent(HierarchySwipe.this, HistoryList.class);
						startActivity(intent);

					}
				}
		).setNegativeButton("Not now,\nreturn to entry.",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

					}
				}).show();

	}

	@Override
	String getWebAddress() {
		return "http://www.lanmenix.com/articles/cognitive_diary.htm";
	}

	/**
	 * saveToDatabase reads the views, entryIdDiaryForm and dateInMillisDiaryForm, so it must run
	 * before the resets, which zero those keys. When the insert returns -1 the prefs are kept, so
	 * the entry is not lost.
	 */
	private void stepsToSave () {
		if (!saveToDatabase())
			return;
		resetDiaryFormPrefs();

		resetHistoryPrefs();
		Utilities.commitPrefs("donotsaveinstance", true, this);
		Utilities.commitPrefs("dateChoice", 3, this);

	}

	@Override
	protected void onNavItemSelected(final long id, final int group, final int child) {
		// Before a drawer choice is followed, a loaded and changed entry either gets the prompt
		// or, when Settings.nosavedialog is true, is saved without one. A loaded, unchanged entry
		// is cleared and the pager returns to page 0. With no loaded entry (id 0), navigation goes
		// ahead at once.
		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);

		if (entryId != 0L && hasAnythingChanged()) {
			if(!Settings.nosavedialog(getBaseContext())) {
				openSaveDialog2(id, group, child);
			}
			else {
				stepsToSave();
				super.onNavItemSelected(id, group, child);
			}
		} else {
			if(entryId!=0L) {
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, this);
				pager.setCurrentItem(0, true);
			}
			super.onNavItemSelected(id, group, child);
		}

	}

	/**
	 * Same prompt as openSaveDialog, but each answer that leaves ends by passing the stored drawer
	 * choice to the base onNavItemSelected instead of starting an activity. Don't Remind saves and
	 * sets the nosavedialog preference before it navigates.
	 */
	private void openSaveDialog2(final long navId, final int group, final int child) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout1 = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout1.findViewById(R.id.terms);
		text.setText(getString(R.string.savehistory));

		AlertDialog.Builder builder = new AlertDialog.Builder(HierarchySwipe.this);
		builder.setView(layout1);
		builder.setTitle("SAVE CHANGES?");

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						stepsToSave();
						// HierarchySwipe.super reaches the base navigation directly, skipping the
						// override above so the change check and prompt do not run a second time.
						HierarchySwipe.super.onNavItemSelected(navId, group, child);
					}
				}
		).setNeutralButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						resetDiaryFormPrefs();
						resetHistoryPrefs();

						Utilities.commitPrefs("donotsaveinstance", true,
								HierarchySwipe.this);
						pager.setCurrentItem(0, true);
						HierarchySwipe.super.onNavItemSelected(navId, group, child);
					}
				}
		).setNegativeButton("Don't Remind",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						stepsToSave();
						Utilities.commitPrefs("nosavedialog", true, HierarchySwipe.this);
						HierarchySwipe.super.onNavItemSelected(navId, group, child);
					}
				}).show();

	}
}
