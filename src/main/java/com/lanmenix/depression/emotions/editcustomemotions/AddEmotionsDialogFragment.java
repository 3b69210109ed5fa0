/*
 * Edits the custom emotions of the slot chosen in two spinners. The current slot's list comes from
 * one LiveData held in mCustomEmotions. loadCustomEmotions swaps it whenever the category, the
 * intensity or the sort switch changes, removing the old observer first. Adding builds an Emotion
 * from the typed text and the spinners' labels. A delete tap arrives through the adapter's command
 * LiveData and removes the row at once, and UNDO puts the same object back.
 */
package com.lanmenix.depression.emotions.editcustomemotions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Emotion;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.diaryentry.DiarySpinners;
import com.lanmenix.depression.emotions.EmotionViewModel;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.List;
import java.util.UUID;

/**
 * Adds custom emotions to a category and intensity, and lists that slot's custom emotions with a
 * delete button (undo in the snackbar). The category and intensity may be null (the FAQ): the
 * first of each is used then.
 */
public class AddEmotionsDialogFragment extends BaseDialogFragment {
    private static final String EMOTION_CATEGORY = "emotion_category";
    private static final String EMOTION_INTENSITY = "emotion_intensity";

    private EmotionViewModel mEmotionViewModel;
    private Spinner mCategory;
    private Spinner mIntensity;
    private EditText mEdit;
    private View mEmptyView;
    private DiaryListAdapter<Emotion> mAdapter;
    /**
     * Kept so the previous query's observers can be removed before a new query is observed.
     */
    private LiveData<List<Emotion>> mCustomEmotions;

    public static AddEmotionsDialogFragment newInstance(final String emotionCategory, final String emotionIntensity) {
        final AddEmotionsDialogFragment fragment = new AddEmotionsDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(EMOTION_CATEGORY, emotionCategory);
        bundle.putString(EMOTION_INTENSITY, emotionIntensity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtaddemotions;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.emotion_edit_dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        // Scoped to this dialog, so it is a separate instance from the one used by the other
        // emotion screens.
        mEmotionViewModel = new ViewModelProvider(this).get(EmotionViewModel.class);
        mEdit = view.findViewById(R.id.edit);
        mEmptyView = view.findViewById(R.id.empty_view);

        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        final MutableLiveData<Emotion> commands = new MutableLiveData<>();
        // Each tapped delete button posts its Emotion here, which routes it to deleteEmotion.
        commands.observe(getViewLifecycleOwner(), this::deleteEmotion);
        // Delete mode; rows in this list are never shown ticked.
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE, new DiaryListAdapter.Binder<Emotion>() {
            @Override
            public String getText(Emotion item) {
                return item.emotion;
            }

            @Override
            public boolean isChecked(Emotion item) {
                return false;
            }
        }, commands);
        recyclerView.setAdapter(mAdapter);

        mCategory = view.findViewById(R.id.emotion_category);
        DiarySpinners.setSpinner(mCategory, R.array.emotionsDataArray);
        DiarySpinners.selectText(mCategory, requireArguments().getString(EMOTION_CATEGORY));
        mIntensity = view.findViewById(R.id.emotion_intensity);
        DiarySpinners.setSpinner(mIntensity, R.array.emotionIntensityDataArray);
        DiarySpinners.selectText(mIntensity, requireArguments().getString(EMOTION_INTENSITY));
        // A Spinner also reports its first selection after layout, so this listener can reload
        // right after the direct call below. The observer swap keeps only one query observed.
        final AdapterView.OnItemSelectedListener reload = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                loadCustomEmotions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        mCategory.setOnItemSelectedListener(reload);
        mIntensity.setOnItemSelectedListener(reload);
        loadCustomEmotions();

        view.findViewById(R.id.add).setOnClickListener(this::addEmotion);
        // Flips the stored boolean and reloads. For example, false becomes true and the list
        // switches to alphabetic order.
        view.findViewById(R.id.alphabetize).setOnClickListener(v -> {
            Utilities.commitBooleanPrefs(EmotionViewModel.EMOTIONS_ALPHABETIC,
                    !Utilities.getBooleanPrefs(EmotionViewModel.EMOTIONS_ALPHABETIC, getActivity()), getActivity());
            loadCustomEmotions();
        });
    }

    private void loadCustomEmotions() {
        // Without this step, the old slot's LiveData would keep submitting its list and could
        // overwrite the new slot's rows.
        if (mCustomEmotions != null) {
            mCustomEmotions.removeObservers(getViewLifecycleOwner());
        }
        // The category, intensity and sort order are read at call time from the spinners and the
        // preferences.
        mCustomEmotions = mEmotionViewModel.getCustomEmotions(DiarySpinners.selectedText(mCategory),
                DiarySpinners.selectedText(mIntensity),
                Utilities.getBooleanPrefs(EmotionViewModel.EMOTIONS_ALPHABETIC, getActivity()));
        mCustomEmotions.observe(getViewLifecycleOwner(), emotions -> {
            mAdapter.submitList(emotions);
            // The empty view shows whenever the slot has no custom emotions.
            mEmptyView.setVisibility(emotions.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void addEmotion(final View v) {
        hideKeyboard(v);
        // The text is trimmed, so "  calm " is saved as "calm". Blank or whitespace-only text
        // shows a snackbar and saves nothing.
        final String text = mEdit.getText().toString().trim();
        if (text.isEmpty()) {
            Snackbar.make(v, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
            return;
        }
        final Emotion emotion = new Emotion();
        emotion.id = UUID.randomUUID().toString();
        emotion.emotion = text;
        // The slot comes from the spinners at tap time, not from the arguments.
        emotion.category = DiarySpinners.selectedText(mCategory);
        emotion.intensity = DiarySpinners.selectedText(mIntensity);
        emotion.custom = true;
        mEmotionViewModel.saveCustomEmotion(emotion);
        // The field is cleared only after a save; rejected blank text is left in place.
        mEdit.setText("");
    }

    private void deleteEmotion(final Emotion emotion) {
        // The row is deleted before the snackbar shows. UNDO saves the same object again, with its
        // original id, category and intensity.
        mEmotionViewModel.deleteCustomEmotion(emotion);
        // If the view is already gone, the deletion still stands but no undo is offered.
        if (getView() != null) {
            final Snackbar snackbar = Snackbar.make(getView(), R.string.txtdeleted, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.setAction("UNDO", v -> mEmotionViewModel.saveCustomEmotion(emotion)).show();
        }
    }
}
