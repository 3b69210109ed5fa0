package com.lanmenix.depression.history.historylist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.data.model.CBTDiaryEntry;

/**
 * The saved entries of the history list. A tap on a row is posted as a VIEW command.
 */
public class HistoryListAdapter extends ListAdapter<CBTDiaryEntry, HistoryListViewHolder> {
    private final MutableLiveData<HistoryCommand> mCommands;

    private static final DiffUtil.ItemCallback<CBTDiaryEntry> DIFF_CALLBACK = new DiffUtil.ItemCallback<CBTDiaryEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull CBTDiaryEntry oldItem, @NonNull CBTDiaryEntry newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CBTDiaryEntry oldItem, @NonNull CBTDiaryEntry newItem) {
            // Entries are edited on other screens, so every new list redraws its rows.
            return false;
        }
    };

    HistoryListAdapter(final MutableLiveData<HistoryCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public HistoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HistoryListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryListViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
