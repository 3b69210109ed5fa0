/*
 * Feeds a RecyclerView with one row per affirmation and hands every row holder the same command
 * LiveData, so taps on any row reach the owning fragment.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.data.model.Affirmation;

public class DeleteAffirmationAdapter
        extends ListAdapter<Affirmation, DeleteAffirmationViewHolder> {
    private final MutableLiveData<DeleteAffirmationCommand> mCommands;

    /**
     * Rows are matched by id, but contents are never treated as equal, so every row whose id
     * survives into a new list is rebound and picks up any edited text.
     */
    private static final DiffUtil.ItemCallback<Affirmation> DIFF_CALLBACK = new DiffUtil.ItemCallback<Affirmation>() {
        @Override
        public boolean areItemsTheSame(Affirmation oldItem, Affirmation newItem) {
            return oldItem.id.equals(newItem.id);
        }
        @Override
        public boolean areContentsTheSame(Affirmation oldItem, Affirmation newItem) {
            return false; //return always false to always redraw on change
        }
    };

    /**
     * Keeps the fragment's command stream so it can pass it to each holder on bind.
     */
    DeleteAffirmationAdapter(final MutableLiveData<DeleteAffirmationCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public DeleteAffirmationViewHolder onCreateViewHolder
            (@NonNull ViewGroup parent, int viewType) {
        return DeleteAffirmationViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DeleteAffirmationViewHolder holder, int position) {
        // Binding replaces the holder's listeners, so a recycled holder acts on the affirmation
        // now at this position.
        holder.bind(getItem(position), mCommands);
    }
}
