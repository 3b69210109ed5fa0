/*
 * Runs a six-page swipeable diary form in a ViewPager, with six indicator buttons that jump to a
 * page and show the current one by swapping background drawables. The current page index is stored
 * under "fragmentposition" on every page change and applied once in onCreate, which then sets it
 * back to 0. Unsaved changes are found by comparing the page fields and the "...DiaryForm"
 * preferences with their plain-named counterparts. Leaving by the back key, the back button or the
 * navigation drawer goes through hasAnythingChanged and then either a save dialog, stepsToSave, or
 * both reset methods. stepsToSave writes a DiaryEntry through DataBase and clears the preferences
 * only when the insert succeeds.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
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

public class PlanDiarySwipe extends BaseActivity {

    /**
     * Indicator buttons, one per page: pager index i maps to btnFragment(i+1), both in onClick and
     * in setFragmentCallButtons.
     */
    private Button btnFragment1, btnFragment2, btnFragment3, btnFragment4,btnFragment5,btnFragment6;

    /**
     * Created in onCreate from the six-element list returned by getFragments, so the pager always
     * has exactly six pages, with indices 0 to 5.
     */
    FragmentPageAdapter pageAdapter;
    ViewPager pager;
    final static int GO_AHEAD = 1;
    final static int DONT_GO = 2;
    boolean goAhead = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content_frame is filled with an empty Fragment only on first creation. On recreation the
        // fragment manager restores its own state, so this transaction is skipped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        initAll();
        // Clicks on the six indicator buttons arrive in onClick, which matches them by view id and
        // moves the pager to index 0 to 5.
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3,this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4,this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5,this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6,this,this);

        // List order fixes the page index: PlanDiaryFragment1 sits at index 0 and
        // PlanDiaryFragment6 at index 5.
        List<Fragment> fragments=getFragments();

        pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);

        pager=findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // With a limit of 6, all five other pages stay attached. Their EditTexts therefore remain
        // in the activity's view hierarchy, and findViewById in saveAndValidate,
        // hasAnythingChanged and saveToDatabase can reach fields on pages that are not on screen.
        pager.setOffscreenPageLimit(6);

        // The pager starts at index 0, so button 1 is highlighted here directly instead of through
        // setFragmentCallButtons(0). The other buttons keep their layout backgrounds until the
        // first page change.
        btnFragment1 = findViewById(R.id.btnFragment1);
        btnFragment1.setBackgroundResource(R.drawable.abtncircle);
        btnFragment2 = findViewById(R.id.btnFragment2);
        btnFragment3 = findViewById(R.id.btnFragment3);
        btnFragment4 = findViewById(R.id.btnFragment4);
        btnFragment5 = findViewById(R.id.btnFragment5);
        btnFragment6 = findViewById(R.id.btnFragment6);

        // A stored 0 needs no action because page 0 is already current. Example: a stored 3 shows
        // the fourth page, highlights button 4 and writes 0 back, so a later fresh start opens on
        // page 1 unless a swipe stores a new index.
        int position = Utilities.getIntPrefs("fragmentposition",this);
        if (position!=0){
            pager.setCurrentItem(position);
            setFragmentCallButtons(position);
            Utilities.commitPrefs("fragmentposition", 0, this);

        }


        // The listener is attached after the restore above, so restoring the page does not write
        // "fragmentposition" again.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {}

            @Override
            public void onPageSelected(int i) {
                // Every selection, by swipe, button or setCurrentItem, updates the highlight and
                // stores the index so a recreated activity reopens on that page.
                setFragmentCallButtons(i);
                Utilities.commitPrefs("fragmentposition", i, PlanDiarySwipe.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private List<Fragment> getFragments(){
        List<Fragment> fList = new ArrayList<>();
        fList.add(PlanDiaryFragment1.newInstance(R.layout.plandiaryfragment1));
        fList.add(PlanDiaryFragment2.newInstance(R.layout.plandiaryfragment2));
        fList.add(PlanDiaryFragment3.newInstance(R.layout.plandiaryfragment3));
        fList.add(PlanDiaryFragment4.newInstance(R.layout.plandiaryfragment4));
        fList.add(PlanDiaryFragment5.newInstance(R.layout.plandiaryfragment5));
        fList.add(PlanDiaryFragment6.newInstance(R.layout.plandiaryfragment6));

        return fList;
    }

    /**
     * Gives the button for the current position the abtncircle background and all five others
     * abtncirclepress. Positions outside 0 to 5 match no case and leave every background
     * unchanged.
     */
    private void setFragmentCallButtons(int position) {
        switch(position)
        {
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
        // Dispatches on the clicked view's id. Ids that match no branch are ignored.
        final int id=v.getId();
        if (id==R.id.btnSaveBar) {
            saveAndValidate();
        } else if (id==R.id.btnDelete) {
            openDeleteDialog();
        }  else if (id==R.id.btnDeleteBar) {
            openDeleteDialog();
        } else if (id==R.id.btnWeb){
            Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.selfhelpdiary.example/articles_all.htm"));
            startActivity(intentWebLaunch);
        } else if (id==R.id.btnBack) {
            // The save prompt appears only when hasAnythingChanged finds a difference. Otherwise
            // the activity just finishes.
            if (hasAnythingChanged()){
                openSaveDialog(HistoryList.class);
            } else {
                finish();
            }
        }  else if (id==R.id.btnHomeBar) {
            // mDrawerLayout and mDrawerList are inherited from BaseActivity.
            mDrawerLayout.openDrawer(mDrawerList);
        }  else if (id==R.id.btnFragment1) {
            // The smooth scroll fires onPageSelected, which then updates the highlight and the
            // stored position.
            pager.setCurrentItem(0, true);
        }  else if (id==R.id.btnFragment2) {
            pager.setCurrentItem(1,true);
        }  else if (id==R.id.btnFragment3) {
            pager.setCurrentItem(2,true);
        }  else if (id==R.id.btnFragment4) {
            pager.setCurrentItem(3,true);
        }  else if (id==R.id.btnFragment5) {
            pager.setCurrentItem(4,true);
        }  else if (id==R.id.btnFragment6) {
            pager.setCurrentItem(5,true);
        }

    }

    /**
     * Lets holders of this activity change the page. The page listener still updates the highlight
     * and "fragmentposition".
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Reads title, situation, thoughts and challenge from the views. If any is null or empty it
     * offers the partial-save dialog; otherwise it saves through stepsToSave and opens
     * HistoryList. The returned value is true on both paths.
     */
    private boolean saveAndValidate(){
        String title = null, situation=null, thoughts = null, challenges = null;
        boolean bResult = false;

        EditText titleET=findViewById(R.id.title);
        if (titleET!=null)
            title = titleET.getText().toString();

        EditText situationET=findViewById(R.id.event);
        if (situationET!=null)
            situation = situationET.getText().toString();

        EditText thoughtsET=findViewById(R.id.thoughts);
        // A thoughts or challenge field whose hasFocusable is false is left null, so it counts as
        // empty and leads to the partial-save dialog.
        if (thoughtsET!=null && thoughtsET.hasFocusable())
            thoughts = thoughtsET.getText().toString();

        EditText challengesET=findViewById(R.id.challenge);
        if (challengesET!=null && challengesET.hasFocusable())
            challenges = challengesET.getText().toString();

        // Only exactly empty text counts as missing, since equalsIgnoreCase("") matches just "".
        // Example: title "Work", situation "Late", thoughts " " and challenge "x" are all treated
        // as filled and take the full-save branch.
        if (title == null || title.equalsIgnoreCase("") || situation==null || situation.equalsIgnoreCase("") ||
                thoughts ==null || thoughts.equalsIgnoreCase("") || challenges ==null || challenges.equalsIgnoreCase("")){
            savePartial();
        } else {
            stepsToSave();
            Intent intent = new Intent(this, HistoryList.class);
            startActivity(intent);
        }
        bResult = true;

        return bResult;
    }

    /**
     * Offers three choices. "Yes" runs stepsToSave and then opens classToGoTo. "No" clears both
     * preference sets, sets the "DoNotSaveInstance Coping Frag" flag and opens classToGoTo.
     * "Return to Entry" only cancels the dialog, leaving the form and preferences as they were.
     */
    private void openSaveDialog(final Class classToGoTo){
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_terms, null);
        TextView termsText = dialogView.findViewById(R.id.terms);
        termsText.setText(getString(R.string.savehistory));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle("SAVE CHANGES?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The intent is built before saving, but it does not depend on the save,
                        // so the order has no effect on the target.
                        Intent nextIntent = new Intent(PlanDiarySwipe.this, classToGoTo);
                        stepsToSave();
                        startActivity(nextIntent);
                    }
                })
                .setNeutralButton("No", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetDiaryFormPrefs();
                        resetHistoryPrefs();
                        Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, PlanDiarySwipe.this);
                        Intent intent = new Intent(PlanDiarySwipe.this, classToGoTo);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Return to Entry",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();

                            }
                        }).show();
    }

    /**
     * Acts only on the first back event (repeat count 0). A nonzero entryIdDiaryForm marks a
     * loaded entry.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            long entryID = Utilities.getLongPrefs("entryIdDiaryForm", this);
            // A loaded entry with changes opens the save dialog. Returning true consumes the key,
            // so the default back handling does not also close the activity.
            if (entryID != 0 && hasAnythingChanged()){
                openSaveDialog(HistoryList.class);
                return true;
            } else if (entryID != 0){
                resetDiaryFormPrefs();
                resetHistoryPrefs();
                Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, this);
                Intent intent = new Intent(this, HistoryList.class);
                startActivity(intent);
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        // Keeps the base drawer configuration but swaps in fragment_viewer as the main layout,
        // which holds the viewpager and the indicator buttons.
        NavDrawerActivityConfiguration  navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);
        return navDrawerActivityConfiguration;
    }
    /**
     * Returns true if any of three kinds of pair differs. These are the current field text against
     * the plain preference (title, situation, thoughts, challenge, positives), each "...DiaryForm"
     * preference against its plain twin, and the two date longs and SUDS ints, which are compared
     * exactly. String pairs ignore case and count as unchanged when either side is null.
     */
    protected boolean hasAnythingChanged(){
        boolean bResult = false;
        long dateInMillisPrefs = Utilities.getLongPrefs("dateInMillis", this);
        long dateInMillisDiaryForm = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
        // All five EditTexts (title, event, thoughts, challenge, positives) must be in the view
        // hierarchy. A missing one makes getText throw NullPointerException here.
        EditText title = findViewById(R.id.title);
        // Upper-casing has no effect on the result, since the comparison below ignores case.
        // Example: stored "work" against field "Work" gives "WORK" versus "work", which counts as
        // unchanged.
        String titleExtra = title.getText().toString().toUpperCase();

        EditText situation=findViewById(R.id.event);
        String situationExtra = situation.getText().toString();
        EditText thoughts=findViewById(R.id.thoughts);
        String thoughtsExtra = thoughts.getText().toString();
        EditText challenge = findViewById(R.id.challenge);
        String challengeExtra = challenge.getText().toString();
        EditText positives=findViewById(R.id.positives);
        String positivesExtra = positives.getText().toString();
        String titlePref = Utilities.getPrefs("title", this);
        String thoughtsPref = Utilities.getPrefs("thoughts", this);
        String challengePref = Utilities.getPrefs("challenge", this);
        String positivesPref = Utilities.getPrefs("positives", this);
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

        // Each clause guards against null before comparing, so a preference that reads as null
        // never triggers a change, even when the matching field has text. Example: titlePref null
        // and field "Trip" leaves that clause false.
        if ((titlePref != null && titleExtra != null && !(titlePref.equalsIgnoreCase(titleExtra))) ||
                (situationPref != null && situationExtra != null && !(situationPref.equalsIgnoreCase(situationExtra))) ||
                (thoughtsPref != null && thoughtsExtra!=null && !(thoughtsPref.equalsIgnoreCase(thoughtsExtra))) ||
                (challengePref != null && challengeExtra != null && !(challengePref.equalsIgnoreCase(challengeExtra))) ||
                (positivesPref != null && positivesExtra != null && !(positivesPref.equalsIgnoreCase(positivesExtra))) ||
                (dateInMillisPrefs != dateInMillisDiaryForm) ||
                (emotionListPrefs!=null && emotionListDiaryPrefs!=null && !(emotionListPrefs.equalsIgnoreCase(emotionListDiaryPrefs))) ||
                (SUDSPrefs!=SUDSDiaryPrefs) ||
                (SUDS2Prefs!=null && SUDS2DiaryPrefs!=null && !(SUDS2Prefs.equalsIgnoreCase(SUDS2DiaryPrefs))) ||
                (believePrefs!=null && believeDiaryPrefs!=null && !(believePrefs.equalsIgnoreCase(believeDiaryPrefs))) ||
                (rationalBelievePrefs!=null && rationalBelieveDiaryPrefs!=null && !(rationalBelievePrefs.equalsIgnoreCase(rationalBelieveDiaryPrefs))) ||
                (irrationalBelief1Prefs!=null && irrationalBelief1DiaryPrefs!=null && !(irrationalBelief1Prefs.equalsIgnoreCase(irrationalBelief1DiaryPrefs))) ||
                (irrationalBelief2Prefs!=null && irrationalBelief2DiaryPrefs!=null && !(irrationalBelief2Prefs.equalsIgnoreCase(irrationalBelief2DiaryPrefs))) ||
                (irrationalBelief3Prefs!=null && irrationalBelief3DiaryPrefs!=null && !(irrationalBelief3Prefs.equalsIgnoreCase(irrationalBelief3DiaryPrefs))) ||
                (rationalBelief1Prefs!=null && rationalBelief1DiaryPrefs!=null && !(rationalBelief1Prefs.equalsIgnoreCase(rationalBelief1DiaryPrefs))) ||
                (rationalBelief2Prefs!=null && rationalBelief2DiaryPrefs!=null && !(rationalBelief2Prefs.equalsIgnoreCase(rationalBelief2DiaryPrefs))) ||
                (rationalBelief3Prefs!=null && rationalBelief3DiaryPrefs!=null && !(rationalBelief3Prefs.equalsIgnoreCase(rationalBelief3DiaryPrefs))))
            bResult = true;
        return bResult;
    }

    /**
     * Builds a DiaryEntry from the form views and the stored id and date, then inserts it through
     * DataBase. Returns true only when createEntry does not return -1.
     */
    protected boolean saveToDatabase(){
        boolean bResult = false;
        DiaryEntry entry = new DiaryEntry();

        long entryID = Utilities.getLongPrefs("entryIdDiaryForm", this);
        long dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
        // The title is stored upper-cased, which keeps it consistent with the upper-cased value
        // hasAnythingChanged reads.
        String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, this).toUpperCase();
        String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, this);
        String thoughtsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, this);
        String challengeExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, this);
        String positivesExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, this);
        String beliefIntensity=UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity,this);
        String rationalBeliefIntensity=UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, this);
        int suds= UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS,this);
        String suds2Str = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2,this);
        String emotionList=UtilitiesSetGet.nullCheckGetText(R.id.emotionList,this);

        // Several fields go to generic columns. Title goes to notes, positives to otherString, the
        // SUDS spinner's int to otherInt, and the SUDS2 spinner's text to intensity.
        entry.id = entryID;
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
        // A return of -1 means the insert failed. Only a toast is shown, and the database is not
        // closed on this path.
        if (dataBase.createEntry(entry) == -1){
            Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave));
        } else {
            // After a successful save the stored page goes back to 0, so the form next opens on
            // its first page.
            Utilities.commitPrefs("fragmentposition",0,this);
            Utilities.commitPrefs("rewards", "health_write", this);
            Utilities.showToastText(this, getResources().getString(R.string.txtsaved));
            dataBase.close();
            saveToBackup(this);
            bResult = true;
        }
        return bResult;
    }

    /**
     * Clears the working-copy "...DiaryForm" preferences. Strings become null and numbers 0, using
     * 0L for keys read with getLongPrefs and 0 for keys read with getIntPrefs. Setting
     * entryIdDiaryForm to 0L is what onKeyDown and onNavItemSelected later read as "no entry
     * loaded".
     */
    protected void resetDiaryFormPrefs() {
        Utilities.commitPrefs("beliefIntensityDiaryForm", null, this);
        Utilities.commitPrefs("thoughtsDiaryForm", null, this);
        Utilities.commitPrefs("titleDiaryForm", null, this);
        Utilities.commitPrefs("situationDiaryForm", null, this);
        Utilities.commitPrefs("emotionListDiaryForm",null,this);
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
        Utilities.commitPrefs("history",false, this);
        Utilities.commitPrefs("listStepsDiaryForm",null, this);
        Utilities.commitPrefs("worryCopingDiaryForm",null, this);
        Utilities.commitPrefs("worryDiaryForm",null, this);
        Utilities.commitPrefs("imporrtantDiaryForm",null, this);
        Utilities.commitPrefs("controllableDiaryForm",null, this);
        Utilities.commitPrefs("affirmationDiaryForm",null, this);
        Utilities.commitPrefs("todoListDiaryForm",null,this);
        Utilities.commitPrefs("doneListDiaryForm",null,this);
        Utilities.commitPrefs("eventDiaryForm",null, this);
    }

    /**
     * Clears the plain-named preferences that hasAnythingChanged compares against. Together with
     * resetDiaryFormPrefs this leaves no pending entry in preferences.
     */
    protected void resetHistoryPrefs() {
        Utilities.commitPrefs("beliefIntensity", null, this);
        Utilities.commitPrefs("thoughts", null, this);
        Utilities.commitPrefs("title", null, this);
        Utilities.commitPrefs("situation", null, this);
        Utilities.commitPrefs("emotionList", null, this);
        Utilities.commitPrefs("challenge", null, this);
        Utilities.commitPrefs("rationalBeliefIntensity", null, this);
        Utilities.commitPrefs("beliefIntensity", null, this);
        Utilities.commitPrefs("positives", null, this);
        Utilities.commitPrefs("suds", 0, this);
        Utilities.commitPrefs("suds2", 0, this);
        Utilities.commitPrefs("suds2Str", null, this);
        Utilities.commitPrefs("entryId", 0L, this);
        Utilities.commitPrefs("liststeps",null, this);
        Utilities.commitPrefs("worrycoping",null, this);
        Utilities.commitPrefs("worry",null, this);
        Utilities.commitPrefs("showworry", false, this);
        Utilities.commitPrefs("important",null, this);
        Utilities.commitPrefs("controllable",null, this);
        Utilities.commitPrefs("affirmation",null, this);
        Utilities.commitPrefs("todoList",null,this);
        Utilities.commitPrefs("doneList",null,this);
        Utilities.commitPrefs("event",null, this);
    }


    /**
     * Offers the choices in R.array.delete. Only index 1 acts; every other choice just closes the
     * dialog. The action clears both preference sets, sets "donotsaveinstance", starts a new
     * PlanDiarySwipe and finishes this one. Database entries are untouched.
     */
    protected void openDeleteDialog(){
        new AlertDialog.Builder(this).setTitle("RESET ENTRY?\n(Will NOT delete saved entry)").setItems(R.array.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                if (which == 1) {
                    resetDiaryFormPrefs();
                    resetHistoryPrefs();
                    Utilities.commitPrefs("donotsaveinstance", true, PlanDiarySwipe.this);

                    Intent intent = new Intent(PlanDiarySwipe.this, PlanDiarySwipe.class);
                    startActivity(intent);
                    // If the pager is not on page 0, this fires onPageSelected and stores 0 under
                    // "fragmentposition". The launch started above runs the new instance's
                    // onCreate only after this handler returns.
                    pager.setCurrentItem(0, true);
                    finish();


                }

            }
        }).show();
    }

    /**
     * Shown when a required field is empty. "Yes" runs stepsToSave, then starts a new
     * PlanDiarySwipe and HistoryList in that order, so HistoryList ends on top. This instance is
     * not finished. "Not now" does nothing beyond closing the dialog.
     */
    protected void savePartial() {
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_terms, null);
        TextView termsText = dialogView.findViewById(R.id.terms);
        termsText.setText(getString(R.string.savepartial));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle("SAVE PARTIAL ENTRY?");

        builder.setPositiveButton("Yes,\nsave to History.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent resetIntent = new Intent(PlanDiarySwipe.this, PlanDiarySwipe.class);
                        stepsToSave();
                        startActivity(resetIntent);
                        Intent historyIntent = new Intent(PlanDiarySwipe.this, HistoryList.class);
                        startActivity(historyIntent);
                    }
                })
                .setNegativeButton("Not now,\nreturn to entry.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
    }


    @Override
    String getWebAddress() {
        // Supplies BaseActivity with the article address for this screen.
        return "http://www.selfhelpdiary.example/articles/cognitive_diary.htm";
    }

    /**
     * The reset and flag steps run only when saveToDatabase succeeds, so a failed insert keeps the
     * form and history prefs.
     */
    private void stepsToSave(){
        // A false result means the insert failed, and the form and history preferences stay
        // intact.
        if (!saveToDatabase())
            return;
        resetDiaryFormPrefs();
        resetHistoryPrefs();
        Utilities.commitPrefs("donotsaveinstance", true, this);
        Utilities.commitPrefs("dateChoice",3,this);
    }

    /**
     * Handles three cases. A loaded entry with changes asks through openSaveDialog2, or saves
     * silently when Settings.nosavedialog is true. A loaded entry without changes is cleared and
     * the pager reset before navigating. With no loaded entry it navigates directly without
     * touching preferences.
     */
    @Override
    protected void onNavItemSelected(final long id, final int group, final int child) {
        long entryID = Utilities.getLongPrefs("entryIdDiaryForm", this);
        if (entryID != 0 && hasAnythingChanged()){
            boolean skipSaveDialog = Settings.nosavedialog(getBaseContext());
            if (!skipSaveDialog) {
                openSaveDialog2(id, group, child);
            } else {
                stepsToSave();
                super.onNavItemSelected(id, group, child);
            }


        } else if (entryID != 0){
            resetDiaryFormPrefs();
            resetHistoryPrefs();
            Utilities.commitPrefs("donotsaveinstance", true, this);
            // Fires onPageSelected when the pager is not already on page 0, which stores 0 under
            // "fragmentposition".
            pager.setCurrentItem(0, true);
            super.onNavItemSelected(id, group, child);
        } else {
            super.onNavItemSelected(id, group, child);
        }
    }

    /**
     * Each of the three buttons ends in the base navigation. "Yes" saves first. "No" clears both
     * preference sets, sets "donotsaveinstance" and returns the pager to page 0. "Don't Remind"
     * saves and commits "nosavedialog" as true.
     */
    private void openSaveDialog2(final long id, final int group, final int child){
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_terms, null);
        TextView termsText = dialogView.findViewById(R.id.terms);
        termsText.setText(getString(R.string.savehistory));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle("SAVE CHANGES?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        stepsToSave();
                        // Calls the BaseActivity implementation directly, bypassing this class's
                        // override and its change check. That check would otherwise run again and
                        // could reopen this dialog.
                        PlanDiarySwipe.super.onNavItemSelected(id, group, child);
                    }
                })
                .setNeutralButton("No", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetDiaryFormPrefs();
                        resetHistoryPrefs();
                        Utilities.commitPrefs("donotsaveinstance", true, PlanDiarySwipe.this);
                        pager.setCurrentItem(0, true);
                        PlanDiarySwipe.super.onNavItemSelected(id, group, child);
                    }
                })
                .setNegativeButton("Don't Remind",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int id1) {
                                stepsToSave();
                                // Written after stepsToSave, so the preference is set even when
                                // the insert fails.
                                Utilities.commitPrefs("nosavedialog",true,PlanDiarySwipe.this);
                                PlanDiarySwipe.super.onNavItemSelected(id, group, child);
                            }
                        }).show();
    }

}
