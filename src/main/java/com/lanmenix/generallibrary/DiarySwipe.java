/*
 * Hosts a diary entry form split across swipeable pages and handles saving it, leaving it, or
 * clearing it. onCreate builds three or six page fragments depending on the package name, wires
 * numbered page buttons to a ViewPager, and keeps each button's background in step with the
 * selected page. Draft values live in shared preferences in two sets: keys ending in DiaryForm and
 * plain keys. hasAnythingChanged compares the on-screen fields and these keys to decide whether
 * leaving needs a save prompt. saveToDatabase writes a DiaryEntry from the page views, and
 * stepsToSave clears both key sets only after a successful write.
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
import java.util.Collections;
import java.util.List;

/*
 * Diary Swipe DiaryFragment Activity
*/

public class DiarySwipe extends BaseActivity {
	
	/**
	 * Built in onCreate from the list returned by getFragments; its item ids are also used to
	 * rebuild a page fragment's tag in onPageSelected.
	 */
	FragmentPageAdapter pageAdapter;
	ViewPager pager;	
	boolean goAhead=false;
    static final int GO_AHEAD = 1;
    static final int DONT_GO = 2;
	private Button btnFragment1, btnFragment2, btnFragment3, btnFragment4, btnFragment5, btnFragment6;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // The empty placeholder goes into content_frame only on a first launch; on recreation the
        // fragment manager restores its own fragments, and replacing again would discard them.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        initAll();
        
