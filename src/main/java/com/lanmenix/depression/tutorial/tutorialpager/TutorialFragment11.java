/*
 * Eleventh tutorial page: supplies only its title, text and picture resources, and
 * TutorialPageFragment binds them to the shared layout.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment11 extends TutorialPageFragment {

    public TutorialFragment11() {
        super(R.string.tutorial_title11, R.string.tutorial_text11, R.drawable.holotest);
    }

    public static TutorialFragment11 newInstance() {
        return new TutorialFragment11();
    }
}
