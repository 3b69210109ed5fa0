/*
 * Shows summaries in a RecyclerView, letting DiffUtil work out which rows changed when a new list
 * is submitted. Each row is bound with the same command LiveData, through which row actions reach
 * the owner.
 */
package com.lanmenix.depression.summary.summarylist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.summary.SummaryCommand;

/**
 * The summary rows, matched by dateId.
 */
public class SummaryListAdapter extends ListAdapter<Summary, SummaryListViewHolder> {
    private final MutableLiveData<SummaryCommand> mCommands;

    private static final DiffUtil.ItemCallback<Summary> DIFF_CALLBACK = new DiffUtil.ItemCallback<Summary>() {
        @Override
        public boolean areItemsTheSame(@NonNull Summary oldItem, @NonNull Summary newItem) {
            // Rows with the same dateId count as the same day's summary.
            return oldItem.dateId.equals(newItem.dateId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Summary oldItem, @NonNull Summary newItem) {
            // Compares the two texts and the rating; String.valueOf lets null texts be compared
            // without a null check, and the date fields are not compared.
            return String.valueOf(oldItem.pleased_text).equals(String.valueOf(newItem.pleased_text))
                    && String.valueOf(oldItem.improve_text).equals(String.valueOf(newItem.improve_text))
                    && oldItem.day_rating == newItem.day_rating;
        }
    };

    /**
     * commands is the same object for every row; rows only set values on it.
     */
    SummaryListAdapter(final MutableLiveData<SummaryCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public SummaryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SummaryListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SummaryListViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
