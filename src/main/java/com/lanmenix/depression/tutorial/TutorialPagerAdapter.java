/*
 * Gives a ViewPager twelve tutorial pages in a fixed order, from TutorialFragment1 to
 * TutorialFragment12. The page list is built once for each adapter instance, and getItem and
 * getCount both read that same list.
 */
package com.lanmenix.depression.tutorial;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment1;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment10;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment11;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment12;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment2;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment3;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment4;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment5;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment6;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment7;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment8;
import com.lanmenix.depression.tutorial.tutorialpager.TutorialFragment9;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled when the adapter is constructed: position 0 holds TutorialFragment1 and position 11
     * holds TutorialFragment12. Adding or reordering pages means changing getFragments.
     */
    private final List<Fragment> fragments = getFragments();

    TutorialPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance rather than a new one. A position outside 0 to 11 makes
        // ArrayList.get throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // This is 12 with the current list, and the hosting fragment derives its seek bar maximum
        // and its last-page check from it.
        return this.fragments.size();
    }

    private List<Fragment> getFragments() {
        List<Fragment> fList = new ArrayList<>();

        fList.add(TutorialFragment1.newInstance());
        fList.add(TutorialFragment2.newInstance());
        fList.add(TutorialFragment3.newInstance());
        fList.add(TutorialFragment4.newInstance());
        fList.add(TutorialFragment5.newInstance());
        fList.add(TutorialFragment6.newInstance());
        fList.add(TutorialFragment7.newInstance());
        fList.add(TutorialFragment8.newInstance());
        fList.add(TutorialFragment9.newInstance());
        fList.add(TutorialFragment10.newInstance());
        fList.add(TutorialFragment11.newInstance());
        fList.add(TutorialFragment12.newInstance());

        return fList;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Force the ViewPager to recreate its pages on refresh
        return POSITION_NONE;
    }
}
