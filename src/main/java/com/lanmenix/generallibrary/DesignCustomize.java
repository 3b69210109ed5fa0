/*
 * Hosts a ViewPager of design-choice pages, with a row of dot buttons that both track and jump to
 * the current page. The colorSelect and themeSelect extras decide the page count. With themeSelect
 * there are four pages, in plain mode five, and with colorSelect alone six. getFragments and
 * onCreate must agree on this so each page has its button. The current page index is saved under
 * "fragmentpositiondesign" on every page change and restored once at start. getExtras must run
 * before the buttons and fragments are built, because both read the two flags.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class DesignCustomize extends BaseActivity{
    /**
     * Page-indicator buttons; btnFragment5 and btnFragment6 stay null when their pages are not
     * created, so every use of them is guarded by the same flag checks.
     */
    private ViewPager pager;
    private Button btnFragment1;
    private Button btnFragment2;
    private Button btnFragment3;
    private Button btnFragment4;
    private Button btnFragment5;
    private Button btnFragment6;
    /**
     * With both flags false the pages offer background pictures; both flags are passed on to every
     * fragment.
     */
    protected boolean colorSelect = false;
    protected boolean themeSelect = false;
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            colorSelect = extras.getBoolean("colorSelect");
            themeSelect = extras.getBoolean("themeSelect");
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);
        return navDrawerActivityConfiguration;
    }
    FragmentPageAdapter pageAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // On a fresh start an empty placeholder Fragment fills content_frame; after a
            // recreation the fragment manager restores what was there, so no second one is added.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,new Fragment()).commit();}
        getExtras();
        initAll();
        Button btnSaveBar = findViewById(R.id.btnSaveBar);
        // The save and delete bar buttons have no role on this screen and are hidden.
        btnSaveBar.setVisibility(View.INVISIBLE);
        Button btnDeleteBar = findViewById(R.id.btnDeleteBar);
        btnDeleteBar.setVisibility(View.INVISIBLE);
        btnFragment1 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1, this, this);
        // The pager opens on page 0, so its button starts with the selected drawable.
        btnFragment1.setBackgroundResource(R.drawable.abtncircle);
        btnFragment2 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2, this, this);
        btnFragment2.setVisibility(View.VISIBLE);
        btnFragment3 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3, this, this);
        btnFragment3.setVisibility(View.VISIBLE);
        btnFragment4 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4, this, this);
        btnFragment4.setVisibility(View.VISIBLE);
        // Button 5 exists in plain and color modes, button 6 only in color mode, matching the
        // pages getFragments adds.
        if(!themeSelect){
            btnFragment5 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5, this, this);
            btnFragment5.setVisibility(View.VISIBLE);
            if(colorSelect){
                btnFragment6 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6, this, this);
                btnFragment6.setVisibility(View.VISIBLE);}}
        List<Fragment> fragments = getFragments();
        pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        pager = findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // A limit of 5 keeps up to five pages on each side alive, so with at most six pages none
        // is destroyed while swiping.
        pager.setOffscreenPageLimit(5);
        // A stored 0 needs no restore since the pager already starts there; any other value is
        // applied, then reset to 0 until the next page change writes it again.
        int position = Utilities.getIntPrefs("fragmentpositiondesign", this);
        if(position != 0) {
            pager.setCurrentItem(position);
            setFragmentCallButtons(position);
            Utilities.commitPrefs("fragmentpositiondesign", 0, this);
        }
        // The listener is attached after the restore, so restoring the page does not save it again
        // straight away.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {}
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageSelected(int arg0) {
                setFragmentCallButtons(arg0);
                Utilities.commitPrefs("fragmentpositiondesign", arg0, DesignCustomize.this);
            }});}
    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<>();
        // List order defines the page indices: index i belongs to btnFragment(i+1) in both
        // setFragmentCallButtons and onClick.
        fList.add(DesignFragment1.newInstance(R.layout.designfragment1,colorSelect,themeSelect));
        fList.add(DesignFragment2.newInstance(R.layout.designfragment2,colorSelect,themeSelect));
        fList.add(DesignFragment3.newInstance(R.layout.designfragment3,colorSelect,themeSelect));
        fList.add(DesignFragment4.newInstance(R.layout.designfragment4,colorSelect,themeSelect));
        if(!themeSelect) {
            // Passing false equals themeSelect here, since this branch runs only when it is false.
            fList.add(DesignFragment5.newInstance(R.layout.designfragment5, colorSelect, false));
            if(colorSelect)fList.add(DesignFragment6.newInstance(R.layout.designfragment6, colorSelect, false));}
        return fList;
    }

    /**
     * Gives the button of page arg0 the abtncircle drawable and every other shown button
     * abtncirclepress; for example arg0 = 2 highlights btnFragment3. Buttons 5 and 6 are touched
     * only under the flags that created them, which keeps the null fields out of reach. Any index
     * outside 0 to 5 changes nothing.
     */
    private void setFragmentCallButtons(int arg0){
        switch (arg0){
            case 0 : btnFragment1.setBackgroundResource(R.drawable.abtncircle);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if(colorSelect)btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);}
                break;
            case 1 : btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncircle);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect)
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);}
                break;
            case 2 : btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncircle);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect)
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);}
                break;
            case 3 : btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncircle);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect)
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);}
                break;
            case 4 : btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncircle);
                    if (colorSelect)
                        btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);}
                break;
            case 5 : btnFragment1.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);
                btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);
                if(!themeSelect) {
                    btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);
                    if (colorSelect)
                        btnFragment6.setBackgroundResource(R.drawable.abtncircle);}
                break;
        }
    }

    @Override
    public void onClick(View v){
        // Base handling runs first; the ids below only move the pager, with animation.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnFragment1){
            pager.setCurrentItem(0, true);
        }else if (id == R.id.btnFragment2){
            pager.setCurrentItem(1, true);
        }else if (id == R.id.btnFragment3){
            pager.setCurrentItem(2, true);
        }else if (id == R.id.btnFragment4){
            pager.setCurrentItem(3, true);
        }else if (id == R.id.btnFragment5){
            // Indices 4 and 5 exist only in the modes that add those pages, and their buttons are
            // shown only then.
            pager.setCurrentItem(4, true);
        }else if (id == R.id.btnFragment6){
            pager.setCurrentItem(5, true);
        }
    }

    @Override
    String getWebAddress() {
        return "http://www.site.example/articles_all.htm";
    }
}
