/*
 * Wraps one reusable row view that contains both a header part and a checkbox. bind shows one part
 * or the other, depending on whether the ChallengeHolder is a header. Header buttons post EDIT,
 * and checkbox changes post ADD or DELETE, to the command LiveData, each command carrying the
 * holder's fields.
 */
package com.lanmenix.depression.challenge.challengelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

/**
 * A header row (title, definition, button for custom items) or a tickable item row.
 */
public class ChallengeListViewHolder extends RecyclerView.ViewHolder {
    private final View header;
    private final TextView headerText;
    private final TextView definition;
    private final Button edit;
    private final CheckBox check;

    private ChallengeListViewHolder(final View itemView, final boolean isChallengeList) {
        super(itemView);
        header = itemView.findViewById(R.id.header);
        headerText = itemView.findViewById(R.id.header_text);
        definition = itemView.findViewById(R.id.definition);
        edit = itemView.findViewById(R.id.edit);
        check = itemView.findViewById(R.id.check);
        // The button label is set once at creation, since an adapter keeps the same list kind for
        // its lifetime.
        edit.setText(isChallengeList ? R.string.txtaddcustomchallenges : R.string.txt_create_affirmation);
    }

    static ChallengeListViewHolder create(final ViewGroup parent, final boolean isChallengeList) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_list_item, parent, false);
        return new ChallengeListViewHolder(view, isChallengeList);
    }

    void bind(final ChallengeHolder holder, final MutableLiveData<ChallengeCommand> commands) {
        final boolean isHeader = holder.isHeader();
        header.setVisibility(isHeader ? View.VISIBLE : View.GONE);
        check.setVisibility(isHeader ? View.GONE : View.VISIBLE);
        // The definition is visible only for headers with a non-null definition. This is set on
        // every bind, so a recycled row never keeps an earlier row's definition showing.
        definition.setVisibility(isHeader && holder.definition != null ? View.VISIBLE : View.GONE);
        if (isHeader) {
            headerText.setText(holder.headerText);
            definition.setText(holder.definition);
            edit.setOnClickListener(v -> commands.setValue(
                    new ChallengeCommand(holder, ChallengeCommand.Command.EDIT)));
        } else {
            // The listener must be cleared before setChecked. A recycled row still holds the
            // previous holder's listener, and setChecked would fire it, posting an ADD or DELETE
            // for that other item and changing its isChecked.
            check.setOnCheckedChangeListener(null);
            check.setText(holder.getText());
            check.setChecked(holder.isChecked);
            check.setOnCheckedChangeListener((button, isChecked) -> {
                // The tick is stored on the holder, so rebinding this holder restores the box the
                // user set, not the value it had when the list was submitted.
                holder.isChecked = isChecked;
                // The command copies the holder's fields at the moment of the click, so the
                // observer gets this row's challenge or affirmation. A tick posts ADD; an untick
                // posts DELETE.
                commands.setValue(new ChallengeCommand(holder,
                        isChecked ? ChallengeCommand.Command.ADD : ChallengeCommand.Command.DELETE));
            });
        }
    }
}
