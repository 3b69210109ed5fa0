/*
 * Shows a checkable list of the emotions stored for one category and intensity. Two LiveData
 * sources feed it: the emotions of that slot and, when a diary id is given, the entry's selected
 * emotions. Each arrival stores its list and calls showList, which waits for the emotions and then
 * ticks each one that a selected emotion matches by text. A tap arrives through the adapter's
 * command LiveData and is either flipped on screen only or turned into an insert or delete of a
 * selected-emotion row.
 */
package com.lanmenix.depression.emotions;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Emotion;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotions of one category and intensity, ticked when the diary entry holds them. Ticking
 * adds the emotion to the entry, unticking removes it. Without a diary id (the tutorial) the ticks
 * are not stored.
 */
public class EmotionFragment extends BaseDialogFragment {
    private static final String DIARY_ID = "diary_id";
    private static final String EMOTION_CATEGORY = "emotion_category";
    private static final String EMOTION_INTENSITY = "emotion_intensity";

    private String mDiaryId;
    private EmotionViewModel mEmotionViewModel;
    private DiaryListAdapter<Emotion> mAdapter;
    private View mEmptyView;
    /**
     * Null until the first emotions arrive; showList does nothing before that.
     */
    private List<Emotion> mEmotions;
    /**
     * Starts empty so ticks can be computed before the selected list arrives, and stays empty when
     * there is no diary id.
     */
    private List<SelectedEmotion> mSelectedEmotions = new ArrayList<>();

    public static EmotionFragment newInstance(final String diaryId, final String emotionCategory,
                                              final String emotionIntensity) {
        final EmotionFragment fragment = new EmotionFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        bundle.putString(EMOTION_CATEGORY, emotionCategory);
        bundle.putString(EMOTION_INTENSITY, emotionIntensity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtselectemotions;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return true;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.list_recyclerview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        final Bundle args = requireArguments();
        mDiaryId = args.getString(DIARY_ID);
        String category = args.getString(EMOTION_CATEGORY);
        String intensity = args.getString(EMOTION_INTENSITY);
        // A missing argument falls back to the first entry of its resource array.
        if (category == null) {
            category = getResources().getStringArray(R.array.emotionsDataArray)[0];
        }
        if (intensity == null) {
            intensity = getResources().getStringArray(R.array.emotionIntensityDataArray)[0];
        }
        mEmptyView = view.findViewById(R.id.empty_view);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // The adapter posts each tapped item into this LiveData. Observing with the view lifecycle
        // stops delivery once the view is gone.
        final MutableLiveData<Emotion> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onEmotionTapped);
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.CHECK,
                new DiaryListAdapter.Binder<Emotion>() {
                    @Override
                    public String getText(Emotion item) {
                        return item.emotion;
                    }

                    @Override
                    public boolean isChecked(Emotion item) {
                        return item.isChecked;
                    }
                }, commands);
        recyclerView.setAdapter(mAdapter);

        mEmotionViewModel = new ViewModelProvider(this).get(EmotionViewModel.class);
        mEmotionViewModel.getEmotionsInCategory(category, intensity).observe(getViewLifecycleOwner(), emotions -> {
            mEmotions = emotions;
            showList();
        });
        if (mDiaryId != null) {
            mEmotionViewModel.getSelectedEmotions(mDiaryId).observe(getViewLifecycleOwner(), selected -> {
                mSelectedEmotions = selected;
                showList();
            });
        }
    }

    private void showList() {
        if (mEmotions == null) {
            return;
        }
        // With a diary id, the ticks are recomputed from the stored selection on every call.
        // Without one, the flags set by taps are left alone.
        if (mDiaryId != null) {
            for (Emotion emotion : mEmotions) {
                emotion.isChecked = findSelected(emotion) != null;
            }
        }
        // A new list object is handed over each time, so the adapter gets a different list even
        // when only isChecked changed on the same Emotion objects.
        mAdapter.submitList(new ArrayList<>(mEmotions));
        mEmptyView.setVisibility(mEmotions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private SelectedEmotion findSelected(final Emotion emotion) {
        for (SelectedEmotion selectedEmotion : mSelectedEmotions) {
            // Matching uses the emotion text only. If a selected "calm" exists, every listed
            // emotion whose text is "calm" shows ticked, and the first match is returned.
            if (emotion.emotion.equals(selectedEmotion.emotion)) {
                return selectedEmotion;
            }
        }
        return null;
    }

    private void onEmotionTapped(final Emotion emotion) {
        // Without a diary id, the tick flips only in memory and is redrawn at once.
        if (mDiaryId == null) {
            emotion.isChecked = !emotion.isChecked;
            showList();
            return;
        }
        // With a diary id nothing is flipped here. The tick changes when the selected-emotions
        // LiveData delivers its new list and showList runs again.
        final SelectedEmotion selectedEmotion = findSelected(emotion);
        if (selectedEmotion == null) {
            mEmotionViewModel.selectEmotion(mDiaryId, emotion);
        } else {
            mEmotionViewModel.deleteSelectedEmotion(selectedEmotion);
        }
    }
}
