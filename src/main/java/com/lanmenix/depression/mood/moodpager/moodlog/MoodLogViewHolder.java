package com.lanmenix.depression.mood.moodpager.moodlog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodLog;

import java.util.Map;

/**
 * A row of the mood log: the mood's name, its scale labels and a slider holding the rating logged
 * at the chosen time (0 = not rated).
 */
public class MoodLogViewHolder extends RecyclerView.ViewHolder {
    private final TextView moodName;
    private final TextView startLabel;
    private final TextView endLabel;
    private final SeekBar seekBar;

    private MoodLogViewHolder(View itemView) {
        super(itemView);
        moodName = itemView.findViewById(R.id.mood_name);
        startLabel = itemView.findViewById(R.id.start_label);
        endLabel = itemView.findViewById(R.id.end_label);
        seekBar = itemView.findViewById(R.id.seekbar);
    }

    public static MoodLogViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mood_log_item, parent, false);
        return new MoodLogViewHolder(view);
    }

    /**
     * logs holds the logs at the chosen time by mood name; a stopped drag passes on the one the
     * mood has then.
     */
    public void bind(final Mood mood, final Map<String, MoodLog> logs, final MoodLogAdapter.RatingListener listener) {
        final MoodLog moodLog = logs.get(mood.mood);
        moodName.setText(mood.mood);
        startLabel.setText(mood.startLabel);
        endLabel.setText(mood.endLabel);
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setMax(MoodViewModel.MAX_RATING);
        seekBar.setProgress(moodLog == null ? 0 : moodLog.moodDx);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag is saved once, when it stops.
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onRatingChanged(mood, seekBar.getProgress(), logs.get(mood.mood));
            }
        });
    }
}
