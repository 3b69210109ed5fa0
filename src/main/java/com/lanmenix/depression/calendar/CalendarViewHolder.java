/*
 * Binds one CalendarHolder cell to a recycled day view and wires its click to post a VIEW command
 * to the shared LiveData.
 */
package com.lanmenix.depression.calendar;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;

/**
 * One day of the month grid: the day number, circled when the day has points, with the points
 * below it. Today is shown in bold.
 */
public class CalendarViewHolder extends RecyclerView.ViewHolder {
    private final TextView dayText;
    private final TextView pointsText;

    private CalendarViewHolder(View itemView) {
        super(itemView);
        dayText = itemView.findViewById(R.id.day_text);
        pointsText = itemView.findViewById(R.id.points_text);
    }

    public static CalendarViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_item, parent, false);
        return new CalendarViewHolder(view);
    }

    public void bind(final CalendarHolder calendarHolder, final MutableLiveData<CalendarCommand> commands) {
        dayText.setText(calendarHolder.day);
        dayText.setTypeface(null, calendarHolder.isToday ? Typeface.BOLD : Typeface.NORMAL);
        // Both branches set the background and the points text, since a recycled view may still
        // show another day's circle and points.
        if (calendarHolder.points > 0) {
            dayText.setBackgroundResource(ColorSetter.setBackgroundCircle(itemView.getContext()));
            pointsText.setText(String.valueOf(calendarHolder.points));
        } else {
            dayText.setBackground(null);
            pointsText.setText("");
        }

        // Empty leading cells take no taps.
        if (calendarHolder.day.isEmpty()) {
            // Cleared here too, since a recycled view may still carry a listener from a real day.
            itemView.setOnClickListener(null);
        } else {
            // The position is read when binding, not when tapped, and it travels in the command.
            final int position = getAdapterPosition();
            // postValue hands the command to observers on the main thread later; if two posts come
            // before delivery, only the last one reaches them.
            itemView.setOnClickListener(v ->
                    commands.postValue(new CalendarCommand(calendarHolder, position, CalendarCommand.Command.VIEW)));
        }
    }
}
