/*
 * Feeds SuggestionsInfoHolder items into a RecyclerView. Each list passed to submitList is diffed
 * against the current one by DIFF_CALLBACK, and rows are built by
 * SuggestionsInfoViewHolder.create. Each bind passes the item, the command LiveData shared with
 * the fragment, the item's expanded flag and the current item count.
 */
package com.lanmenix.depression.suggestions.suggestionsinfo;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Adapter for the [RecyclerView] in [SuggestionInfoListFragment].
 */
class SuggestionInfoListAdapter extends ListAdapter<SuggestionsInfoHolder, SuggestionsInfoViewHolder> {

    SuggestionInfoListAdapter(final MutableLiveData<SuggestionsInfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @Override
    public SuggestionsInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuggestionsInfoViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuggestionsInfoViewHolder holder, int position) {
        SuggestionsInfoHolder suggestionsInfoHolder = getItem(position);
        boolean isExpanded = suggestionsInfoHolder.isExpanded;
        holder.bind(suggestionsInfoHolder, mCommands, isExpanded, getItemCount());
    }

    private final MutableLiveData<SuggestionsInfoCommand> mCommands;

    private static final DiffUtil.ItemCallback<SuggestionsInfoHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SuggestionsInfoHolder>() {
                // Identity is the title alone, so titles must be non-null, and two items with
                // equal titles are treated as the same row.
                @Override
                public boolean areItemsTheSame(
                        SuggestionsInfoHolder oldItem, SuggestionsInfoHolder newItem) {
                    // The title identifies an item
                    return oldItem.title.equals(newItem.title);
                }
                // With false, every item matched by title is rebound after each submitList.
                @Override
                public boolean areContentsTheSame(
                        SuggestionsInfoHolder oldItem, SuggestionsInfoHolder newItem) {
                    // Contents are always treated as changed
                    return false;
                }
            };
}
