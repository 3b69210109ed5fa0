/*
 * Builds an info menu screen whose buttons each send a navigation request to an activity-scoped
 * NavigationViewModel, which is where the actual screen change happens. addInitialView wires the
 * buttons and resolves the view model, and onClick maps each button id to a NavigationCommand
 * target. The audio button is handled by its own lambda instead of onClick. onResume hides the
 * soft keyboard each time the screen returns.
 */
package com.lanmenix.depression.activities;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Util;

import java.util.Calendar;

public class InfoMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of that activity get; set only when addInitialView ran with an attached activity.
     */
    private NavigationViewModel mNavigationViewModel;

    @Override protected int getLayoutId() {
        return R.layout.content_manage;
    }

    @Override
    protected void addInitialView(View rootView) {
        // All listeners are attached inside this check, so when no activity is present none of the
        // buttons respond and onClick never meets a null mNavigationViewModel.
        if(getActivity() != null) {
           mNavigationViewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
           TextView textView = rootView.findViewById(R.id.headerTV);
           textView.setText(R.string.txt_title_info_frag);
           rootView.findViewById(R.id.btn_goals).setOnClickListener(this);
           rootView.findViewById(R.id.btn_history).setOnClickListener(this);
           rootView.findViewById(R.id.btn_diary).setOnClickListener(this);
           // The audio button bypasses onClick because its command needs all_audios set to true;
           // the view model it fetches is the same activity-scoped instance held in the field.
           rootView.findViewById(R.id.btn_audio).setOnClickListener(v -> {
               NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.AUDIOS;
               NavigationCommand navigationCommand = new NavigationCommand(fragment);
               navigationCommand.all_audios = true;
               NavigationViewModel mNavigationViewModel = new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
               mNavigationViewModel.updateCurrentFragment(navigationCommand);
           });
           rootView.findViewById(R.id.btn_activity_log).setOnClickListener(this);
           rootView.findViewById(R.id.btn_videos).setOnClickListener(this);
           rootView.findViewById(R.id.btn_articles).setOnClickListener(this);
           rootView.findViewById(R.id.btn_tests).setOnClickListener(this);
           rootView.findViewById(R.id.btn_about).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard helper needs both the activity and the root view, so it is skipped while
        // either is missing.
        if(getActivity() != null && getView() != null) {
            Util.hideKeyboard(getActivity(), getView());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // An id without a matching branch sends no command.
        if(id == R.id.btn_goals) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.GOALS;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_history) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.DIARY_HISTORY_LIST;
            NavigationCommand navigationCommand = new NavigationCommand(fragment);
            // The history list gets a range whose start is derived from millisecond 0 and whose
            // end from the current time, both through DateTransform's day helpers, plus a
            // typeOfView of -1.
            navigationCommand.dateInMillisStart = DateTransform.getStartOfDay(0);
            navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
            navigationCommand.typeOfView = -1;
            mNavigationViewModel.updateCurrentFragment(navigationCommand);
        } else if(id == R.id.btn_diary) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.DIARY_ENTRY;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_activity_log) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.SUGGESTION_LIST;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_videos) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.VIDEOS;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_tests) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.QUIZ_LIST;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_articles) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.ARTICLE_LIST;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        } else if(id == R.id.btn_about) {
            NavigationCommand.FragmentId fragment = NavigationCommand.FragmentId.ABOUT;
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(fragment));
        }
    }
}
