/*
 * Feeds InfoHolder rows to a RecyclerView and diffs each newly submitted list against the old one,
 * so only changed rows rebind. Every bound row gets the commands LiveData, through which a tap
 * reaches the fragment's observer.
 */
package com.lanmenix.depression.info.infolist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Rows of an info list (FAQs, diary examples, articles). A tap on a row is posted as a VIEW
 * command to the LiveData shared with the fragment.
 */
public class InfoListAdapter extends ListAdapter<InfoHolder, InfoListViewHolder> {

    private static final DiffUtil.ItemCallback<InfoHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<InfoHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
                    // Rows match by item id. An item without an id never matches, so it is treated
                    // as a new row each time.
                    return oldItem.info.id != null && oldItem.info.id.equals(newItem.info.id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
                    // The Info is compared by reference. InfoListViewModel keeps one Info list per
                    // asset, so an item is the same object across submitted lists, and a row
                    // changes only when its rating does, for example from 0 to 4.
                    return oldItem.info == newItem.info && oldItem.rating == newItem.rating;
                }
            };

    private final MutableLiveData<InfoCommand> mCommands;

    public InfoListAdapter(final MutableLiveData<InfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public InfoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return InfoListViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoListViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
