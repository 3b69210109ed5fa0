/*
 * Ninth tutorial page: passes its title, text and picture resources to TutorialPageFragment, which
 * does all the binding.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment9 extends TutorialPageFragment {

    public TutorialFragment9() {
        super(R.string.tutorial_title9, R.string.tutorial_text9, R.drawable.img_rainbow);
    }

    public static TutorialFragment9 newInstance() {
        return new TutorialFragment9();
    }
}
