/*
 * Seventh tutorial page: supplies its title, text and picture resources, which
 * TutorialPageFragment binds to the shared layout.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import com.lanmenix.depression.R;

public class TutorialFragment7 extends TutorialPageFragment {

    public TutorialFragment7() {
        super(R.string.tutorial_title7, R.string.tutorial_text7, R.drawable.img_path);
    }

    public static TutorialFragment7 newInstance() {
        return new TutorialFragment7();
    }
}
