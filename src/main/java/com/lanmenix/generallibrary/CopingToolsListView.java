/*
 * Builds the coping-tool list for a single-choice screen and ranks tools by how much they helped
 * in past records. arrayList takes tool names from the "Custom Coping Tools" preference, or from a
 * string-array resource when that preference is empty. It then scores each tool from the DataBase
 * records and puts the scored tools first, highest average first. saveAndValidate appends the
 * chosen items to the "Coping Tools Frag Pref" preference, which is the same key prefFromConstants
 * returns. setListView and loadList go through the base class, and loadList then forces single
 * selection.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

public class CopingToolsListView extends BaseListView {

    @Override
    protected void getExtras() {
        //do nothing
    }
    @Override
    protected void putExtras(Intent intent) {
        //do not need
    }

    @Override
    protected void setListView() { loadList();}
    @Override
    protected ArrayList<String> arrayList() {

        // DataBase.init must have run before this screen opens, because the records come from that
        // static holder.
        DataInterface dataBase = DataBase.getDataBase();
        ArrayList<Integer> toolPosition = new ArrayList<>();
        ArrayList<String> toolArray = new ArrayList<>();
        ArrayList<CopingEntry> al = dataBase.getToolRecord();
        String customCoping = Utilities.getPrefs("Custom Coping Tools", this);
        ArrayList<String> arrayListTemp;
        String tools;

        // A null or empty preference falls back to the bundled titles.
        if(customCoping == null || customCoping.equalsIgnoreCase(""))
        {
            arrayListTemp = Utilities.createArrayFromStringList(getResources().getStringArray(
                            R.array.copingToolsTitleArray));
        }
        else
        {
            tools = customCoping;
            arrayListTemp = Utilities.createArrayFromString(tools);
        }

        // With no records at all nothing can be ranked, so the plain list is returned unchanged.
        if(!al.isEmpty())
        {
            int n = arrayListTemp.size();
            for(int i=0;i<n;i++)
            {
               String toolName = arrayListTemp.get(i);
               ArrayList<Integer> priorArray = new ArrayList<>();
               ArrayList<Integer> afterArray = new ArrayList<>();
               ArrayList<Integer> helpfulArray = new ArrayList<>();
               int size = al.size();
               int average;
                for(int j = 0; j<size;j++) {
                    int loop = 1;
                    CopingEntry entry = al.get(j);
                    // Names are matched without regard to case, so a record saved as "walk" counts
                    // toward a tool listed as "Walk".
                    if (entry.tool.equalsIgnoreCase(toolName)) {

                        // A -1 in any of the three ratings excludes the record, so scores are
                        // built only from complete ratings.
                        if(entry.prior != -1 && entry.after != -1 && entry.helpful != -1)
                        {
                            priorArray.add(entry.prior);
                            afterArray.add(entry.after);
                            helpfulArray.add(entry.helpful);

                            if (loop == al.size()) {
                                i = n;
                            }
                            loop++;
                        }
                    }
                }
                if(!priorArray.isEmpty()) {
                    int count = priorArray.size();
                    ArrayList<Integer> averageArray = new ArrayList<>();
                    for (int k = 0; k < count; k++) {
                        // A record's score is the drop from prior to after, weighted by helpful:
                        // prior 8, after 3 and helpful 2 give (8-3)*2 = 10.
                        averageArray.add((priorArray.get(k) - afterArray.get(k)) * helpfulArray.get(k));
                    }
                    priorArray.clear();
                    afterArray.clear();

                    int averageCount = averageArray.size();
                    int total = 0;
                    for (int l = 0; l < averageCount; l++) {
                        total += averageArray.get(l);
                    }

                    // averageCount is at least 1 here because priorArray was non-empty. Integer
                    // division truncates, so scores of 10 and 5 average to 7.
                    average = total / averageCount;
                    // toolPosition and toolArray are kept in step, index for index, in descending
                    // order of average.
                    if (toolPosition.isEmpty()) {
                        toolPosition.add(average);
                        toolArray.add(toolName);
                    } else {
                        int c = toolPosition.size();
                        for (int m = 0; m < c; m++) {
                            int compare = toolPosition.get(m);
                            // The tool is inserted before the first smaller average. An equal
                            // average goes after the existing ones, and if no average is smaller
                            // the tool is appended at the end.
                            if (average > toolPosition.get(m)) {
                                toolPosition.add(m, average);
                                toolArray.add(m, toolName);
                                break;
                            } else if (m == c - 1) {
                                toolPosition.add(average);
                                toolArray.add(toolName);
                            }
                        }
                        priorArray.clear();
                        afterArray.clear();
                        helpfulArray.clear();
                    }
                }
            }
            // Every listed tool is appended after the ranked ones so that unrated tools still
            // appear. removeDuplicates is then applied to the repeated names this creates.
            toolArray.addAll(arrayListTemp);
            arrayList = Utilities.removeDuplicates(toolArray);
        }
        else
        {
            arrayList = arrayListTemp;
        }

        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        mClass = CopingDiarySwipe.class;
        return  mClass;
    }

    @Override
    protected boolean exampleListView() {
        return false;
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
    protected String prefFromConstants() {
        return "Coping Tools Frag Pref";
    }

    @Override
    protected String text() {
        return getResources().getString(R.string.txtchoosecopingtools);
    }

    @Override
    protected String button() {return getResources().getString(R.string.btnadd);}

    @Override
    protected String button2() {
        return getResources().getString(R.string.btnclear);
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {

        // savedItems is added on a new line after any existing value; if the preference is unset,
        // it becomes the saved items alone.
        String copingTools = Utilities.getPrefs("Coping Tools Frag Pref",this);
        String savedItems = getSavedItems();

        if(copingTools !=null && savedItems !=null)
        {
            copingTools+="\n"+savedItems;
        }
        else if(savedItems != null)
        {
            copingTools = savedItems;
        }

        // The value is committed even when both strings are null, and the method always reports
        // success.
        Utilities.commitPrefs("Coping Tools Frag Pref",copingTools,this);


        return true;
    }

    @Override
    protected void loadList()
    {
        super.loadList();
        // Single selection is set after the base load, so every refresh of the list keeps it.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }
}
