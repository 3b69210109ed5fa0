package com.lanmenix.depression.diaryentry.diarypager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The six diary pages in order: event, emotions, thoughts, beliefs, challenge, outcome. Only the
 * shown page is resumed, so a page leaving the screen is paused and saves its fields.
 */
public class DiaryEntryPagerAdapter extends FragmentPagerAdapter {
    static final int PAGE_COUNT = 6;

    DiaryEntryPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DiaryEntryFragment1();
            case 1:
                return new DiaryEntryFragment2();
            case 2:
                return new DiaryEntryFragment3();
            case 3:
                return new DiaryEntryFragment4();
            case 4:
                return new DiaryEntryFragment5();
            default:
                return new DiaryEntryFragment6();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
