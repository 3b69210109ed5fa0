/*
 * Maps a tapped FAQ entry to a destination. Most ids post a NavigationCommand to the
 * activity-scoped NavigationViewModel, and two open web pages in an external app.
 * launchViewFragment parses the entry id as an integer and switches on it, and several ids share
 * one destination. The base list fragment loads the list content and title from the asset and
 * title resources returned here.
 */
package com.lanmenix.depression.info.faqs;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.info.infolist.BaseInfoListFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.Calendar;

public class FaqsListFragment extends BaseInfoListFragment {
    /**
     * Article ids sent in the ARTICLE commands for FAQ entries 0 and 1.
     */
    private static final String UNDERSTANDING_THE_COGNITIVE_DIARY = "9";
    private static final String HOW_DO_WE_CHANGE_IRRATIONAL_THINKING = "8";

    @Override
    public void launchViewFragment(String fragmentId, float ratingValue, String bodyText) {
        // Integer.parseInt throws NumberFormatException if the id is not a decimal integer. Ids
        // with no case, such as 3 or 8, do nothing.
        int fragId = Integer.parseInt(fragmentId);
        // Nothing happens while the fragment is detached, because the navigation view model is
        // scoped to the activity.
        if (getActivity() != null) {
            NavigationViewModel viewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
            switch (fragId) {
                // Entry 2 opens the whole article list instead of a single article.
                case 2:
                    viewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ARTICLE_LIST));
                    break;
                case 0:
                    NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.ARTICLE);
                    command.id = UNDERSTANDING_THE_COGNITIVE_DIARY;
                    // Entry 0 passes the tapped item's text as the article title, while entry 1
                    // below sends a null title.
                    command.title = bodyText;
                    viewModel.updateCurrentFragment(command);
                    break;
                case 1:
                    command = new NavigationCommand(NavigationCommand.FragmentId.ARTICLE);
                    command.id = HOW_DO_WE_CHANGE_IRRATIONAL_THINKING;
                    command.title = null;
                    viewModel.updateCurrentFragment(command);
                    break;
                case 4:
                    viewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.TUTORIAL));
                    break;
                case 18:
                    // This opens the page outside the app, and startActivity throws
                    // ActivityNotFoundException if no installed app can handle the URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-publisher.example/privacy_policy_2017.htm")));
                    break;
                case 19:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-publisher.example")));
                    break;
                // Entries 6 and 7 open the same statements screen.
                case 6:
                    viewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ADD_STATEMENTS));
                    break;
                case 7:
                    viewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ADD_STATEMENTS));
                    break;
                case 12:
                    command = new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_BELIEFS);
                    viewModel.updateCurrentFragment(command);
                    break;
                // Entries 12, 13 and 9 open the editors for custom beliefs, challenges and
                // emotions.
                case 13:
                    command = new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_CHALLENGES);
                    viewModel.updateCurrentFragment(command);
                    break;
                case 9:
                    command = new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_EMOTIONS);
                    viewModel.updateCurrentFragment(command);
                    break;
                // Entries 10, 14 and 15 build the same diary history command. Its range starts
                // from DateTransform.getStartOfDay(0) and ends at the end of the day containing
                // the current time, and typeOfView is -1.
                case 10:
                    command = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
                    command.dateInMillisStart = DateTransform.getStartOfDay(0);
                    command.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
                    command.typeOfView = -1;
                    new ViewModelProvider(getActivity()).get(NavigationViewModel.class).
                            updateCurrentFragment(command);
                    break;
                case 14:
                    command = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
                    command.dateInMillisStart = DateTransform.getStartOfDay(0);
                    command.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
                    command.typeOfView = -1;
                    new ViewModelProvider(getActivity()).get(NavigationViewModel.class).
                            updateCurrentFragment(command);
                    break;
                case 15:
                    command = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
                    command.dateInMillisStart = DateTransform.getStartOfDay(0);
                    command.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
                    command.typeOfView = -1;
                    new ViewModelProvider(getActivity()).get(NavigationViewModel.class).
                            updateCurrentFragment(command);
                    break;
                case 16:
                    // Entry 16 opens the mood pager.
                    command = new NavigationCommand(NavigationCommand.FragmentId.MOOD_PAGER);
                    viewModel.updateCurrentFragment(command);
                    break;
                // Entries 5, 11 and 17 all open the settings screen.
                case 5:
                    command = new NavigationCommand(NavigationCommand.FragmentId.SETTINGS);
                    viewModel.updateCurrentFragment(command);
                    break;
                case 11:
                    command = new NavigationCommand(NavigationCommand.FragmentId.SETTINGS);
                    viewModel.updateCurrentFragment(command);
                    break;
                case 17:
                    command = new NavigationCommand(NavigationCommand.FragmentId.SETTINGS);
                    viewModel.updateCurrentFragment(command);
                    break;
            }
        }
    }

    /**
     * String resource naming the FAQ asset that the base list fragment loads.
     */
    @Override
    public int getJsonFileName() {
        return R.string.faqs_assets;
    }

    @Override
    public int getTitleResourceId() {
        return R.string.txtnavfaqs;
    }

    @Override
    public String getUrlForLogo() {
        return "https://www.app-publisher.example/about.htm";
    }


}
