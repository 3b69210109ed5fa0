/*
 * Screen that shows one article, chosen by an integer extra that indexes parallel Constants arrays
 * for title, body and link. Each resume re-reads the extra, fills the two text views and restarts
 * a timer. Pressing back records a reading reward if more than a minute has passed since that
 * resume, then closes the screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class Article extends BaseActivity implements View.OnClickListener {

    /**
     * Reset on every resume, so the time checked in prefsReward covers only the latest visible
     * stretch.
     */
    private long startTime = 0;
    /**
     * Stays 0 when the intent has no extras, so the first entry of each Constants array is shown.
     */
    private int titleArticle;

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Runs only on first creation; after a restore the fragment manager keeps the fragment
            // already in content_frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        //the setMainLayout method must be implemented in this method
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.article);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        initAll();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            titleArticle = extras.getInt("titleArticle");
        }

        TextView txtTitle = findViewById(R.id.txtTitle);
        if (txtTitle!=null)  txtTitle.setText(getArticleTitle());
        TextView txtArticle = findViewById(R.id.txtArticle);
        if (txtArticle!=null)  txtArticle.setText(getArticle());
   }

    /**
     * Uses the same index as the title and text, so all Constants article arrays must keep
     * matching order and length; an index past their end throws.
     */
    protected Intent getArticleLink() {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(Constants.ARTICLE_LINKS[titleArticle]));
        return webIntent;
    }
    protected int getArticleTitle() {
        return Constants.ARTICLETITLES_STRINGS[titleArticle];
    }
    protected int getArticle() {
        return Constants.ARTICLE_STRINGS[titleArticle];
    }

    @Override
    String getWebAddress() {
        return "http://www.mindcoach.example/articles_all.htm";
    }

    /**
     * Maps the saved size "1", "2", "3" or "4" to 17, 20, 22 or 26 sp; any other value leaves the
     * view's size unchanged.
     */
    public void getSizePrefs(TextView tv) {
        String selectedsize = Settings.size(getBaseContext());
        {
            if ("1".equals(selectedsize)) {
                tv.setTextSize(17);
            } else if ("2".equals(selectedsize)) {
                tv.setTextSize(20);
            }
        }
        {
            if ("3".equals(selectedsize)) {
                tv.setTextSize(22);
            } else if ("4".equals(selectedsize)) {
                tv.setTextSize(26);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
               super.onClick(v);
        }
    }

    private void prefsReward() {
        long stopTime = System.currentTimeMillis();
        // For example, a back press 90000 ms after resume passes this 60000 ms check and records
        // the reward, while one at 45000 ms records nothing.
        if (((stopTime - startTime) > 60000))
        {
            Utilities.commitPrefs("rewards", "health_read", this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press event, so holding back does not
        // record the reward again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            prefsReward();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
