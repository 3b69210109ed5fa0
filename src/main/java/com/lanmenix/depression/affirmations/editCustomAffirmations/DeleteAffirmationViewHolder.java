/*
 * Shows one affirmation with a delete button and turns the user's taps into commands posted to the
 * LiveData the adapter passes in.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.Affirmation;

public class DeleteAffirmationViewHolder extends RecyclerView.ViewHolder {
    private final TextView listItem;
    private final Button deleteItem;

    private DeleteAffirmationViewHolder(View itemView) {
        super(itemView);
        listItem = itemView.findViewById(R.id.list_item);
        deleteItem = itemView.findViewById(R.id.delete_item);
    }

    /**
     * viewType is ignored, so every row uses list_item_trashicon.
     */
    public static DeleteAffirmationViewHolder create(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .list_item_trashicon, parent,false);
        return new DeleteAffirmationViewHolder(view);
    }

    public void bind(
            final Affirmation affirmation, final MutableLiveData<DeleteAffirmationCommand> commands) {

        listItem.setText(affirmation.affirmation);
        // A long press asks to edit the text, and returning true consumes the press so no plain
        // click follows it.
        listItem.setOnLongClickListener(view -> {
            // postValue hands the command to the main thread later; if two commands are posted
            // before it runs, only the last reaches the observer.
            commands.postValue(new DeleteAffirmationCommand(affirmation,
                    DeleteAffirmationCommand.Command.EDIT));
            return true;
        });

        // A tap on the button asks to delete the affirmation bound to this row.
        deleteItem.setOnClickListener(view -> commands.postValue(new DeleteAffirmationCommand(
                affirmation, DeleteAffirmationCommand.Command.DELETE)));
    }

}
