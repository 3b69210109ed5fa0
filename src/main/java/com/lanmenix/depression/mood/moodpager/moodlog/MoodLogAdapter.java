package com.lanmenix.depression.mood.moodpager.moodlog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per mood: its name, its scale labels and a slider holding the rating logged at the
 * chosen time (0 = not rated).
 */
public class MoodLogAdapter extends ListAdapter<Mood, MoodLogAdapter.MoodLogViewHolder> {
    public interface RatingListener {
        void onRatingChanged(Mood mood, int rating, MoodLog existing);
    }

    private final RatingListener mListener;
    private final Map<String, MoodLog> mLogs = new HashMap<>();

    private static final DiffUtil.ItemCallback<Mood> DIFF_CALLBACK = new DiffUtil.ItemCallback<Mood>() {
        @Override
        public boolean areItemsTheSame(@NonNull Mood oldItem, @NonNull Mood newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Mood oldItem, @NonNull Mood newItem) {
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
        return new MoodLogViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mood_log_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoodLogViewHolder holder, int position) {
        final Mood mood = getItem(position);
        final MoodLog moodLog = mLogs.get(mood.mood);
        holder.moodName.setText(mood.mood);
        holder.startLabel.setText(mood.startLabel);
        holder.endLabel.setText(mood.endLabel);
        holder.seekBar.setOnSeekBarChangeListener(null);
        holder.seekBar.setMax(MoodViewModel.MAX_RATING);
        holder.seekBar.setProgress(moodLog == null ? 0 : moodLog.moodDx);
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag is saved once, when it stops.
                if (!fromUser) {
                    mListener.onRatingChanged(mood, progress, mLogs.get(mood.mood));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mListener.onRatingChanged(mood, seekBar.getProgress(), mLogs.get(mood.mood));
            }
        });
    }

    static class MoodLogViewHolder extends RecyclerView.ViewHolder {
        final TextView moodName;
        final TextView startLabel;
        final TextView endLabel;
        final SeekBar seekBar;

        MoodLogViewHolder(final View itemView) {
            super(itemView);
            moodName = itemView.findViewById(R.id.mood_name);
            startLabel = itemView.findViewById(R.id.start_label);
            endLabel = itemView.findViewById(R.id.end_label);
            seekBar = itemView.findViewById(R.id.seekbar);
        }
    }
}
