/*
 * Inflates and binds one row of the activity list. bind sets the text, tick and points from a
 * SuggestionHolder. It then attaches a listener that posts SELECT or UNSELECT to the shared
 * commands LiveData whenever the user changes the tick.
 */
package com.lanmenix.depression.suggestions.suggestionlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.suggestions.SuggestionCommand;
import com.lanmenix.depression.suggestions.SuggestionHolder;

/**
 * One activity: a tick box with its text, and its points.
 */
public class SuggestionListViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox checkBox;
    private final TextView pointsText;

    private SuggestionListViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.check);
        pointsText = itemView.findViewById(R.id.points);
    }

    public static SuggestionListViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_check_item, parent, false);
        return new SuggestionListViewHolder(view);
    }

    /**
     * The listener is removed while the stored state is set, so binding posts no command.
     */
    public void bind(final SuggestionHolder suggestionHolder, final MutableLiveData<SuggestionCommand> commands) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(suggestionHolder.suggestion.suggestion);
        checkBox.setChecked(suggestionHolder.selected);
        // The points are shown as plain text, so a row with no points shows 0.
        pointsText.setText(String.valueOf(suggestionHolder.suggestion.points));
        // The listener captures this bind's holder, so a recycled view reports the row it shows
        // now, not the one it showed before.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> commands.setValue(new SuggestionCommand(
                suggestionHolder, isChecked ? SuggestionCommand.Command.SELECT : SuggestionCommand.Command.UNSELECT)));
    }
}