       	//Set up the navigation buttons
    	btnFragment1 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1, this, this);
    	// Page 0 starts with the abtncircle background, which setFragmentCallButtons uses to mark
    	// the current page. Buttons 2–6 are only made visible here and keep whatever background
    	// the layout gives them until a page is selected.
    	btnFragment1.setBackgroundResource(R.drawable.abtncircle);
    	btnFragment2 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2, this, this);
    	btnFragment2.setVisibility(View.VISIBLE);
    	btnFragment3 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3, this, this);
    	btnFragment3.setVisibility(View.VISIBLE);
    	btnFragment4 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4, this, this);
    	btnFragment4.setVisibility(View.VISIBLE);
    	btnFragment5 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5, this, this);
    	btnFragment5.setVisibility(View.VISIBLE);
    	btnFragment6 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6, this, this);
    	btnFragment6.setVisibility(View.VISIBLE);

		List<Fragment> fragments = getFragments();

		// The list order fixes the page index, and that index matches the button numbering used in
		// onClick and setFragmentCallButtons, so page i is reached by button i+1.
		pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);

		pager = findViewById(R.id.viewpager);
		pager.setAdapter(pageAdapter);
		// The limit equals the page count in both cases: 3 for the three-page packages and 6 for
		// the others. This keeps every page's views attached, so the activity-level findViewById
		// lookups in saveAndValidate, hasAnythingChanged and saveToDatabase can reach fields on
		// pages that are not on screen.
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.happiness")
				|| packageName.equalsIgnoreCase("com.lanmenix.stress"))
			pager.setOffscreenPageLimit(3);
		else
			pager.setOffscreenPageLimit(6);
		
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.happiness")
				|| packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			// These three packages get only three fragments from getFragments, so buttons 4–6
			// would point at pages that do not exist; they are hidden instead.
			btnFragment4.setVisibility(View.GONE);
			btnFragment5.setVisibility(View.GONE);
			btnFragment6.setVisibility(View.GONE);
		}
		
		// A saved non-zero page index is restored before the page-change listener is attached, so
		// this jump does not commit the position again. The stored value is then reset to 0, so
		// the next launch starts on page 0 unless a page is selected again. A stored 0 needs no
		// jump because the pager already starts there.
		int position = Utilities.getIntPrefs("fragmentposition", this);
		if (position != 0) {
			pager.setCurrentItem(position);
			setFragmentCallButtons (position);
			Utilities.commitPrefs("fragmentposition", 0, this);

		}

		// Watch for page changes.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

        public void onPageScrolled(int position, float positionOffset,
               int positionOffsetPixels)
        {
        }
        public void onPageScrollStateChanged(int arg0)
        {
        }
        // Each selection updates the button backgrounds and stores the index under
        // fragmentposition, which onCreate reads back on the next creation.
        public void onPageSelected(int position)
          {
    		  setFragmentCallButtons (position);
         	  Utilities.commitPrefs("fragmentposition", position, DiarySwipe.this);
         	  if (packageName.equalsIgnoreCase("com.lanmenix.worrybox") && (position == 2)) {
         		 // Builds the tag in the format the support library's FragmentPagerAdapter gives
         		 // to page fragments. This fetches the instance the fragment manager actually
         		 // holds rather than the one created in getFragments.
         		 String tag = "android:switcher:" + pager.getId() + ":" + pageAdapter.getItemId(position);

         		 DiaryFragment3 diaryFragment3 = (DiaryFragment3) getSupportFragmentManager().findFragmentByTag(tag);
          		 // In the package that reads listSteps and worryCopingEditBox, page 2 refreshes
          		 // its screen each time it is selected.
          		 diaryFragment3.setScreen();
         	  }

          }
        });
	}
	
	/**
	 * Always returns the first three pages, and returns six for any package other than the three
	 * named ones. Example: a package outside that group yields pages 0–5, each built from its
	 * matching diaryfragment layout.
	 */
	private List<Fragment> getFragments(){
	    List<Fragment> fList = new ArrayList<Fragment>();
	    fList.add(DiaryFragment1.newInstance(R.layout.diaryfragment1));
	    fList.add(DiaryFragment2.newInstance(R.layout.diaryfragment2));
	    fList.add(DiaryFragment3.newInstance(R.layout.diaryfragment3));
		if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && !packageName.equalsIgnoreCase("com.lanmenix.happiness")
				&& !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			fList.add(DiaryFragment4.newInstance(R.layout.diaryfragment4));
			fList.add(DiaryFragment5.newInstance(R.layout.diaryfragment5));
			fList.add(DiaryFragment6.newInstance(R.layout.diaryfragment6));
		}
	    return fList;
	}

	/**
	 * Gives the selected page's button abtncircle and every other visible button abtncirclepress.
	 * Example: position 3 turns button 4 to abtncircle and buttons 1–3, 5 and 6 to
	 * abtncirclepress. Buttons 4–6 are left alone in the three-page packages because they are
	 * hidden there. Any position outside 0–5 leaves all backgrounds unchanged.
	 */
	private void setFragmentCallButtons (int position) {
		switch (position) {
		 case 0:
			 btnFragment1.setBackgroundResource(R.drawable.abtncircle);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
			 btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
			 }
			 break;
		 case 1:
			 btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncircle);
			 btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
			 }
		 	 break;
		 case 2:
			 btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
			 btnFragment3.setBackgroundResource(R.drawable.abtncircle);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
			 }
		 	 break;
		 case 3:
			 btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
			 btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncircle);
				 btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
			 }
			 break;
		 case 4:
			 btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
			 btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment5.setBackgroundResource(R.drawable.abtncircle);
				 btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
			 }
		 	 break;
		 case 5:
			 btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);	 
			 btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
			 btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
			 if (!packageName.equalsIgnoreCase("com.lanmenix.worrybox") && ! packageName.equalsIgnoreCase("com.lanmenix.happiness")
					 && !packageName.equalsIgnoreCase("com.lanmenix.stress")) {
				 btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
				 btnFragment6.setBackgroundResource(R.drawable.abtncircle);
			 }
		 	 break;
		 default:
		 	break;
		 }
	}

	/**
	 * The first if/else chain handles the action buttons. The separate ifs below handle the page
	 * buttons. View ids are distinct, so each click matches at most one branch.
	 */
	@Override
	public void onClick(View clickedButton){
		int id = clickedButton.getId();
		if (id == R.id.btnSaveBar) {
			saveAndValidate();
		}
		else if (id == R.id.btnDelete) {
			openDeleteDialog();
		}
		else if (id == R.id.btnDeleteBar) {
			openDeleteDialog();
		}
		else if (id == R.id.btnWeb) {
			Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.selfhelp-articles.example/articles_all.htm"));
	        startActivity(intentWebLaunch);
		}
		else if (id == R.id.btnBack) {
			// A non-zero entryIdDiaryForm routes back to HistoryList: through a save prompt if
			// something changed, or otherwise by clearing both preference sets and going straight
			// there. A zero id just closes this screen. resetDiaryFormPrefs writes that id back to
			// 0.
			long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
			if (entryId != 0 && hasAnythingChanged()) {
				openSaveDialog(HistoryList.class);
			}
			else if (entryId != 0) {
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				// donotsaveinstance is set to true on every path that discards or saves the draft
				// before leaving.
				Utilities.commitPrefs("donotsaveinstance", true, this);
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
			else {
				finish();
			}
		}
		else if (id == R.id.btnHomeBar) {
			// mDrawerLayout and mDrawerList come from the base activity; the home button only
			// opens the navigation drawer.
			mDrawerLayout.openDrawer(mDrawerList);
		}
		if (id == R.id.btnFragment1) {
			pager.setCurrentItem(0, true);
		}
		if (id == R.id.btnFragment2) {
			pager.setCurrentItem(1, true);
		}
		if (id == R.id.btnFragment3) {
			pager.setCurrentItem(2, true);
		}
		if (id == R.id.btnFragment4) {
			pager.setCurrentItem(3, true);
		}
		if (id == R.id.btnFragment5) {
			pager.setCurrentItem(4, true);
		}
		if (id == R.id.btnFragment6) {
			pager.setCurrentItem(5, true);
		}
	}

	/**
	 * Public wrapper so callers holding this activity can move the pager, optionally with the
	 * scroll animation.
	 */
	public void setCurrentItem(int item, boolean smoothScroll) {
		pager.setCurrentItem(item, smoothScroll);
	}
		
	/**
	 * Reads the current field texts and applies each package's own completeness rule. A complete
	 * entry is saved through stepsToSave and then opens HistoryList; an incomplete one goes to the
	 * savePartial prompt. Always returns true.
	 */
	private boolean saveAndValidate() {
		EditText titleET = this.findViewById(R.id.title);
		String title = null;
		if (titleET != null)
			title = titleET.getText().toString();
		EditText situationET = this.findViewById(R.id.event);
		String situation = null;
		if (situationET != null)
			situation = situationET.getText().toString();
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			EditText listStepsET = this.findViewById(R.id.listSteps);
			String listSteps = null;
			// A field counts only if its view exists and hasFocusable() is true. A view that is
			// present but not focusable is treated like an empty field.
			if (listStepsET != null && listStepsET.hasFocusable())
				listSteps = listStepsET.getText().toString();
			EditText worryCopingET = this.findViewById(R.id.worryCopingEditBox);
			String worryCoping = null;
			if (worryCopingET != null && worryCopingET.hasFocusable())	//Existence depends on conditions
				worryCoping = worryCopingET.getText().toString();
			// Title and event are required. After that, one of listSteps or worry coping is
			// enough. Example: title "A", event "B", listSteps "" and coping "C" counts as
			// complete and is saved; if both of the last two are empty, savePartial is shown.
			if (title == null || title.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("") ||
								((listSteps == null || listSteps.equalsIgnoreCase("")) && 
								(worryCoping == null || worryCoping.equalsIgnoreCase("")))) {
				savePartial();
			}
			else {
				stepsToSave();
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
			EditText affirmationET = this.findViewById(R.id.affirmation);
			String affirmation = null;
			if (affirmationET != null && affirmationET.hasFocusable())
				affirmation = affirmationET.getText().toString();
			EditText eventET = this.findViewById(R.id.event);
			String event = null;
			if (eventET != null && eventET.hasFocusable())
				event = eventET.getText().toString();
			// In this package only affirmation and event are checked; the title and event values
			// read above are not used here.
			if (affirmation == null || affirmation.equalsIgnoreCase("") || event == null || event.equalsIgnoreCase("")) {
				savePartial();
			}
			else {
				stepsToSave();
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			// This package requires only title and event.
			if (title == null || title.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("")) {
				savePartial();
			}
			else {
				stepsToSave();
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
		}
		else {
			EditText thoughtsET = this.findViewById(R.id.thoughts);
			String thoughts = null;
			if (thoughtsET != null && thoughtsET.hasFocusable())
				thoughts = thoughtsET.getText().toString();
			EditText challengesET = this.findViewById(R.id.challenge);
			String challenges = null;
			if (challengesET != null && challengesET.hasFocusable())
				challenges = challengesET.getText().toString();

			// Every other package needs all four fields (title, event, thoughts, challenge) to be
			// non-empty before it saves without a prompt.
			if (title == null || title.equalsIgnoreCase("") || situation == null || situation.equalsIgnoreCase("")
					|| thoughts == null || thoughts.equalsIgnoreCase("") || challenges == null || challenges.equalsIgnoreCase("")) {
				savePartial();
			}
			else {
				stepsToSave();
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
		}
		return true;
	}	
	
	/**
	 * Shows a three-way prompt before leaving for classToGoTo. Yes saves through stepsToSave and
	 * then opens the target. No clears both preference sets, sets donotsaveinstance, and opens the
	 * target. The negative button only closes the dialog and stays on the entry.
	 */
	private void openSaveDialog(final Class<?> classToGoTo) {
  		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// dialog_terms is reused only as a container for a message in its terms TextView; here
		// that message is savehistory.
		View layout = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.savehistory));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtsavechanges))
			.setPositiveButton(getResources().getString(R.string.btnyes), new DialogInterface.OnClickListener() {  // Yes button
		        public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(DiarySwipe.this, classToGoTo);
		        	stepsToSave();
					startActivity(intent);
		        }
		 	})
			.setNeutralButton(getResources().getString(R.string.btnno), new DialogInterface.OnClickListener() {	//No button
				public void onClick(DialogInterface dialog, int which) {
					resetDiaryFormPrefs();
					resetHistoryPrefs();
					Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
					Intent intent = new Intent(DiarySwipe.this, classToGoTo);
					startActivity(intent);
				}
			})
		 	.setNegativeButton(getResources().getString(R.string.txtreturntoentry), new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		         	dialog.cancel();
		         }
		 	})
			.show();
	}
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first press of the back key is handled; auto-repeat events (repeat count above
	    // 0) go straight to super.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
			if (entryId != 0 && hasAnythingChanged()) {
				openSaveDialog(HistoryList.class);
				// Returning true consumes the key only in the prompt case. The other two cases
				// fall through to super.onKeyDown, so the framework's own back handling still runs
				// after them.
				return true;
			}
			else if (entryId != 0) {
				resetDiaryFormPrefs();
				resetHistoryPrefs();
				Utilities.commitPrefs("donotsaveinstance", true, this);
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
			else {
				finish();
			}
	    }
	    return super.onKeyDown(keyCode, event);
	}

    /**
     * Keeps the base drawer configuration and only replaces its main layout with fragment_viewer.
     */
    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration(){
    	NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);
    	return navDrawerActivityConfiguration;
    }
	   
   /**
    * The baseline for text fields is the value stored under plain keys such as title, worry and
    * liststeps. Non-text values are compared as pairs: the plain key against its DiaryForm twin,
    * for example dateInMillis against dateInMillisDiaryForm. The else-if chain stops at the first
    * difference, and any comparison with a null side is skipped. Example: stored title "Work" and
    * field "work" match because the check ignores case, so the title alone does not count as a
    * change.
    */
   protected boolean hasAnythingChanged() {
		boolean changed = false;
		String titleExtra, situationExtra, thoughtsExtra, challengeExtra, titlePref, thoughtsPref, challengePref
			,positivesPref, positivesExtra, listStepsPrefs, listStepsExtra, worryCopingExtra, worryCopingPrefs
			, affirmationPrefs, affirmationText, todoListPref, doneListPref, todoText, doneText;
		long dateInMillisPrefs, dateInMillisDiaryPrefs;
		dateInMillisPrefs = Utilities.getLongPrefs("dateInMillis", this);
		dateInMillisDiaryPrefs = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			EditText title = this.findViewById(R.id.title);
			// The upper-casing does not affect the result, since the comparison below ignores
			// case; it mirrors the upper-cased title that saveToDatabase stores.
			titleExtra = title.getText().toString().toUpperCase();
			EditText situation = this.findViewById(R.id.event);
			situationExtra = situation.getText().toString();
			EditText listSteps = this.findViewById(R.id.listSteps);
			listStepsExtra = listSteps.getText().toString();
			EditText worryCoping = this.findViewById(R.id.worryCopingEditBox);
			worryCopingExtra = worryCoping.getText().toString();
			titlePref = Utilities.getPrefs("title", this);
			String situationPref = Utilities.getPrefs("worry", this);
			listStepsPrefs = Utilities.getPrefs("liststeps", this);
			worryCopingPrefs = Utilities.getPrefs("worrycoping", this);
			// A null stored value never counts as a change. For example, after resetHistoryPrefs
			// has set title to null, any typed title is ignored here.
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (listStepsPrefs != null && listStepsExtra != null && !listStepsPrefs.equalsIgnoreCase(listStepsExtra))
				changed = true;
			else if (worryCopingPrefs != null && worryCopingExtra != null && !worryCopingPrefs.equalsIgnoreCase(worryCopingExtra))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
			EditText situation = this.findViewById(R.id.event);
			situationExtra = situation.getText().toString();
			EditText affirmation = this.findViewById(R.id.affirmation);
			affirmationText= affirmation.getText().toString();
			Button todoList = this.findViewById(R.id.todoList);
			todoText = todoList.getText().toString();
			affirmationPrefs = Utilities.getPrefs("affirmation", this);
			String situationPref = Utilities.getPrefs("event", this);
			todoListPref = Utilities.getPrefs("todoList", this);
			if (affirmationPrefs != null && affirmationText != null && !affirmationPrefs.equalsIgnoreCase(affirmationText))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (todoListPref != null && todoText != null && !todoListPref.equalsIgnoreCase(todoText))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			EditText title = this.findViewById(R.id.title);
			titleExtra = title.getText().toString().toUpperCase();
			EditText listSteps = this.findViewById(R.id.listSteps);
			listStepsExtra = listSteps.getText().toString();
			EditText situation = this.findViewById(R.id.event);
			situationExtra = situation.getText().toString();
			Button todoList = this.findViewById(R.id.todoList);
			todoText = todoList.getText().toString();
			Button doneList = this.findViewById(R.id.doneList);
			doneText = doneList.getText().toString();
			EditText positives = this.findViewById(R.id.positives);
			positivesExtra = positives.getText().toString();
			String situationPref = Utilities.getPrefs("event", this);
			todoListPref = Utilities.getPrefs("todoList", this);
			doneListPref = Utilities.getPrefs("doneList", this);
			titlePref = Utilities.getPrefs("title", this);
			listStepsPrefs = Utilities.getPrefs("liststeps", this);
			// This package compares the suds pairs as ints; 0 is the reset value written by both
			// reset methods.
			int SUDSPrefs, SUDSDiaryPrefs, SUDS2Prefs, SUDS2DiaryPrefs;
			SUDSPrefs = Utilities.getIntPrefs("suds", this);
			SUDSDiaryPrefs = Utilities.getIntPrefs("sudsDiaryForm", this);
			SUDS2Prefs = Utilities.getIntPrefs("suds2", this);
			SUDS2DiaryPrefs = Utilities.getIntPrefs("suds2DiaryForm", this);
			positivesPref = Utilities.getPrefs("positives", this);
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra))
				changed = true;
			else if (listStepsPrefs != null && listStepsExtra != null && !listStepsPrefs.equalsIgnoreCase(listStepsExtra))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (todoListPref != null && todoText != null && !todoListPref.equalsIgnoreCase(todoText))
				changed = true;
			else if (doneListPref != null && doneText != null && !doneListPref.equalsIgnoreCase(doneText))
				changed = true;
			else if (positivesPref != null && positivesExtra != null && !positivesPref.equalsIgnoreCase(positivesExtra))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
			else if (SUDSPrefs !=  SUDSDiaryPrefs)
				changed = true;
			else if (SUDS2Prefs !=  SUDS2DiaryPrefs)
				changed = true;
		}
		else {
			EditText title = this.findViewById(R.id.title);
			titleExtra = title.getText().toString().toUpperCase();
			EditText situation = this.findViewById(R.id.event);
			situationExtra = situation.getText().toString();
			EditText thoughts = this.findViewById(R.id.thoughts);
			thoughtsExtra = thoughts.getText().toString();
			EditText challenge = this.findViewById(R.id.challenge);
			challengeExtra = challenge.getText().toString();
			EditText positives = this.findViewById(R.id.positives);
			positivesExtra = positives.getText().toString();
			// In this branch the first SUDS value is compared as an int pair. The second, the
			// belief intensities and the belief lines are compared as string pairs between the
			// plain and DiaryForm keys, not against the views.
			int SUDSPrefs, SUDSDiaryPrefs;
			String SUDS2Prefs, SUDS2DiaryPrefs
				, believePrefs, believeDiaryPrefs, rationalBelievePrefs, rationalBelieveDiaryPrefs
				, irrationalBelief1Prefs, irrationalBelief1DiaryPrefs
				, irrationalBelief2Prefs, irrationalBelief2DiaryPrefs
				, irrationalBelief3Prefs, irrationalBelief3DiaryPrefs
				, rationalBelief1Prefs, rationalBelief1DiaryPrefs
				, rationalBelief2Prefs, rationalBelief2DiaryPrefs
				, rationalBelief3Prefs, rationalBelief3DiaryPrefs
				, situationPref, emotionListPrefs, emotionListDiaryPrefs;
			titlePref = Utilities.getPrefs("title", this);
			thoughtsPref = Utilities.getPrefs("thoughts", this);
			challengePref = Utilities.getPrefs("challenge", this);
			positivesPref = Utilities.getPrefs("positives", this);
			situationPref = Utilities.getPrefs("situation", this);
			emotionListPrefs = Utilities.getPrefs("emotionList", this);
			emotionListDiaryPrefs = Utilities.getPrefs("emotionListDiaryForm", this);
			SUDSPrefs = Utilities.getIntPrefs("suds", this);
			SUDSDiaryPrefs = Utilities.getIntPrefs("sudsDiaryForm", this);
			SUDS2Prefs = Utilities.getPrefs("suds2Str", this);
			SUDS2DiaryPrefs = Utilities.getPrefs("suds2StrDiaryForm", this);
			believePrefs = Utilities.getPrefs("beliefIntensity", this);
			believeDiaryPrefs = Utilities.getPrefs("beliefIntensityDiaryForm", this);
			rationalBelievePrefs = Utilities.getPrefs("rationalBeliefIntensity", this);
			rationalBelieveDiaryPrefs = Utilities.getPrefs("rationalBeliefIntensityDiaryForm", this);
			irrationalBelief1Prefs = Utilities.getPrefs("irrationalBelief1", this);
			irrationalBelief1DiaryPrefs = Utilities.getPrefs("irrationalBelief1DiaryForm", this);
			irrationalBelief2Prefs = Utilities.getPrefs("irrationalBelief2", this);
			irrationalBelief2DiaryPrefs = Utilities.getPrefs("irrationalBelief2DiaryForm", this);
			irrationalBelief3Prefs = Utilities.getPrefs("irrationalBelief3", this);
			irrationalBelief3DiaryPrefs = Utilities.getPrefs("irrationalBelief3DiaryForm", this);
			rationalBelief1Prefs = Utilities.getPrefs("rationalBelief1", this);
			rationalBelief1DiaryPrefs = Utilities.getPrefs("rationalBelief1DiaryForm", this);
			rationalBelief2Prefs = Utilities.getPrefs("rationalBelief2", this);
			rationalBelief2DiaryPrefs = Utilities.getPrefs("rationalBelief2DiaryForm", this);
			rationalBelief3Prefs = Utilities.getPrefs("rationalBelief3", this);
			rationalBelief3DiaryPrefs = Utilities.getPrefs("rationalBelief3DiaryForm", this);
			
			if (titlePref != null && titleExtra != null && !titlePref.equalsIgnoreCase(titleExtra))
				changed = true;
			else if (situationPref != null && situationExtra != null && !situationPref.equalsIgnoreCase(situationExtra))
				changed = true;
			else if (thoughtsPref != null && thoughtsExtra != null && !thoughtsPref.equalsIgnoreCase(thoughtsExtra))
				changed = true;
			else if (challengePref != null && challengeExtra != null && !challengePref.equalsIgnoreCase(challengeExtra))
				changed = true;
			else if (positivesPref != null && positivesExtra != null && !positivesPref.equalsIgnoreCase(positivesExtra))
				changed = true;
			else if (dateInMillisPrefs != dateInMillisDiaryPrefs)
				changed = true;
			else if (emotionListPrefs != null && emotionListDiaryPrefs != null && !emotionListPrefs.equalsIgnoreCase(emotionListDiaryPrefs))
				changed = true;
			else if (SUDSPrefs !=  SUDSDiaryPrefs)
				changed = true;
			else if (SUDS2Prefs != null && SUDS2DiaryPrefs != null && !SUDS2Prefs.equalsIgnoreCase(SUDS2DiaryPrefs))
				changed = true;
			else if (believePrefs != null && believeDiaryPrefs != null && !believePrefs.equalsIgnoreCase(believeDiaryPrefs))
				changed = true;
			else if (rationalBelievePrefs != null && rationalBelieveDiaryPrefs != null && !rationalBelievePrefs.equalsIgnoreCase(rationalBelieveDiaryPrefs))
				changed = true;
			else if (irrationalBelief1Prefs != null && irrationalBelief1DiaryPrefs != null && !irrationalBelief1Prefs.equalsIgnoreCase(irrationalBelief1DiaryPrefs))
				changed = true;
			else if (irrationalBelief2Prefs != null && irrationalBelief2DiaryPrefs != null && !irrationalBelief2Prefs.equalsIgnoreCase(irrationalBelief2DiaryPrefs))
				changed = true;
			else if (irrationalBelief3Prefs != null && irrationalBelief3DiaryPrefs != null && !irrationalBelief3Prefs.equalsIgnoreCase(irrationalBelief3DiaryPrefs))
				changed = true;
			else if (rationalBelief1Prefs != null && rationalBelief1DiaryPrefs != null && !rationalBelief1Prefs.equalsIgnoreCase(rationalBelief1DiaryPrefs))
				changed = true;
			else if (rationalBelief2Prefs != null && rationalBelief2DiaryPrefs != null && !rationalBelief2Prefs.equalsIgnoreCase(rationalBelief2DiaryPrefs))
				changed = true;
			else if (rationalBelief3Prefs != null && rationalBelief3DiaryPrefs != null && !rationalBelief3Prefs.equalsIgnoreCase(rationalBelief3DiaryPrefs))
				changed = true;
		}
		return changed;
	}
	   
   	/**
   	 * Builds one DiaryEntry using the id and date stored under the DiaryForm keys. Field values
   	 * come from the page views through the UtilitiesSetGet helpers, and a few come from DiaryForm
   	 * preferences. createEntry returning -1 means failure: the user gets a toast and the method
   	 * returns false. On success it resets the page position, records the rewards value, shows a
   	 * toast, closes the database and calls saveToBackup.
   	 */
   	protected boolean saveToDatabase() {
		DiaryEntry entry = new DiaryEntry();
		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
		long dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
			String listStepsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, this);
			String copingExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.worryCopingEditBox, this);
			// controllable and important are not read from views. They are taken from the
			// DiaryForm preferences, under the same key spellings that resetDiaryFormPrefs clears.
			String controllable = Utilities.getPrefs("controllableDiaryForm", this);
			String important = Utilities.getPrefs("imporrtantDiaryForm", this);
			entry.id = entryId;
			entry.date = dateInMillis;
			entry.event = situationExtra;
			entry.liststeps = listStepsExtra;
			entry.worrycoping = copingExtra;
			entry.title = titleExtra;
			entry.controllable = controllable;
			entry.important = important;
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
			String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
			String affirmationText = UtilitiesSetGet.nullCheckGetEditText(R.id.affirmation, this);
			String todoText = Utilities.getPrefs("todoListDiaryForm", this);
			entry.id = entryId;
			entry.date = dateInMillis;
			entry.event = situationExtra;
			entry.affirmation = affirmationText;
			entry.todo = todoText;
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
			String listStepsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, this);
			String controllable = Utilities.getPrefs("controllableDiaryForm", this);
			String todoText = Utilities.getPrefs("todoListDiaryForm", this);
			String doneText = Utilities.getPrefs("doneListDiaryForm", this);
			// Both SUDS spinners are stored as ints in this package. The default branch stores the
			// second one as spinner text instead.
			int suds = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, this);
			int suds2 = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS2, this);
			String positivesExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, this);
			entry.positives = positivesExtra;
			entry.id = entryId;
			entry.date = dateInMillis;
			entry.event = situationExtra;
			entry.liststeps = listStepsExtra;
			entry.title = titleExtra;
			entry.controllable = controllable;
			entry.todoList = todoText;
			entry.doneList = doneText;
			entry.suds = suds;
			entry.suds2 = suds2;
		}
		else {
			String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, this).toUpperCase();
			String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
			String thoughtsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, this);
			String challengeExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, this);
			String positivesExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, this);
			String irrationalBelief1 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief1, this);
			if (irrationalBelief1 != null)
				irrationalBelief1 = irrationalBelief1.replace("1) ", "");
			String irrationalBelief2 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief2, this);
			if (irrationalBelief2 != null)
				irrationalBelief2 = irrationalBelief2.replace("2) ", "");
			String irrationalBelief3 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief3, this);
			if (irrationalBelief3 != null)
				irrationalBelief3 = irrationalBelief3.replace("3) ", "");
			String rationalBelief1 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief4, this);
			if (rationalBelief1 != null)
				rationalBelief1 = rationalBelief1.replace("4) ", "");
			String rationalBelief2 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief5, this);
			if (rationalBelief2 != null)
				rationalBelief2 = rationalBelief2.replace("5) ", "");
			String rationalBelief3 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief6, this);
			if (rationalBelief3 != null)
				rationalBelief3 = rationalBelief3.replace("6) ", "");
			String beliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity, this);
			String rationalBeliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, this);
			int suds = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, this);
			String suds2Str = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2, this);
			String emotionList = UtilitiesSetGet.nullCheckGetText(R.id.emotionList, this);
			entry.id = entryId;
			entry.date = dateInMillis;
			entry.event = situationExtra;
			entry.emotions = emotionList;
			entry.thoughts = thoughtsExtra;
			entry.challenge = challengeExtra;
			entry.irrationalbelief1 = irrationalBelief1;
			entry.irrationalbelief2 = irrationalBelief2;
			entry.irrationalbelief3 = irrationalBelief3;
			entry.rationalbelief1 = rationalBelief1;
			entry.rationalbelief2 = rationalBelief2;
			entry.rationalbelief3 = rationalBelief3;
			entry.beliefintensity = beliefIntensity;
			entry.rationalbeliefintensity = rationalBeliefIntensity;
			// This branch maps into general-purpose columns: title into notes, SUDS into otherInt,
			// positives into otherString, and the second SUDS text into intensity.
			entry.notes = titleExtra;
			entry.otherInt = suds;
			entry.otherString = positivesExtra;
			entry.intensity = suds2Str;
		}
		DataInterface dataBase = DataBase.getDataBase();
		// The database is closed on both paths. saveToBackup runs only after a successful write.
		if (dataBase.createEntry(entry) == -1) {
			Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave));
			dataBase.close();
			return false;
		}
		else {
            // Resets the stored page index so the next entry opens on page 0.
            Utilities.commitPrefs("fragmentposition", 0, this);
			Utilities.commitPrefs("rewards", "health_write", this);
			Utilities.showToastText(this, getResources().getString(R.string.txtsaved));
			dataBase.close();
			saveToBackup(this);

			return true;
		}
	}

   /**
    * Clears every DiaryForm draft key plus statements and history. String keys become null, int
    * keys 0, and long keys 0L. Writing 0L to entryIdDiaryForm makes later back and navigation
    * checks take the no-entry path.
    */
   protected void resetDiaryFormPrefs() {
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("thoughtsDiaryForm", null, this);
		Utilities.commitPrefs("titleDiaryForm", null, this);
		Utilities.commitPrefs("situationDiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief1DiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief2DiaryForm", null, this);
		Utilities.commitPrefs("irrationalBelief3DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief1DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief2DiaryForm", null, this);
		Utilities.commitPrefs("rationalBelief3DiaryForm", null, this);
		Utilities.commitPrefs("emotionListDiaryForm", null, this);
		Utilities.commitPrefs("dateInMillisDiaryForm", 0L, this);
		Utilities.commitPrefs("challengeDiaryForm", null, this);
		Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, this);
		Utilities.commitPrefs("positivesDiaryForm", null, this);
		Utilities.commitPrefs("sudsDiaryForm", 0, this);
		Utilities.commitPrefs("suds2DiaryForm", 0, this);
		Utilities.commitPrefs("suds2StrDiaryForm", null, this);
		Utilities.commitPrefs("entryIdDiaryForm", 0L, this);
		Utilities.commitPrefs("statements", null, this);
		Utilities.commitPrefs("history", false, this);
		Utilities.commitPrefs("listStepsDiaryForm", null, this);
		Utilities.commitPrefs("worryCopingDiaryForm", null, this);
		Utilities.commitPrefs("worryDiaryForm", null, this);
		Utilities.commitPrefs("imporrtantDiaryForm", null, this);
		Utilities.commitPrefs("controllableDiaryForm", null, this);
		Utilities.commitPrefs("affirmationDiaryForm", null, this);
		Utilities.commitPrefs("todoListDiaryForm", null, this);
		Utilities.commitPrefs("doneListDiaryForm", null, this);
		Utilities.commitPrefs("eventDiaryForm", null, this);
	}
   
   /**
    * Clears the plain keys that hasAnythingChanged uses as its baseline. With them null, the text
    * comparisons there are skipped until the keys are written again.
    */
   protected void resetHistoryPrefs() {
		Utilities.commitPrefs("beliefIntensity", null, this);
		Utilities.commitPrefs("thoughts", null, this);
		Utilities.commitPrefs("title", null, this);
		Utilities.commitPrefs("situation", null, this);
		Utilities.commitPrefs("irrationalBelief1", null, this);
		Utilities.commitPrefs("irrationalBelief2", null, this);
		Utilities.commitPrefs("irrationalBelief3", null, this);
		Utilities.commitPrefs("rationalBelief1", null, this);
		Utilities.commitPrefs("rationalBelief2", null, this);
		Utilities.commitPrefs("rationalBelief3", null, this);
		Utilities.commitPrefs("emotionList", null, this);
		Utilities.commitPrefs("challenge", null, this);
		Utilities.commitPrefs("rationalBeliefIntensity", null, this);
		Utilities.commitPrefs("beliefIntensity", null, this);
		Utilities.commitPrefs("positives", null, this);
		Utilities.commitPrefs("suds", 0, this);
		Utilities.commitPrefs("suds2", 0, this);
		Utilities.commitPrefs("suds2Str", null, this);
		Utilities.commitPrefs("entryId", 0L, this);
		Utilities.commitPrefs("liststeps", null, this);
		Utilities.commitPrefs("worrycoping", null, this);
		Utilities.commitPrefs("worry", null, this);
		Utilities.commitPrefs("showworry", false, this);
		Utilities.commitPrefs("important", null, this);
		Utilities.commitPrefs("controllable", null, this);
		Utilities.commitPrefs("affirmation", null, this);
		Utilities.commitPrefs("todoList", null, this);
		Utilities.commitPrefs("doneList", null, this);
		Utilities.commitPrefs("event", null, this);
	}

   /**
    * Offers the choices in R.array.delete, and only index 1 acts. That choice clears both
    * preference sets, starts a fresh DiarySwipe and finishes this one. Saved database entries are
    * not touched; only the draft preferences are cleared.
    */
   protected void openDeleteDialog() {
	    new AlertDialog.Builder(this)
	            .setTitle(getResources().getString(R.string.txtresetentry)+"\n("+getResources().getString(R.string.txtwillnotdeletesavedentry)+")")            
	            .setItems(R.array.delete, new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	if (which == 1) {
	       			        resetDiaryFormPrefs();
	       			        resetHistoryPrefs();
	       			        Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
	    					Intent intent = new Intent(DiarySwipe.this, DiarySwipe.class);
	    					startActivity(intent);
							// Moves this instance's pager back to page 0 before it finishes; the
							// new instance starts from its own onCreate.
							pager.setCurrentItem(0, true);
							finish();
	    				}
	                }
	            }).show();

   }

   /**
    * Overrides the base activity's web address with the diary article page.
    */
   @Override
   String getWebAddress() {
   		return "http://www.selfhelp-articles.example/articles/cognitive_diary.htm";
   }
   
	/**
	 * The order matters: if saveToDatabase fails, the method returns before any reset, so the
	 * draft preferences survive and the user can try again. After a successful save both
	 * preference sets are cleared and dateChoice is set to 3.
	 */
	private void stepsToSave() {
        if (!saveToDatabase())
            return;
        resetDiaryFormPrefs();
        resetHistoryPrefs();
        Utilities.commitPrefs("donotsaveinstance", true, this);
        Utilities.commitPrefs("dateChoice", 3, this);

   }

	/**
	 * Prompts before saving an entry that failed saveAndValidate's completeness check. The
	 * negative button does nothing beyond dismissing the dialog, which leaves the user on the
	 * form.
	 */
	protected void savePartial() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.savepartial));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtsavepartialentry))
		.setPositiveButton(getResources().getString(R.string.txtyessave), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(DiarySwipe.this, DiarySwipe.class);
				// After saving, the method starts a new DiarySwipe and then HistoryList.
				// HistoryList is started last, so it sits on top.
				stepsToSave();
				startActivity(intent);
				intent = new Intent(DiarySwipe.this, HistoryList.class);
				startActivity(intent);
		    }
		})
		.setNegativeButton(getResources().getString(R.string.txtnoreturntoentry), new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		         	//Do not do anything
		         }
		})
		.show();

 	}

	/**
	 * Converts a SUDS index into its label by indexing the list built from intensityArray. An
	 * index outside that list makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	protected String getSuds(int suds) {
		String [] intensityArray = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> intensities = Utilities.createArrayFromStringList(intensityArray);
		return intensities.get(suds);
	}
	
	/**
	 * Prefixes each line of a non-null string with its 1-based number. Example: "calm\nrest"
	 * becomes "1) calm\n2) rest". String.split drops trailing empty strings: an input made only of
	 * newlines gives zero parts and returns null, while "" gives one empty part and returns "1) ".
	 */
	protected String getNumberedList (String list) {
		int count;
		String numberedList = null;
		String [] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		count = listArray.size();
		if (count > 0) {
			for (int i=0;i<count;i++) {
	    		// After the first iteration numberedList is never empty, so only the first line
	    		// takes the first branch.
	    		if (numberedList == null || numberedList.equalsIgnoreCase("")) {
	    			numberedList = (i+1)+") "+listArray.get(i);
	    		}
	    		else {
	    			numberedList = numberedList+"\n"+(i+1)+") "+listArray.get(i);
	    		}
			}
		}
		return numberedList;
	}

	/**
	 * Handles drawer navigation with the same entry-id test as the back button. If the entry
	 * changed, the user is prompted, unless Settings.nosavedialog is true, in which case the entry
	 * is saved silently and navigation continues. If the entry did not change, the drafts are
	 * cleared and the pager returns to page 0. With no entry id, the base handler runs directly.
	 */
	@Override
	protected void onNavItemSelected(long id, int group, int child) {
		long entryId=Utilities.getLongPrefs("entryIdDiaryForm", this);
		if (entryId != 0 && hasAnythingChanged()) {
			if (!Settings.nosavedialog(getBaseContext()))
				openSaveDialog2(id, group, child);
			else {
				stepsToSave();
				super.onNavItemSelected(id, group, child);
			}
		}
		else if (entryId != 0) {
			resetDiaryFormPrefs();
			resetHistoryPrefs();
	        Utilities.commitPrefs("donotsaveinstance", true, this);
	        pager.setCurrentItem(0, true);
			super.onNavItemSelected(id, group, child);
		}
		else {
			super.onNavItemSelected(id, group, child);
		}
	}
	

	/**
	 * The same save prompt as openSaveDialog, but it continues to a drawer item instead of opening
	 * an activity.
	 */
	private void openSaveDialog2(final long itemId, final int group, final int child) {
  		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.savehistory));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtsavechanges))
			.setPositiveButton(getResources().getString(R.string.btnyes), new DialogInterface.OnClickListener() {  // Yes button
		        public void onClick(DialogInterface dialog, int id) {
		        	stepsToSave();
					// Qualifying with DiarySwipe.super calls the base class handler directly,
					// bypassing this class's override, so the change check and prompt do not run
					// again.
					DiarySwipe.super.onNavItemSelected(itemId, group, child);
		        }
		 	})
			.setNeutralButton(getResources().getString(R.string.btnno), new DialogInterface.OnClickListener() {	//No button
				public void onClick(DialogInterface dialog, int which) {
					resetDiaryFormPrefs();
					resetHistoryPrefs();
					Utilities.commitPrefs("donotsaveinstance", true, DiarySwipe.this);
			        pager.setCurrentItem(0, true);
					DiarySwipe.super.onNavItemSelected(itemId, group, child);
				}
			})
		 	.setNegativeButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        	 stepsToSave();
		        	 // The negative button saves and then stores nosavedialog as true. The
		        	 // Settings.nosavedialog check in onNavItemSelected decides whether this
		        	 // dialog appears on later navigation.
		        	 Utilities.commitPrefs("nosavedialog", true, DiarySwipe.this);
		        	 DiarySwipe.super.onNavItemSelected(itemId, group, child);
		         }
		 	})
			.show();
	}

}
