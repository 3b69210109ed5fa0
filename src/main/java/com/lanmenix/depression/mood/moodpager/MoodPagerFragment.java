/*
 * Hosts two tabbed pages in a ViewPager: page 0 is the mood log and page 1 the calendar graph,
 * with tab titles taken from the adapter.
 */
package com.lanmenix.depression.mood.moodpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.mood.graph.GraphCalendarFragment;
import com.lanmenix.depression.mood.moodpager.moodlog.MoodLogFragment;

/**
 * Two pages: the mood log and the mood graphs.
 */
public class MoodPagerFragment extends BaseFragment {

    public static MoodPagerFragment newInstance() {
        return new MoodPagerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mood_pager;
    }

    @Override
    protected void addInitialView(final View view) {
        final ViewPager pager = view.findViewById(R.id.viewpager);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pager.setAdapter(new MoodPagerAdapter(getChildFragmentManager()));
        final TabLayout tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
    }

    private class MoodPagerAdapter extends FragmentPagerAdapter {

        MoodPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the page on screen is resumed; the other stays at most
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Only position 0 gives the log; getCount of 2 means the other position is 1, the
            // graph.
            return position == 0 ? MoodLogFragment.newInstance() : GraphCalendarFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position rule as getItem, so each tab names its page.
            return getString(position == 0 ? R.string.lbl_mood : R.string.lbl_graph);
        }
    }
}
