/*
 * Lists the selected emotions of one diary entry in a RecyclerView built in code. The list follows
 * the repository's LiveData for that diary id. A tap on a row's delete button reaches the view
 * model through the adapter's command LiveData and deletes the row at once.
 */
package com.lanmenix.depression.emotions.selectedemotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.emotions.EmotionViewModel;

/**
 * The emotions selected for a diary entry, each with a delete button. It sits in the emotions page
 * of the diary, which scrolls, so the list is as tall as its rows.
 */
public class SelectedEmotionFragment extends Fragment {
    private static final String DIARY_ID = "diary_id";

    public static SelectedEmotionFragment newInstance(final String diaryId) {
        final SelectedEmotionFragment fragment = new SelectedEmotionFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Scrolling is left to the enclosing scroll view, so touches over the list scroll the
        // page.
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it is a different EmotionViewModel instance from the one in
        // the emotion picker; both read through the application's repository.
        final EmotionViewModel emotionViewModel = new ViewModelProvider(this).get(EmotionViewModel.class);
        final MutableLiveData<SelectedEmotion> commands = new MutableLiveData<>();
        // Deletion here has no undo, unlike in the custom emotions dialog.
        commands.observe(getViewLifecycleOwner(), emotionViewModel::deleteSelectedEmotion);
        final DiaryListAdapter<SelectedEmotion> adapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE,
                new DiaryListAdapter.Binder<SelectedEmotion>() {
                    @Override
                    public String getText(SelectedEmotion item) {
                        return item.emotion;
                    }

                    @Override
                    public boolean isChecked(SelectedEmotion item) {
                        return false;
                    }
                }, commands);
        ((RecyclerView) view).setAdapter(adapter);
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance. Each repository update replaces the shown list.
        emotionViewModel.getSelectedEmotions(requireArguments().getString(DIARY_ID))
                .observe(getViewLifecycleOwner(), adapter::submitList);
    }
}
