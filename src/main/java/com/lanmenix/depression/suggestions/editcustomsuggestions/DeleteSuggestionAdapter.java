package com.lanmenix.depression.suggestions.editcustomsuggestions;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.suggestions.SuggestionCommand;
import com.lanmenix.depression.suggestions.SuggestionHolder;

/**
 * The custom activities, each with a delete button. Rows are matched by id.
 */
public class DeleteSuggestionAdapter extends ListAdapter<SuggestionHolder, DeleteSuggestionViewHolder> {
    private final MutableLiveData<SuggestionCommand> mCommands;

    private static final DiffUtil.ItemCallback<SuggestionHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SuggestionHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull SuggestionHolder oldItem, @NonNull SuggestionHolder newItem) {
                    return oldItem.suggestion.id.equals(newItem.suggestion.id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull SuggestionHolder oldItem, @NonNull SuggestionHolder newItem) {
                    return String.valueOf(oldItem.suggestion.suggestion).equals(String.valueOf(newItem.suggestion.suggestion));
                }
            };

    DeleteSuggestionAdapter(final MutableLiveData<SuggestionCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public DeleteSuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DeleteSuggestionViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteSuggestionViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
