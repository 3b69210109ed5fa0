/*
 * Hosts the tutorial ViewPager and keeps three controls in step with it: Next and Previous
 * buttons, a seek bar and a "tutorial: n" label. Swipes, button clicks and seek-bar drags all
 * change the page through pager.setCurrentItem. The onPageSelected callback then records
 * mCurrentPosition and refreshes the seek bar, the label and the button visibility. The buttons
 * step from mCurrentPosition, and the seek bar listener reacts only to user drags, so updating the
 * bar from code does not loop back into scrolling.
 */
package com.lanmenix.depression.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;

public class TutorialPagerFragment extends Fragment implements View.OnClickListener {
    private ViewPager pager;
    private ImageButton nextBtn;
    private ImageButton previousBtn;
    /**
     * Index of the page the buttons step from. It is updated from the pager in onPageScrolled and
     * onPageSelected.
     */
    private int mCurrentPosition;
    private SeekBar seekBar;
    private TextView tvProgress;

    public TutorialPagerFragment() {
        // Required empty public constructor
    }

    public static Fragment createPagerFragment() {
        Fragment fragment = new TutorialPagerFragment();
        // Pass arguments into the Fragment if needed
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.diary_fragment_viewer, container, false);
        pager = rootView.findViewById(R.id.viewpager);
        View bottomLayout = rootView.findViewById(R.id.bottom_view);
        bottomLayout.setBackground(getResources().getDrawable(ColorSetter.setBottomCurveBackground(getContext())));

        nextBtn = rootView.findViewById(R.id.right_corner_button);
        nextBtn.setOnClickListener(this);
        previousBtn = rootView.findViewById(R.id.left_corner_button);
        previousBtn.setOnClickListener(this);

        seekBar = rootView.findViewById(R.id.seekbar);
        tvProgress = rootView.findViewById(R.id.tv_progress);
        // The label is 1-based, so page index 0 is shown as "…: 1".
        String progress = getString(R.string.tutorial) + ": " + 1;
        tvProgress.setText(progress);


        TutorialPagerAdapter viewpageradapter = new TutorialPagerAdapter(getChildFragmentManager());
        pager.setAdapter(viewpageradapter);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // while the user moves through the tutorial.
        pager.setOffscreenPageLimit(5);
        setUpPagerSeekbar(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks the pager's current item, so Next and Previous step from the target page
                // even while an animation is running.
                mCurrentPosition = pager.getCurrentItem();
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                setUpPagerSeekbar(position);
                setUpNavButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial page does not trigger onPageSelected, so Previous is hidden here for page 0
        // before any page change happens.
        if (pager.getCurrentItem() == 0) {
            previousBtn.setVisibility(View.INVISIBLE);
        } else {
            previousBtn.setVisibility(View.VISIBLE);
        }
        setNewPage(pager.getCurrentItem());
    }

    /**
     * With 12 pages, item 0 hides Previous and item 11 hides Next, and every other item shows
     * both. With no adapter set, visibility is left unchanged.
     */
    private void setUpNavButtons() {
        int numItems = 0;
        if (pager.getAdapter() != null) {
            numItems = pager.getAdapter().getCount();
            if (pager.getCurrentItem() != 0) {
                previousBtn.setVisibility(View.VISIBLE);
            } else {
                previousBtn.setVisibility(View.INVISIBLE);
            }
            if (pager.getCurrentItem() == numItems - 1) {
                nextBtn.setVisibility(View.INVISIBLE);
            } else {
                nextBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view's id, so setNewPage can tell Next from Previous.
        setNewPage(v.getId());
    }

    /**
     * Ids other than the two corner buttons are ignored. Page 1 plus Next gives setCurrentItem(2),
     * and Previous gives setCurrentItem(0).
     */
    private void setNewPage(int id) {
        if (id == R.id.right_corner_button) {
            pager.setCurrentItem(mCurrentPosition + 1, true);
        } else if (id == R.id.left_corner_button) {
            pager.setCurrentItem(mCurrentPosition - 1, true);
        }
    }

    private void setUpPagerSeekbar(int position) {
        int numItems = 0;
        if(pager.getAdapter() != null) {
            numItems = pager.getAdapter().getCount();
            // The maximum is count minus 1, so progress values 0 to 11 map directly to page
            // indices.
            seekBar.setMax(numItems-1);
        }
        seekBar.setProgress(position);
        String progress = getString(R.string.tutorial)+": " + (position+1);
        tvProgress.setText(progress);


        // Each call installs a new listener in place of the previous one; every instance behaves
        // the same way.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made from code report fromUser as false, so only a user drag
                // scrolls the pager. This prevents a feedback loop with onPageSelected.
                if (fromUser) {
                    scrollToPosition(progress);
                    String progressText = getString(R.string.tutorial) + ": " + (progress + 1);
                    tvProgress.setText(progressText);
                    setUpNavButtons();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void scrollToPosition(int position){
        pager.setCurrentItem(position, true);
    }


}
