/*
 * Hosts a swipeable coping diary entry: one fixed first page plus one page for each selected
 * coping tool, up to five, with a row of round buttons that mirror and switch the current page.
 * The entry being edited lives in "Frag" preference keys, and a snapshot of the loaded entry lives
 * in "History" keys; hasAnythingChanged compares the live slider values and the draft against that
 * snapshot to decide whether back or navigation must save. Saving goes saveAndValidate, then
 * createIntegerList, then either deleteOrComplete and resetTools or straight to stepsToSave and
 * saveToDatabase, which builds a CopingEntry from the rating lists and the draft preferences.
 * After a save or reset, both key sets are cleared and "DoNotSaveInstance Coping Frag" is set
 * before another activity is started. The page last shown is kept in "Fragment Position Coping
 * Pref" so that reopening returns to it.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling for every button, the diary buttons included, comes through onClick, because each
 * button is registered with this activity as its listener.
 */
public class CopingDiarySwipe extends BaseActivity {
	
	ViewPager pager;
	/**
	 * The three rating lists are filled by saveAndValidate and then read by saveToDatabase and
	 * resetTools. Index i in each list belongs to the coping tool at index i of the tools string.
	 */
	private ArrayList<Integer> ratingPrior;
	private ArrayList<Integer> ratingAfter;
	private ArrayList<Integer> ratingHelpful;
	/**
	 * btnFragment2 to btnFragment6 are assigned only when numberFrags is large enough and stay
	 * null otherwise. Every use is therefore guarded by the same numberFrags test that created the
	 * button.
	 */
	private Button btnFragment1;
	private Button btnFragment2;
	private Button btnFragment3;
	private Button btnFragment4;
	private Button btnFragment5;
	private Button btnFragment6;
	FragmentPageAdapter pageAdapter;
	static final int GO_AHEAD = 1, DONT_GO = 2;
	boolean goAhead = false;
	/**
	 * Number of selected coping tools, read once in onCreate. The pager holds numberFrags + 1
	 * pages, with a maximum of six.
	 */
	private int numberFrags;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The placeholder fragment is added only on a fresh start. On recreation the fragment
		// manager restores what was there.
		if (savedInstanceState == null) {
		    getSupportFragmentManager().beginTransaction()
		            .replace(R.id.content_frame, new Fragment()).commit();
		}

		initAll();

		String tools = Utilities.getPrefs("Coping Tools Frag Pref", this);
		ArrayList<String> list = Utilities.createArrayFromString(tools);
		// A stored string with three tools gives numberFrags = 3, so the pager shows four pages
		// and buttons 1 to 4.
		numberFrags = list.size();
		
