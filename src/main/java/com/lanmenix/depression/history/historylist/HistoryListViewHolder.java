/*
 * Inflates and fills one row of the history list. The row shows the entry's date in the same long
 * format as the entry view, and the first of the title, event, challenge and comments that is not
 * blank. A tap posts a VIEW command with the bound entry to the list's shared command LiveData.
 */
package com.lanmenix.depression.history.historylist;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;

/**
 * A row of the history list: the entry's date and time, and its first written text.
 */
public class HistoryListViewHolder extends RecyclerView.ViewHolder {
    private final TextView dateText;
    private final TextView titleText;

    private HistoryListViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date_text);
        titleText = itemView.findViewById(R.id.title_text);
    }

    public static HistoryListViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false);
        return new HistoryListViewHolder(view);
    }

    public void bind(final CBTDiaryEntry diaryEntry, final MutableLiveData<HistoryCommand> commands) {
        dateText.setText(DateFormat.format("EEEE, MMMM d, yyyy  h:mm a", diaryEntry.date));
        // The fallback order matters: an entry with no title but an event shows the event, and if
        // all four are blank the line is empty.
        titleText.setText(firstText(diaryEntry.title, diaryEntry.event, diaryEntry.challenge, diaryEntry.comments));
        // The listener is set again on each bind, so a recycled row always posts the entry it now
        // shows.
        itemView.setOnClickListener(v -> commands.postValue(new HistoryCommand(diaryEntry, HistoryCommand.Command.VIEW)));
    }

    private static String firstText(final String... texts) {
        for (String text : texts) {
            if (text != null && !text.trim().isEmpty()) {
                return text;
            }
        }
        return "";
    }
}
