/*
 * Supplies the example-list screen's title, definition and article array resource ids to BaseList
 * and turns a tapped row into a launch of ExampleListView. getExtras copies the diary context from
 * the incoming Intent into the fields, and launchArticleActivity forwards those fields together
 * with the chosen category and row position. The back key sends the user to DiarySwipe with an
 * "exampleList" flag instead of simply closing.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class ExampleList extends BaseList {
    private String todoList;
    private boolean diaryForm;
    private boolean history;
    private String dateString;
    private long dateInMillis;
    private long dateEntryId;
    private boolean saved;


    /**
     * Rows 0 to 10 each map to getCategoryResId of the same index, so row 3 sends
     * getCategoryResId(3); any other position matches no case and sends category 0. The position
     * is also sent, because ExampleListView uses it to look up the row's title and build a
     * preference key.
     */
    @Override
    protected void launchArticleActivity(int position) {
        Intent i = new Intent(ExampleList.this, ExampleListView.class);
        int category = 0;
        switch (position)
        {
            case 0:
                category = getCategoryResId(0);
                break;
            case 1:
                category = getCategoryResId(1);
                break;
            case 2:
                category = getCategoryResId(2);
                break;
            case 3:
                category = getCategoryResId(3);
                break;
            case 4:
                category = getCategoryResId(4);
                break;
            case 5:
                category = getCategoryResId(5);
                break;
            case 6:
                category = getCategoryResId(6);
                break;
            case 7:
                category = getCategoryResId(7);
                break;
            case 8:
                category = getCategoryResId(8);
                break;
            case 9:
                category = getCategoryResId(9);
                break;
            case 10:
                category = getCategoryResId(10);
                break;
        }
        // These values are whatever getExtras last read; fields it did not set keep their Java
        // defaults (null, false or 0).
        i.putExtra("todoList", todoList);
        i.putExtra("diaryForm", diaryForm);
        i.putExtra("history",history);
        i.putExtra("dateString", dateString);
        i.putExtra("dateInMillis", dateInMillis);
        i.putExtra("dateEntryId", dateEntryId);
        i.putExtra("saved",saved);
        i.putExtra("category",category);
        i.putExtra("position", position);
        startActivity(i);
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.examplesDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.examplesTitleArray;
    }

    @Override
    protected String getRead() {
        return "";
    }

    @Override
    protected String getListTitle() {
        return "";
    }

    /**
     * When the launching Intent carries no extras, every field keeps its default value.
     */
    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            todoList = extras.getString("todoList");
            diaryForm = extras.getBoolean("diaryForm");
            history = extras.getBoolean("history");
            dateString = extras.getString("dateString");
            dateInMillis = extras.getLong("dateInMillis");
            dateEntryId = extras.getLong("entryId");
        }
    }

    @Override
    protected int getArticleArrayResId() {
        return R.array.examplesArticleArray;
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }

    /**
     * Only the first back event of a press (repeat count 0) opens DiarySwipe and finishes this
     * screen, so holding the key does not start it repeatedly. super.onKeyDown still runs
     * afterwards for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    Intent intent = new Intent(this, DiarySwipe.class);
                    intent.putExtra("exampleList", true);
                    startActivity(intent);
                    finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
