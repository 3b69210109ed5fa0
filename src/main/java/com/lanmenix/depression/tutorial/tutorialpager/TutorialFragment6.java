/*
 * Sixth tutorial page: hands its title, text and picture resources to TutorialPageFragment and
 * adds no behaviour of its own.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment6 extends TutorialPageFragment {

    public TutorialFragment6() {
        super(R.string.tutorial_title6, R.string.tutorial_text6, R.drawable.img_blackboard);
    }

    public static TutorialFragment6 newInstance() {
        return new TutorialFragment6();
    }
}
