/*
 * Binds a list of goals to GoalViewHolder rows and hands every row the same command stream.
 * ListAdapter diffs each submitted list against the previous one using DIFF_CALLBACK, so only the
 * rows that changed are rebound.
 */
package com.lanmenix.depression.goals.goals;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.goals.Goal;

/**
 * Goal rows. With null commands the rows are read only (the goal list dialog).
 */
public class GoalsAdapter extends ListAdapter<Goal, GoalViewHolder> {
    private final MutableLiveData<GoalCommand> mCommands;

    private static final DiffUtil.ItemCallback<Goal> DIFF_CALLBACK = new DiffUtil.ItemCallback<Goal>() {
        @Override
        public boolean areItemsTheSame(@NonNull Goal oldItem, @NonNull Goal newItem) {
            // Rows are matched by id, so the old item's id must not be null, or equals throws
            // NullPointerException.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Goal oldItem, @NonNull Goal newItem) {
            // String.valueOf turns a null text into "null", so two null texts compare equal
            // without throwing.
            return oldItem.isCompleted == newItem.isCompleted && oldItem.dateInMillis == newItem.dateInMillis
                    && String.valueOf(oldItem.goal).equals(String.valueOf(newItem.goal));
        }
    };

    public GoalsAdapter(final MutableLiveData<GoalCommand> commands) {
        super(DIFF_CALLBACK);
        // Null makes every row read only; otherwise row clicks post GoalCommands here.
        mCommands = commands;
    }

    @NonNull
    @Override
    public GoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GoalViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
