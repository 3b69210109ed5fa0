/*
 * Shows a scrolling list of articles, with each row built from three parallel string-array
 * resources and one shared "read" string. Subclasses supply the array resource ids, the list
 * title, the intent extras and what happens on a row click. onCreate restores the scroll position
 * and then calls init. init reads the extras, sets the title and builds the adapter. The first
 * visible row is saved with the instance state and passed back to setSelection when the list is
 * rebuilt.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** Display a list of items to the user
 *
 * Standard ListView function
 *
 */

abstract public class BaseList  extends BaseActivity implements View.OnClickListener {
    private ListView lv;
	/**
	 * These keys are both the map keys for each row and the "from" columns of the adapter.
	 */
	private static final String TITLE = "title";
	private static final String DEFINITION = "definition";
    private static final String ARTICLE = "article";
    private static final String READ = "read";
	/**
	 * The first visible row index, saved across recreation and used to scroll back.
	 */
	private int currentPosition;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // lv is assigned in listView during onCreate, so it is set before any state save.
        savedInstanceState.putInt("currentPosition", lv.getFirstVisiblePosition());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPosition = savedInstanceState.getInt("currentPosition");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initAll is inherited and runs on every resume, as well as once inside init during
        // onCreate.
        initAll();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation: on recreation the fragment manager brings back the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Add a new fragment
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }


        if (savedInstanceState != null) {
            // This is read before init, so listView's setSelection can scroll to the saved row on
            // recreation.
            currentPosition = savedInstanceState.getInt("currentPosition");
        }
		init();
    }
	private void init() {
		// The extras are read first, before the title and the array resource ids are asked for.
		getExtras();
        initAll();
		String text = getListTitle();
		TextView listTitle = findViewById(R.id.listTitle);
		listTitle.setText(text);
		listView();
	}

	@Override
    public void onClick(View v) {
        // There are no cases of its own, so every click is handled by BaseActivity.
        switch (v.getId()) {

            default:
                super.onClick(v);
                break;

        }
    }
    // Set up list
    private void listView() {
        lv = findViewById(R.id.list);

        // Keys and view ids match up by position: TITLE→topLine, DEFINITION→middleLine,
        // READ→middleLine2, ARTICLE→bottomLine.
        SimpleAdapter adapter = new SimpleAdapter(this, getArticlesMap(),
                R.layout.listlinelayout,
                new String[] {TITLE, DEFINITION, READ, ARTICLE},
                new int[] {R.id.topLine, R.id.middleLine, R.id.middleLine2,
                        R.id.bottomLine}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);
                return view;
            }

        };

        // Set adapter for listview
        lv.setAdapter(adapter);

        lv.setScrollingCacheEnabled(false);
		lv.setDividerHeight(10);
		// This must come after setAdapter so there are rows to scroll to.
		lv.setSelection(currentPosition);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				//If item clicked, call activity that shows it
				launchArticleActivity(position);
        	}
		});
	}

    public ArrayList<HashMap<String, String>> getArticlesMap() {
        ArrayList<HashMap<String, String>> list =
                new ArrayList<HashMap<String, String>>();

        String[] titleArray = getResources().getStringArray(getTitleArrayResId());
        String[] definitionArray = getResources().getStringArray(getDefinitionArrayResId());
        String[] articleArray = getResources().getStringArray(getArticleArrayResId());

        // The article array sets the row count. The title and definition arrays need at least as
        // many entries, or indexing throws. Every row gets the same getRead() text.
        for(int i = 0 ; i < articleArray.length; i++){
        	HashMap<String, String> articlesMap = new HashMap<String, String>();
            //Add mapped items to hashmap
        	articlesMap.put(TITLE, titleArray[i]);
        	articlesMap.put(DEFINITION, definitionArray[i]);
            articlesMap.put(READ, getRead());
            articlesMap.put(ARTICLE, articleArray[i]);
        	//Add full item map as new row to list
        	list.add(articlesMap);
        }
        return list;
    }

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		// The replacement layout has to contain the listTitle and list views that init and
		// listView look up.
		navDrawerActivityConfiguration.setMainLayout(R.layout.articlelistview);
		return navDrawerActivityConfiguration;
	}

    protected abstract int getArticleArrayResId();
    protected abstract void getExtras();
    protected abstract int getDefinitionArrayResId();
	@Override
	protected abstract int getTitleArrayResId();
	protected abstract String getListTitle();
	protected abstract String getRead();
	protected abstract void launchArticleActivity(int position);

	@Override
	String getWebAddress() {
		return "http://www.articles.example/articles_all.htm";
	}

	public int getDarkBackgroundColor() {
		// The dark colour is derived from the colour stored in Settings for this context.
		return ColorSetter.getColorDark(Settings.color(this.getBaseContext()),false);
	}

}
