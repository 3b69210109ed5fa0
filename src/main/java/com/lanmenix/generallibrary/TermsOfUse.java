/*
 * Shows the terms-of-use layout inside the base navigation-drawer activity, installs an empty
 * fragment on first creation and runs initAll on each resume. When a shared preference changes, it
 * reads "size", converts it with Settings.sizeToInt and applies it to the terms text.
 */
package com.lanmenix.generallibrary;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public class TermsOfUse extends BaseActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener{

    @Override
    protected void onResume() {
        super.onResume();
        // initAll runs only from here, because onCreate does not call init.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // set up fragment
        if (savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();}

    }


    private void init(){
        initAll();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.termsofuse);
        return navDrawerActivityConfiguration;
    }
    @Override
    String getWebAddress(){
        return "http://www.selfhelp-library.example/termsofuse.htm";
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        TextView tv = findViewById(R.id.terms);
        // A change to any key triggers the resize, not only "size"; a missing value falls back to
        // "2" before conversion.
        String strSize = sharedPreferences.getString("size", "2");
        int size = Settings.sizeToInt(strSize);
        tv.setTextSize(size);
    }
}
