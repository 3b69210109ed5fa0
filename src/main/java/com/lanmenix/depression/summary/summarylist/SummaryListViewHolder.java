/*
 * Binds one summary to its row and turns row actions into SummaryCommand values set on the shared
 * LiveData. Save and a rating change by the user both send a fresh Summary built from the row's
 * current widgets, while delete sends the bound summary itself. Because holders are recycled, bind
 * resets the widgets and listeners for each summary.
 */
package com.lanmenix.depression.summary.summarylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.summary.SummaryCommand;
import com.lanmenix.depression.utilities.DateTransform;

/**
 * One day's summary: its date, the two texts and the rating, with save and delete buttons. A
 * rating set by the user is saved at once, together with the texts as typed.
 */
public class SummaryListViewHolder extends RecyclerView.ViewHolder {
    private final TextView dateText;
    private final EditText pleasedText;
    private final EditText improveText;
    private final RatingBar ratingBar;
    private final View saveButton;
    private final View deleteButton;

    private SummaryListViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.date_text);
        pleasedText = itemView.findViewById(R.id.pleased_text);
        improveText = itemView.findViewById(R.id.improve_text);
        ratingBar = itemView.findViewById(R.id.rating);
        saveButton = itemView.findViewById(R.id.btn_save);
        deleteButton = itemView.findViewById(R.id.btn_delete);
    }

    public static SummaryListViewHolder create(ViewGroup parent) {
        // Not attached to parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_item, parent, false);
        return new SummaryListViewHolder(view);
    }

    public void bind(final Summary summary, final MutableLiveData<SummaryCommand> commands) {
        DateTransform.setDateDescription(summary.date_in_millis, dateText);
        pleasedText.setText(summary.pleased_text);
        improveText.setText(summary.improve_text);
        // Cleared first so that setting the rating of a recycled row does not call the previous
        // summary's listener.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(summary.day_rating);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Only changes made by the user save; rating changes made in code are ignored.
            if (fromUser) {
                commands.setValue(new SummaryCommand(edited(summary), SummaryCommand.Command.SAVE));
            }
        });
        saveButton.setOnClickListener(v ->
                commands.setValue(new SummaryCommand(edited(summary), SummaryCommand.Command.SAVE)));
        // Delete sends the bound summary, so any unsaved edits in the row play no part.
        deleteButton.setOnClickListener(v ->
                commands.setValue(new SummaryCommand(summary, SummaryCommand.Command.DELETE)));
    }

    private Summary edited(final Summary summary) {
        Summary edited = new Summary();
        // Identity and date come from the bound summary, so the save targets the same day.
        edited.dateId = summary.dateId;
        edited.date_in_millis = summary.date_in_millis;
        edited.user_created = summary.user_created;
        edited.pleased_text = pleasedText.getText().toString();
        edited.improve_text = improveText.getText().toString();
        // The bar's float rating is rounded to the stored integer, so 3.5 becomes 4.
        edited.day_rating = Math.round(ratingBar.getRating());
        return edited;
    }
}
