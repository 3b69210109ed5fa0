/*
 * Tenth tutorial page: hands its title, text and picture resources to TutorialPageFragment, which
 * lays them out as given.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment10 extends TutorialPageFragment {

    public TutorialFragment10() {
        super(R.string.tutorial_title10, R.string.tutorial_text10, R.drawable.img_walking);
    }

    public static TutorialFragment10 newInstance() {
        return new TutorialFragment10();
    }
}
