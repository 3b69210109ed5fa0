/*
 * Twelfth tutorial page: gives TutorialPageFragment its title, text and picture resources, and all
 * the display work happens in that base class.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment12 extends TutorialPageFragment {

    public TutorialFragment12() {
        super(R.string.tutorial_title12, R.string.tutorial_text12, R.drawable.img_reading);
    }

    public static TutorialFragment12 newInstance() {
        return new TutorialFragment12();
    }
}
