/*
 * Lists moods through ListAdapter and merges in the logs given to setLogs, keyed by mood name, so
 * each row's slider shows that mood's rating. A finished drag is reported to the RatingListener.
 */
package com.lanmenix.depression.mood.moodpager.moodlog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per mood: its name, its scale labels and a slider holding the rating logged at the
 * chosen time (0 = not rated).
 */
public class MoodLogAdapter extends ListAdapter<Mood, MoodLogViewHolder> {
    public interface RatingListener {
        /**
         * existing is the log the mood has at the chosen time, or null when there is none.
         */
        void onRatingChanged(Mood mood, int rating, MoodLog existing);
    }

    private final RatingListener mListener;
    /**
     * Holds one log per mood name; a later log with the same name replaces an earlier one. Every
     * row gets this same map, refilled in place, so a drag reads the current log when it ends.
     */
    private final Map<String, MoodLog> mLogs = new HashMap<>();

    private static final DiffUtil.ItemCallback<Mood> DIFF_CALLBACK = new DiffUtil.ItemCallback<Mood>() {
        @Override
        public boolean areItemsTheSame(@NonNull Mood oldItem, @NonNull Mood newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Mood oldItem, @NonNull Mood newItem) {
            // Always false, so every submitList rebinds each mood row it keeps.
            return false;
        }
    };

    MoodLogAdapter(final RatingListener listener) {
        super(DIFF_CALLBACK);
        mListener = listener;
    }

    void setLogs(final List<MoodLog> moodLogs) {
        mLogs.clear();
        for (MoodLog moodLog : moodLogs) {
            mLogs.put(moodLog.mood, moodLog);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoodLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MoodLogViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MoodLogViewHolder holder, int position) {
        holder.bind(getItem(position), mLogs, mListener);
    }
}
