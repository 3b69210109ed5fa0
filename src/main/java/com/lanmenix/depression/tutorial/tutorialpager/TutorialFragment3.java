/*
 * Third tutorial page: only supplies the title, text and picture resources that
 * TutorialPageFragment shows on the shared layout.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment3 extends TutorialPageFragment {

    public TutorialFragment3() {
        super(R.string.tutorial_title3, R.string.tutorial_text3, R.drawable.diarygraphic2);
    }

    public static TutorialFragment3 newInstance() {
        return new TutorialFragment3();
    }
}