		// The first button always exists and starts highlighted, because page 0 is the default
		// page.
		btnFragment1 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1, this, this);
		btnFragment1.setBackgroundResource(R.drawable.abtncircle);
		// Each further button is looked up and made visible only when there is one more tool. Two
		// tools, for example, reveal btnFragment2 and btnFragment3 and leave btnFragment4 to
		// btnFragment6 null.
		if (numberFrags > 0) {btnFragment2 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2, this, this);btnFragment2.setVisibility(View.VISIBLE);
			if (numberFrags > 1) {btnFragment3 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3, this, this);btnFragment3.setVisibility(View.VISIBLE);
				if (numberFrags > 2) {btnFragment4 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4, this, this);btnFragment4.setVisibility(View.VISIBLE);
					if (numberFrags > 3) {btnFragment5 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5, this, this);btnFragment5.setVisibility(View.VISIBLE);
						if (numberFrags > 4) {btnFragment6 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6, this, this);btnFragment6.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		
		List<Fragment> fragments = getFragments();

		pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
 
		pager = findViewById(R.id.viewpager);
		pager.setAdapter(pageAdapter);
		// A limit of six keeps every page alive, since there are never more than six. The sliders
		// on pages that are off screen stay in the view hierarchy, where saveAndValidate and
		// hasAnythingChanged look them up by id.
		pager.setOffscreenPageLimit(6);

        // This jump happens before the page listener is attached, so the buttons are highlighted
        // by hand. The stored position is then set back to 0; later page changes write it again.
        int position = Utilities.getIntPrefs("Fragment Position Coping Pref", this);
        if (position != 0) {
            pager.setCurrentItem(position);
            setFragmentCallButtons(position);
            Utilities.commitPrefs("Fragment Position Coping Pref", 0, this);
        }
 
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int fragNumber) {
				// The buttons are kept in step with swipes and with programmatic page changes
				// alike, and every selected page is remembered for the next start.
				setFragmentCallButtons(fragNumber);
				Utilities.commitPrefs("Fragment Position Coping Pref", fragNumber, CopingDiarySwipe.this);
			}
			
 
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
 
			}
 
			@Override
			public void onPageScrollStateChanged(int arg0) {
 
			}
		});
		
	}
	
	/**
	 * Builds the list of fragments: the first one always, and one more for each selected coping tool (up to five).
	 * @return Returns a list of Fragment class, defined in the Java Android reference library
	 */
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<Fragment>();
 
		fList.add(CopingDiaryFragment1.newInstance(R.layout.copingdiaryfragment1));
		if (numberFrags > 0) {
			fList.add(CopingDiaryFragment2.newInstance(R.layout.copingdiaryfragment2));
			if (numberFrags > 1) {
				fList.add(CopingDiaryFragment3.newInstance(R.layout.copingdiaryfragment3));
				if (numberFrags > 2) {
					fList.add(CopingDiaryFragment4.newInstance(R.layout.copingdiaryfragment4));
					if (numberFrags > 3) {
						fList.add(CopingDiaryFragment5.newInstance(R.layout.copingdiaryfragment5));
						if (numberFrags > 4) {
							fList.add(CopingDiaryFragment6.newInstance(R.layout.copingdiaryfragment6));
						}
					}
				}
			}
		}
		return fList;
		}
	/**
	 * The button of the current page gets abtncircle and every other existing button gets
	 * abtncirclepress. For example, fragNumber 2 with numberFrags 3 marks button 3 and dims
	 * buttons 1, 2 and 4. A fragNumber outside 0 to 5 changes nothing.
	 */
	private void setFragmentCallButtons(int fragNumber) {
		switch (fragNumber) {
		case 0: 
			btnFragment1.setBackgroundResource(R.drawable.abtncircle);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
							}
						}
					}
				}
			}
			break;
		case 1: 
			btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncircle);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
							}
						}
					}
				}
			}
			break;
		case 2: 
			btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncircle);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
							}
						}
					}
				}
			}
			break;
		case 3: 
			btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncircle);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
							}
						}
					}
				}
			}
			break;
		case 4: 
			btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncircle);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);
							}
						}
					}
				}
			}
			break;
		case 5: 
			btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
			if (numberFrags > 0) {
				btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
				if (numberFrags > 1) {
					btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
					if (numberFrags > 2) {
						btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
						if (numberFrags > 3) {
							btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
							if (numberFrags > 4) {
								btnFragment6.setBackgroundResource(R.drawable.abtncircle);
							}
						}
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {

        int id = v.getId();
		// Clicks are dispatched by view id. The save, delete, back and page buttons share this
		// single listener.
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
			Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
					   Uri.parse("http://www.app-publisher.example/articles_all.htm"));
					   startActivity(intentWebLaunch);
		}
		else if (id == R.id.btnBack) {
			// A changed entry is saved on back. stepsToSave then opens CopingHistoryList on
			// success; a dialog, a toast or a failed save leaves this screen open. An unchanged
			// entry simply closes.
			if (hasAnythingChanged()) {
				saveAndValidate();
			}
			else {
				finish();
			}
		}
		else if(id == R.id.btnHomeBar) {
			// mDrawerLayout and mDrawerList are inherited from BaseActivity.
			mDrawerLayout.openDrawer(mDrawerList);
			
		}
		else if (id == R.id.btnFragment1){
			// Page buttons only move the pager. onPageSelected then updates the highlights and the
			// stored position.
			pager.setCurrentItem(0, true);
		}
		else if (id == R.id.btnFragment2){
			pager.setCurrentItem(1, true);
		}
		else if (id == R.id.btnFragment3){
			pager.setCurrentItem(2, true);
		}
		else if (id == R.id.btnFragment4){
			pager.setCurrentItem(3, true);
		}
		else if (id == R.id.btnFragment5){
			pager.setCurrentItem(4, true);
		}
		else if (id == R.id.btnFragment6){
			pager.setCurrentItem(5, true);
		}
	}
	
	/**
	 * Lets other code, such as a page fragment holding this activity, move the pager, with
	 * optional animation.
	 */
	public void setCurrentItem (int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

	/**
	 * Returns true only when the entry was saved at once. The "no entry" toast, the partial-rating
	 * dialog and a failed database write all return false, even if the dialog later saves.
	 */
	private boolean saveAndValidate() {
		boolean result = false;
		
		String copingTools = Utilities.getPrefs("Coping Tools Frag Pref", this);
		ArrayList<String> list = Utilities.createArrayFromString(copingTools);
		
		// All five slider values per category are read, whatever the tool count. createIntegerList
		// then cuts them down to one per tool.
		int[] ratingP = {
			UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider1, this),
			UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider2, this),
			UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider3, this),
			UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider4, this),
			UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider5, this)
		};
        ratingPrior = createIntegerList(list, ratingP);

		int[] ratingA = {
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider1, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider2, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider3, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider4, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider5, this)

		};
        ratingAfter = createIntegerList(list, ratingA);

        int[] ratingH = {
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider1, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider2, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider3, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider4, this),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider5, this)
		};
        ratingHelpful = createIntegerList(list, ratingH);

        // A progress of 0 counts as not rated. With tools A, B, C and prior sliders 4, 0, 6,
        // ratingPrior is [4, 0, 6], so the dialog is shown instead of saving.
        if (copingTools == null) {
            Utilities.showToastText(this, getResources().getString(R.string.txtnoentrytosave));
        }
        else {
            if (ratingPrior.contains(0) || ratingAfter.contains(0) || ratingHelpful.contains(0)) {
                deleteOrComplete(copingTools);
            }
            else {
                if(stepsToSave()) {
                    result = true;
                }
            }
        }
		return result;

	}
    /**
     * Trims the slider values to one per tool by removing from the end. For example, five values
     * with two tools removes indices 4, 3 and 2 and leaves [a, b]. With five or more tools nothing
     * is removed.
     */
    private ArrayList<Integer> createIntegerList (ArrayList<String> list, int[] progressValues) {

        int arrayListSize = list.size();
        ArrayList<Integer> ratingList = Utilities.createArrayFromIntList(progressValues);
		int ratingListSize = ratingList.size();

		// keep only as many ratings as there are coping tools
		for (int i = ratingListSize; i > arrayListSize; i = ratingList.size()) {
            ratingList.remove(i - 1);
        }
        return ratingList;
    }

	// back key: save a changed entry, otherwise reset the form and leave
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats are ignored so that a held back key acts only once. The event is passed on to
        // the superclass unless a changed entry was not saved straight away.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The entry id read here uses the key "entryIdDiaryForm", not the "Entry ID Coping
			// Frag Pref" key used elsewhere in this class.
			long entryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
			// If the save did not complete, the event is consumed so that the activity stays open
			// for the user to finish. After a successful save, the back key still reaches super.
			if ((entryId != 0) && hasAnythingChanged()){
        		if (!saveAndValidate()) {
        			return true;
        		}
        	}
        	else if (entryId != 0) {
        	    resetFragPrefs();
				resetHistoryPrefs();
        		Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, this);
				Intent intent = new Intent(this, HistoryList.class);
				startActivity(intent);
			}
        	else {
        		finish();
        	}
        	
         }
    	return super.onKeyDown(keyCode, event);     
    }

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// Puts the pager layout inside the navigation drawer frame that the base class builds.
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Returns true as soon as any slider, the date or the tools string differs from the history
	 * snapshot. The tools are compared, ignoring case, only when both strings exist. After
	 * resetHistoryPrefs the snapshot is all zeros, so a new entry with every slider at 0 and date
	 * 0 counts as unchanged, while one slider moved to 3 counts as changed.
	 */
	protected boolean hasAnythingChanged() {
		long dateInMillisHistory = Utilities.getLongPrefs("DateInMillis Coping History Pref", this);
		long dateInMillisPref = Utilities.getLongPrefs("DateInMillis Coping Frag Pref", this);
		String copingToolsPref = Utilities.getPrefs("Coping Tools Frag Pref", this);
		String copingToolsHistory = Utilities.getPrefs("Coping Tools History Pref", this);
		int ratingPrior1History = Utilities.getIntPrefs("Seekbar Prior1 Coping History Pref", this);
		int ratingPrior2History = Utilities.getIntPrefs("Seekbar Prior2 Coping History Pref", this);
		int ratingPrior3History = Utilities.getIntPrefs("Seekbar Prior3 Coping History Pref", this);
		int ratingPrior4History = Utilities.getIntPrefs("Seekbar Prior4 Coping History Pref", this);
		int ratingPrior5History = Utilities.getIntPrefs("Seekbar Prior5 Coping History Pref", this);
		int ratingAfter1History = Utilities.getIntPrefs("Seekbar After1 Coping History Pref", this);
		int ratingAfter2History = Utilities.getIntPrefs("Seekbar After2 Coping History Pref", this);
		int ratingAfter3History = Utilities.getIntPrefs("Seekbar After3 Coping History Pref", this);
		int ratingAfter4History = Utilities.getIntPrefs("Seekbar After4 Coping History Pref", this);
		int ratingAfter5History = Utilities.getIntPrefs("Seekbar After5 Coping History Pref", this);
		int ratingHelpful1History = Utilities.getIntPrefs("Seekbar Helpful1 Coping History Pref", this);
		int ratingHelpful2History = Utilities.getIntPrefs("Seekbar Helpful2 Coping History Pref", this);
		int ratingHelpful3History = Utilities.getIntPrefs("Seekbar Helpful3 Coping History Pref", this);
		int ratingHelpful4History = Utilities.getIntPrefs("Seekbar Helpful4 Coping History Pref", this);
		int ratingHelpful5History = Utilities.getIntPrefs("Seekbar Helpful5 Coping History Pref", this);

		int ratingPrior1Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider1, this);
		int ratingPrior2Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider2, this);
		int ratingPrior3Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider3, this);
		int ratingPrior4Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider4, this);
		int ratingPrior5Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider5, this);
		int ratingAfter1Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider1, this);
		int ratingAfter2Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider2, this);
		int ratingAfter3Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider3, this);
		int ratingAfter4Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider4, this);
		int ratingAfter5Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider5, this);
		int ratingHelpful1Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider1, this);
		int ratingHelpful2Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider2, this);
		int ratingHelpful3Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider3, this);
		int ratingHelpful4Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider4, this);
		int ratingHelpful5Progress = UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider5, this);



		if (((copingToolsPref != null) && (copingToolsHistory != null) && !(copingToolsPref.equalsIgnoreCase(copingToolsHistory)))
                || (ratingPrior1Progress != ratingPrior1History)
                || (ratingPrior2Progress != ratingPrior2History)
                || (ratingPrior3Progress != ratingPrior3History)
                || (ratingPrior4Progress != ratingPrior4History)
                || (ratingPrior5Progress != ratingPrior5History)
                || (ratingAfter1Progress != ratingAfter1History)
                || (ratingAfter2Progress != ratingAfter2History)
                || (ratingAfter3Progress != ratingAfter3History)
                || (ratingAfter4Progress != ratingAfter4History)
                || (ratingAfter5Progress != ratingAfter5History)
                || (ratingHelpful1Progress != ratingHelpful1History)
                || (ratingHelpful2Progress != ratingHelpful2History)
                || (ratingHelpful3Progress != ratingHelpful3History)
                || (ratingHelpful4Progress != ratingHelpful4History)
                || (ratingHelpful5Progress != ratingHelpful5History)
                || (dateInMillisPref != dateInMillisHistory)
				)
            return true;
		else {
			return false;
		}
	}

	/**
	 * Depends on saveAndValidate or resetTools having filled the rating lists first, because the
	 * entry takes them directly. The id, date and tools come from the draft preferences.
	 */
	protected boolean saveToDatabase() {
			boolean result = false;
			CopingEntry entry = new CopingEntry();
			long entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref", this);
			long dateInMillis = Utilities.getLongPrefs("DateInMillis Coping Frag Pref", this);
			String copingTools = Utilities.getPrefs("Coping Tools Frag Pref", this);
			entry.id = entryId;
			entry.date = dateInMillis;
			entry.copingTools = copingTools;
			entry.ratingPrior = ratingPrior;
			entry.ratingAfter = ratingAfter;
			entry.ratingHelpful = ratingHelpful;

			DataInterface dataBase = DataBase.getDataBase();
			long identifier = dataBase.createCopingEntry(entry);
			// createCopingEntry returns -1 when the write fails. The user is then told, and the
			// draft is kept so that nothing is lost.
			if (identifier == -1) {
				Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave));
			} 
			else {
				// On success a reward marker is stored, the database is closed and a backup is
				// written before true is returned.
				Utilities.commitPrefs("Coping Frag Position Pref", 0, this);
				Utilities.commitPrefs("rewards", "health_write", this);
				Utilities.showToastText(this, getResources().getString(R.string.txtsaved).toUpperCase());
				dataBase.close();
				saveToBackup(this);
				result = true;
			}
			return result;
		}

	/**
	 * Clears the draft: ids and dates go to 0L, the tools string to null and every slider key to
	 * 0. The "History Coping Frag Pref" flag is also turned off.
	 */
	protected void resetFragPrefs() {
		Utilities.commitPrefs("Entry ID Coping Frag Pref", 0L, this);
		Utilities.commitPrefs("DateInMillis Coping Frag Pref", 0L, this);
		Utilities.commitPrefs("Coping Tools Frag Pref", null, this);
		Utilities.commitPrefs("Seekbar Prior1 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Prior2 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Prior3 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Prior4 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Prior5 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar After1 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar After2 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar After3 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar After4 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar After5 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Helpful1 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Helpful2 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Helpful3 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Helpful4 Coping Pref", 0, this);
		Utilities.commitPrefs("Seekbar Helpful5 Coping Pref", 0, this);
		Utilities.commitPrefs("History Coping Frag Pref", false, this);
	}

	/**
	 * Clears the snapshot of the loaded entry. After this and resetFragPrefs, hasAnythingChanged
	 * compares against zeros.
	 */
	protected void resetHistoryPrefs() {
			Utilities.commitPrefs("DateInMillis Coping History Pref", 0L, this);
			Utilities.commitPrefs("Entry ID Coping History Pref", 0L, this);
			Utilities.commitPrefs("Coping Tools History Pref", null, this);
			Utilities.commitPrefs("Seekbar Prior1 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Prior2 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Prior3 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Prior4 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Prior5 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar After1 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar After2 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar After3 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar After4 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar After5 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Helpful1 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Helpful2 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Helpful3 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Helpful4 Coping History Pref", 0, this);
			Utilities.commitPrefs("Seekbar Helpful5 Coping History Pref", 0, this);
	}

	/**
	 * Only the list item at index 1 acts. It clears the draft and the snapshot and replaces this
	 * screen with a fresh CopingDiarySwipe; any other choice just closes the dialog. The database
	 * is not touched, so entries already saved remain.
	 */
	protected void openDeleteDialog() {
	    new AlertDialog.Builder(this)
	    .setTitle(getResources().getString(R.string.txtresetentry) + "\n(" + getResources().getString(R.string.txtwillnotdeletesavedentry) + ")")
	    .setItems(R.array.delete, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            // The 'which' argument contains the index position
	            if (which == 1) {	
					resetFragPrefs();
					resetHistoryPrefs();
					Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, CopingDiarySwipe.this);
					Intent intent = new Intent(CopingDiarySwipe.this, CopingDiarySwipe.class);
					startActivity(intent);
					pager.setCurrentItem(0, true);
					finish();
	            }
	        }
	    })
	    .show();
	}

	/**
	 * Opens a dialog asking the user whether to drop the coping tools that are not fully rated and save the rest.
	 * @param copingTools The coping tools of the entry, one per line
	 */
	protected void deleteOrComplete(final String copingTools) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.dialog_terms,null);
		TextView text = layout1.findViewById(R.id.terms);
		text.setText(getString(R.string.savepartial));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout1);
		builder.setTitle(getResources().getString(R.string.txtdeletepartialrating));
		// "Yes" drops the tools that are not fully rated and saves the rest. "No" just closes the
		// dialog so that the user can finish rating; nothing is saved.
		builder.setPositiveButton(getResources().getString(R.string.txtyesdelete), new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int id) {
		    	resetTools(copingTools);
		    	stepsToSave();
		    }
		})
		.setNegativeButton(getResources().getString(R.string.txtnocomplete), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		}).show();
	}

	/**
	 * The tools string and the three rating lists must have the same length here, which
	 * createIntegerList ensures, so one index removes a tool together with its three ratings. The
	 * shortened tools string is written back to the draft key, where saveToDatabase reads it.
	 */
	private void resetTools(String list) {

        ArrayList<String> copingTools = Utilities.createArrayFromString(list);

        // The loop runs once per original tool. With tools A, B, C, prior ratings 5, 0, 3,
        // after ratings 2, 4, 0 and no zero helpful rating, the first pass removes B and the
        // second removes C, leaving only A.
        int copingToolsSize = copingTools.size();

		// drop each tool that still has an unrated slider, together with its ratings
		for (int i = 0; i < copingToolsSize; i++) {

            // Each list yields the first position rated 0, or -1 when none is. Prior zeros are
            // removed first, then after zeros, then helpful zeros, one tool per pass.
            int iPrior = ratingPrior.indexOf(0);
			int iAfter = ratingAfter.indexOf(0);
			int iHelpful = ratingHelpful.indexOf(0);

			if (iPrior != -1) {
                copingTools.remove(iPrior);
                ratingPrior.remove(iPrior);
                ratingAfter.remove(iPrior);
                ratingHelpful.remove(iPrior);
            }

			else if (iAfter != -1) {
                copingTools.remove(iAfter);
                ratingPrior.remove(iAfter);
                ratingAfter.remove(iAfter);
                ratingHelpful.remove(iAfter);
            }

			else if (iHelpful != -1) {
                copingTools.remove(iHelpful);
                ratingPrior.remove(iHelpful);
                ratingAfter.remove(iHelpful);
                ratingHelpful.remove(iHelpful);
            }
        }
		// Tools that are left are joined one per line, the same form as the stored tools string.
		String strList = formatList(copingTools);
		Utilities.commitPrefs("Coping Tools Frag Pref", strList, this);

	}

    /**
     * Joins the elements with a newline between them and none after the last. For example, [A, C]
     * gives "A\nC", and an empty list gives an empty string.
     */
    private static String formatList(List<?> elements) {
        final StringBuilder sb = new StringBuilder();
        for (Object elem : elements) {
            if (elements.indexOf(elem) == elements.size() - 1)
                sb.append(elem);
            else
                sb.append(elem + "\n");
        }
        return sb.toString();
    }

	@Override
	String getWebAddress() {
		return "http://www.app-publisher.example/articles/cognitive_diary.htm";
	}

	/**
	 * Once the database write succeeds, the draft and the snapshot are cleared and the saved list
	 * is opened. This activity itself is not finished here.
	 */
	private boolean stepsToSave() {
        boolean result = true;
		if (saveToDatabase()) {
            resetFragPrefs();
            resetHistoryPrefs();
            Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, this);
            Intent intent = new Intent(this, CopingHistoryList.class);
            startActivity(intent);
        }
        else {
            result = false;
        }
        return result;
    }

	@Override
	protected void onNavItemSelected(long itemId, int group, int position) {
		// A changed existing entry gets a save attempt before navigation, and navigation happens
		// whatever the result. An unchanged existing entry is cleared first. A new entry navigates
		// with its draft preferences left in place.
		long entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref", this);
		if ((entryId != 0) && hasAnythingChanged()){
			saveAndValidate();
			super.onNavItemSelected(itemId, group, position);
		}
		else if (entryId != 0) {
			resetFragPrefs();
			resetHistoryPrefs();
			Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, this);
			pager.setCurrentItem(0, true);
			super.onNavItemSelected(itemId, group, position);
		}
		else {
			super.onNavItemSelected(itemId, group, position);
		}
	}
}
