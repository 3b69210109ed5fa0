/*
 * Adapts a list of CalendarHolder cells to day views, diffing each new month's list against the
 * last one. Every view holder posts its taps to the one LiveData passed in.
 */
package com.lanmenix.depression.calendar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * The cells of a month grid. Taps on days are posted as VIEW commands.
 */
public class CalendarAdapter extends ListAdapter<CalendarHolder, CalendarViewHolder> {

    private static final DiffUtil.ItemCallback<CalendarHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<CalendarHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull CalendarHolder oldItem, @NonNull CalendarHolder newItem) {
                    // A cell is the same item when its date and label match, so the empty leading
                    // cells, each dated 0 with an empty label, match one another.
                    return oldItem.dateInMillis == newItem.dateInMillis && oldItem.day.equals(newItem.day);
                }

                @Override
                public boolean areContentsTheSame(@NonNull CalendarHolder oldItem, @NonNull CalendarHolder newItem) {
                    // Only points and the today flag are compared; for example a day going from 0
                    // to 3 points is rebound and gains its circle.
                    return oldItem.points == newItem.points && oldItem.isToday == newItem.isToday;
                }
            };

    private final MutableLiveData<CalendarCommand> mCommands;

    public CalendarAdapter(final MutableLiveData<CalendarCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CalendarViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }
}
