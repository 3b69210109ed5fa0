/*
 * Fourth tutorial page: shows its title, text and picture through TutorialPageFragment and also
 * reveals the layout's try button. A tap sends a TUTORIAL_EMOTIONS_SELECTOR command carrying a
 * preset emotion category and intensity to the activity's NavigationViewModel.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

/**
 * The emotions page: its button opens the emotion picker to try it, with no diary entry.
 */
public class TutorialFragment4 extends TutorialPageFragment {

    public TutorialFragment4() {
        super(R.string.tutorial_title4, R.string.tutorial_text4, R.drawable.img_conversation);
    }

    public static TutorialFragment4 newInstance() {
        return new TutorialFragment4();
    }

    @Override
    protected void addInitialView(View rootView) {
        // The base class binds the title, text and picture first, and this page only adds the
        // button.
        super.addInitialView(rootView);
        final View tryButton = rootView.findViewById(R.id.tutorial_button);
        // Made visible here because this page uses the button of the shared layout.
        tryButton.setVisibility(View.VISIBLE);
        tryButton.setOnClickListener(v -> {
            final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.TUTORIAL_EMOTIONS_SELECTOR);
            // The preset values are entries 2 and 1 of the two resource arrays, which must hold at
            // least 3 and 2 entries.
            navigationCommand.emotionCategory = getResources().getStringArray(R.array.emotionsDataArray)[2];
            navigationCommand.emotionIntensity = getResources().getStringArray(R.array.emotionIntensityDataArray)[1];
            new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
        });
    }
}
