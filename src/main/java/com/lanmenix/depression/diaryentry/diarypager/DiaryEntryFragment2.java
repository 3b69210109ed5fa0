package com.lanmenix.depression.diaryentry.diarypager;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiarySpinners;
import com.lanmenix.depression.navigation.NavigationCommand;

/**
 * Page 2: the emotions. A category and an intensity open the emotion picker or the custom
 * emotions; the entry's selected emotions are shown in the holder below (SELECTED_EMOTIONS).
 */
public class DiaryEntryFragment2 extends BaseDiaryPage {
    private Spinner mCategory;
    private Spinner mIntensity;
    private boolean mSelectedEmotionsShown;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page2;
    }

    @Override
    protected void addInitialView(final View view) {
        mCategory = view.findViewById(R.id.emotion_category);
        DiarySpinners.setSpinner(mCategory, R.array.emotionsDataArray);
        mIntensity = view.findViewById(R.id.emotion_intensity);
        DiarySpinners.setSpinner(mIntensity, R.array.emotionIntensityDataArray);
        view.findViewById(R.id.select_emotions).setOnClickListener(v ->
                navigate(emotionCommand(NavigationCommand.FragmentId.EMOTIONS_SELECTOR)));
        view.findViewById(R.id.add_emotion).setOnClickListener(v ->
                navigate(emotionCommand(NavigationCommand.FragmentId.ADD_CUSTOM_EMOTIONS)));
    }

    private NavigationCommand emotionCommand(final NavigationCommand.FragmentId fragmentId) {
        final NavigationCommand navigationCommand = command(fragmentId);
        navigationCommand.emotionCategory = DiarySpinners.selectedText(mCategory);
        navigationCommand.emotionIntensity = DiarySpinners.selectedText(mIntensity);
        return navigationCommand;
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        if (!mSelectedEmotionsShown) {
            // the activity puts the list into this page's holder
            mSelectedEmotionsShown = true;
            post(command(NavigationCommand.FragmentId.SELECTED_EMOTIONS));
        }
    }

    @Override
    public void onDestroyView() {
        // the list lives in the activity's fragment manager; without this page it has no holder
        if (getActivity() != null) {
            final Fragment list = getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.selected_emotions_list_fragment_holder);
            if (list != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(list)
                        .commitAllowingStateLoss();
            }
        }
        mSelectedEmotionsShown = false;
        super.onDestroyView();
    }
}
