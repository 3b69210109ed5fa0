/*
 * Fifth tutorial page: passes its title, text and picture resources to TutorialPageFragment, which
 * shows them on one layout.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment5 extends TutorialPageFragment {

    public TutorialFragment5() {
        super(R.string.tutorial_title5, R.string.tutorial_text5, R.drawable.img_writing);
    }

    public static TutorialFragment5 newInstance() {
        return new TutorialFragment5();
    }
}
