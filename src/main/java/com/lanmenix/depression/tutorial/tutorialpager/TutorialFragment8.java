/*
 * Eighth tutorial page: gives its title, text and picture resources to TutorialPageFragment, which
 * displays them unchanged.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment8 extends TutorialPageFragment {

    public TutorialFragment8() {
        super(R.string.tutorial_title8, R.string.tutorial_text8, R.drawable.diarygraphic3);
    }

    public static TutorialFragment8 newInstance() {
        return new TutorialFragment8();
    }
}
