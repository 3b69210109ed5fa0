package com.lanmenix.depression.suggestions.editcustomsuggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.suggestions.SuggestionCommand;
import com.lanmenix.depression.suggestions.SuggestionHolder;

/**
 * A custom activity's text next to a delete button.
 */
public class DeleteSuggestionViewHolder extends RecyclerView.ViewHolder {
    private final TextView listItem;
    private final View deleteItem;

    private DeleteSuggestionViewHolder(View itemView) {
        super(itemView);
        listItem = itemView.findViewById(R.id.list_item);
        deleteItem = itemView.findViewById(R.id.delete_item);
    }

    public static DeleteSuggestionViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_trashicon, parent, false);
        return new DeleteSuggestionViewHolder(view);
    }

    public void bind(final SuggestionHolder suggestionHolder, final MutableLiveData<SuggestionCommand> commands) {
        listItem.setText(suggestionHolder.suggestion.suggestion);
        deleteItem.setOnClickListener(v -> commands.setValue(
                new SuggestionCommand(suggestionHolder, SuggestionCommand.Command.DELETE)));
    }
}
