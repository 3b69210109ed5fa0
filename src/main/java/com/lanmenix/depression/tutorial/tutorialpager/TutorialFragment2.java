/*
 * Second tutorial page: passes its title, text and picture resources to TutorialPageFragment,
 * which binds them to its views.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment2 extends TutorialPageFragment {

    public TutorialFragment2() {
        super(R.string.tutorial_title2, R.string.tutorial_text2, R.drawable.diarygraphic1);
    }

    public static TutorialFragment2 newInstance() {
        return new TutorialFragment2();
    }
}
