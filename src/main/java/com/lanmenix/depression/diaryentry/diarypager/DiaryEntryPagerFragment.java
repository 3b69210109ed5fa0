/*
 * Hosts the diary entry pager. onCreate settles which entry id to edit and gives it to the
 * fragment-scoped EntryViewModel before any page view exists. onCreateView wires the pager, a seek
 * bar and two arrow buttons so that each control moves the pager, and every page change flows back
 * through showPosition to update the others. The id is written to saved state, so a recreated
 * fragment edits the same entry.
 */
package com.lanmenix.depression.diaryentry.diarypager;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanmenix.depression.R;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.utilities.ColorSetter;

/**
 * The CBT diary entry: six pages over one entry. Without a diary id it creates a new stored entry;
 * the id is kept across recreation. The pages share this fragment's EntryViewModel.
 */
public class DiaryEntryPagerFragment extends Fragment implements View.OnClickListener {
    /**
     * The same key is used for the arguments bundle and the saved-state bundle.
     */
    private static final String DIARY_ID = "diary_id";
    private ViewPager pager;
    private ImageButton nextBtn;
    private ImageButton previousBtn;
    private SeekBar seekBar;
    private TextView tvProgress;
    private String mDiaryId;

    public DiaryEntryPagerFragment() {
        // Required empty public constructor
    }

    /**
     * A null or empty id makes onCreate create a fresh entry.
     */
    public static Fragment createPagerFragment(final String diaryId) {
        final Fragment fragment = new DiaryEntryPagerFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EntryViewModel entryViewModel = new ViewModelProvider(this).get(EntryViewModel.class);
        // The id is looked up in this order: saved state, then arguments, then a newly created
        // entry. For example, when the fragment is opened with an empty id, the first onCreate
        // creates an entry. After a rotation the saved id is found first, so no second entry is
        // created.
        if (savedInstanceState != null) {
            mDiaryId = savedInstanceState.getString(DIARY_ID);
        }
        if (mDiaryId == null && getArguments() != null) {
            mDiaryId = getArguments().getString(DIARY_ID);
        }
        if (mDiaryId == null || mDiaryId.equals("")) {
            mDiaryId = entryViewModel.createDiaryEntry().id;
        }
        entryViewModel.setDiaryId(mDiaryId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.diary_fragment_viewer, container, false);
        pager = rootView.findViewById(R.id.viewpager);
        final View bottomLayout = rootView.findViewById(R.id.bottom_view);
        bottomLayout.setBackground(getResources().getDrawable(ColorSetter.setBottomCurveBackground(getContext())));
        nextBtn = rootView.findViewById(R.id.right_corner_button);
        nextBtn.setOnClickListener(this);
        previousBtn = rootView.findViewById(R.id.left_corner_button);
        previousBtn.setOnClickListener(this);
        seekBar = rootView.findViewById(R.id.seekbar);
        tvProgress = rootView.findViewById(R.id.tv_progress);

        // The pages are child fragments, so they live with this fragment and are restored with it.
        pager.setAdapter(new DiaryEntryPagerAdapter(getChildFragmentManager()));
        // keeps every page alive, so the selected-emotions holder of page 2 stays in the layout
        pager.setOffscreenPageLimit(DiaryEntryPagerAdapter.PAGE_COUNT);
        // A max of 5 makes the seek bar progress equal to the page index, 0 to 5.
        seekBar.setMax(DiaryEntryPagerAdapter.PAGE_COUNT - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showPosition also sets the progress, which calls back here with fromUser false.
                // This check stops that call from moving the pager again.
                if (fromUser) {
                    pager.setCurrentItem(progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // The page change listener fires only on later changes, so the controls are set once here
        // for the page shown now.
        showPosition(pager.getCurrentItem());
        return rootView;
    }

    private void showPosition(final int position) {
        seekBar.setProgress(position);
        // The label is 1-based: position 2 shows the entry title followed by ": 3".
        final String progress = getString(R.string.txtdiaryentry) + ": " + (position + 1);
        tvProgress.setText(progress);
        // The arrows are made invisible rather than gone, so the layout keeps its space. Page 0
        // has no back arrow and page 5 has no forward arrow.
        previousBtn.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        nextBtn.setVisibility(position == DiaryEntryPagerAdapter.PAGE_COUNT - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_corner_button) {
            // showPosition hides the arrows at the ends, so a tap only happens where the
            // neighbouring page exists.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        } else if (v.getId() == R.id.left_corner_button) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DIARY_ID, mDiaryId);
    }
}
