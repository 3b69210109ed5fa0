/*
 * Shows a selectable list of statements for one category and stores the user's selection in
 * preferences. getExtras reads the row position and category sent by ExampleList. arrayList builds
 * the rows by putting the user's own statements for that title first, followed by the bundled
 * examples for the category. onPause saves the selection under "statements" when worrybox() is
 * true and under "examples" otherwise, and classToReturn chooses where the back navigation goes
 * using the same worrybox() test.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class ExampleListView extends BaseListView {
    /**
     * Index into examplesTitleArray; its title becomes part of the custom-statements preference
     * key.
     */
    private int position;
    /**
     * Chooses the bundled example array in arrayList unless worrybox() is true.
     */
    private int category;
    private String clear;
    private long entryId;
    private boolean history;
    private boolean exampleList;
    private ListView lv = null;
    final String STATEMENTS = "statements";


    /**
     * Selections are written before super.onPause(), so they are stored every time the screen
     * leaves the foreground, not only when the user presses a button.
     */
    @Override
    protected void onPause()
    {
        SaveSelections();
        super.onPause();
    }

    /**
     * The preference key depends on worrybox(), so the same list can feed two different stored
     * lists.
     */
    private void SaveSelections()
    {
        String savedItems = getSavedItems();
        if(worrybox()) {
            Utilities.commitPrefs(STATEMENTS, savedItems, this);
        } else {
            Utilities.commitPrefs("examples", savedItems, this);
        }
    }



    /**
     * worrybox() is checked first and overrides any category value. Categories 0 to 10 select the
     * general arrays and 12 to 20 select the sport arrays; 11 and values above 20 match no branch,
     * so categoryArray remains null in those cases.
     */
    @Override
    protected ArrayList<String> arrayList() {
        ArrayList<String> CHALLENGES = new ArrayList<>();
        String[] categoryArray = null;

        if(worrybox())
        {categoryArray = getResources().getStringArray(R.array.worryArray);}
        else if(category == 0)
        {categoryArray = getResources().getStringArray(R.array.happinessArray);}
        else if(category == 1)
        {categoryArray = getResources().getStringArray(R.array.selfesteemArray);}
        else if(category == 2)
        {categoryArray = getResources().getStringArray(R.array.competenceArray);}
        else if(category == 3)
        {categoryArray = getResources().getStringArray(R.array.relationshipsArray);}
        else if(category == 4)
        {categoryArray = getResources().getStringArray(R.array.socialArray);}
        else if(category == 5)
        {categoryArray = getResources().getStringArray(R.array.appearanceArray);}
        else if(category == 6)
        {categoryArray = getResources().getStringArray(R.array.competitiveArray);}
        else if(category == 7)
        {categoryArray = getResources().getStringArray(R.array.spiritualArray);}
        else if(category == 8)
        {categoryArray = getResources().getStringArray(R.array.creativeArray);}
        else if(category == 9)
        {categoryArray = getResources().getStringArray(R.array.motivationalArray);}
        else if(category == 10)
        {categoryArray = getResources().getStringArray(R.array.purposeArray);}
        else if(category == 12)
        {categoryArray = getResources().getStringArray(R.array.sportpsychArray);}
        else if(category == 13)
        {categoryArray = getResources().getStringArray(R.array.sportanxietyArray);}
        else if(category == 14)
        {categoryArray = getResources().getStringArray(R.array.sportnegativityArray);}
        else if(category == 15)
        {categoryArray = getResources().getStringArray(R.array.sportdemandArray);}
        else if(category == 16)
        {categoryArray = getResources().getStringArray(R.array.sportintensityArray);}
        else if(category == 17)
        {categoryArray = getResources().getStringArray(R.array.sportgeneralizingArray);}
        else if(category == 18)
        {categoryArray = getResources().getStringArray(R.array.sportmistakesArray);}
        else if(category == 19)
        {categoryArray = getResources().getStringArray(R.array.sporteffortArray);}
        else if(category == 20)
        {categoryArray = getResources().getStringArray(R.array.sportcomparisonArray);}

        // Example: for position 2, the title at index 2 of examplesTitleArray plus
        // "categoryStatements" forms the key that holds the user's custom statements for that
        // entry.
        String[] title = getResources().getStringArray(R.array.examplesTitleArray);
        ArrayList<String> titleArray = Utilities.createArrayFromStringList(title);
        String titleStr = titleArray.get(position);
        String customPrefs = Utilities.getPrefs(titleStr + "categoryStatements", this);
        ArrayList<String> customPrefsArray = Utilities.createArrayFromString(customPrefs);
        // Custom statements are added before the bundled examples, so the user's own entries
        // appear at the top of the list.
        CHALLENGES.addAll(customPrefsArray);
        ArrayList<String> examplesList = Utilities.createArrayFromStringList(categoryArray);
        CHALLENGES.addAll(examplesList);
        return CHALLENGES;
    }

    /**
     * If no extras are present, position and category both stay 0, which selects the first title
     * and the happiness array.
     */
    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            category = extras.getInt("category");
            diaryForm = extras.getBoolean("diaryForm");
            history = extras.getBoolean("history");
        }
    }

    @Override
    protected void putExtras(Intent intent) {
        intent.putExtra("examplelist", true);
    }

    /**
     * Uses the same worrybox() test as SaveSelections and arrayList, so the destination always
     * matches the list that was shown.
     */
    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        if(worrybox()) {
            mClass = DiarySwipe.class;
        } else{
            mClass = ExampleList.class;}
        return mClass;
    }

    @Override
    protected String text() {
        return getResources().getString(R.string.txtchoosestatementstoadd);
    }

    @Override
    protected String button() {
        return getResources().getString(R.string.btnadd);
    }

    /**
     * Always reports success, so selections are accepted here without any checks.
     */
    @Override
    protected boolean saveAndValidate(ListView lv) {
        return true;
    }

    /**
     * These three flags tell the base list which mode it runs in; only the example-list mode is
     * on.
     */
    @Override
    protected boolean exampleListView() {
        return true;
    }

    @Override
    protected boolean pointsListView() {
        return false;
    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected String button2() {
        return getResources().getString(R.string.btnclear);
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }
}
