/*
 * First tutorial page: passes its title, text and picture resources to TutorialPageFragment, which
 * shows them unchanged.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment1 extends TutorialPageFragment {

    public TutorialFragment1() {
        super(R.string.tutorial_title1, R.string.tutorial_text1, R.drawable.excelicon);
    }

    public static TutorialFragment1 newInstance() {
        return new TutorialFragment1();
    }
}
