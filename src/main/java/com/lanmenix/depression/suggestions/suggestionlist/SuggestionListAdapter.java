/*
 * Feeds SuggestionHolder rows to the activity list. Each submitted list is diffed against the
 * previous one, so only rows whose tick or points changed are rebound. Every bound row receives
 * the same commands LiveData, which carries its tick changes back to the fragment.
 */
package com.lanmenix.depression.suggestions.suggestionlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.suggestions.SuggestionCommand;
import com.lanmenix.depression.suggestions.SuggestionHolder;

/**
 * The activities with their tick boxes. Rows are matched by the activity's text.
 */
public class SuggestionListAdapter extends ListAdapter<SuggestionHolder, SuggestionListViewHolder> {
    private final MutableLiveData<SuggestionCommand> mCommands;

    private static final DiffUtil.ItemCallback<SuggestionHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SuggestionHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull SuggestionHolder oldItem, @NonNull SuggestionHolder newItem) {
                    // String.valueOf turns a null text into "null", so two rows with null text
                    // count as the same row rather than throwing.
                    return String.valueOf(oldItem.suggestion.suggestion).equals(String.valueOf(newItem.suggestion.suggestion));
                }

                @Override
                public boolean areContentsTheSame(@NonNull SuggestionHolder oldItem, @NonNull SuggestionHolder newItem) {
                    // Only the tick and the points are compared, so a row with the same text
                    // rebinds when either one changes and not for a change in any other field.
                    return oldItem.selected == newItem.selected && oldItem.suggestion.points == newItem.suggestion.points;
                }
            };

    SuggestionListAdapter(final MutableLiveData<SuggestionCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public SuggestionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SuggestionListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionListViewHolder holder, int position) {
        // The shared commands LiveData is passed to every row on each bind.
        holder.bind(getItem(position), mCommands);
    }
}
