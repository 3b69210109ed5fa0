package com.lanmenix.depression.goals.goals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.goals.Goal;
import com.lanmenix.depression.utilities.DateTransform;

/**
 * A goal row: a check box that is ticked when the goal is done, with move and delete buttons.
 * Without commands the row is read only and shows the goal's date instead of the buttons.
 */
public class GoalViewHolder extends RecyclerView.ViewHolder {
    private final CheckBox goalCheck;
    private final TextView dateText;
    private final View moveItem;
    private final View deleteItem;

    private GoalViewHolder(View itemView) {
        super(itemView);
        goalCheck = itemView.findViewById(R.id.goal_check);
        dateText = itemView.findViewById(R.id.date_text);
        moveItem = itemView.findViewById(R.id.move_item);
        deleteItem = itemView.findViewById(R.id.delete_item);
    }

    public static GoalViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_item, parent, false);
        return new GoalViewHolder(view);
    }

    public void bind(final Goal goal, final MutableLiveData<GoalCommand> commands) {
        goalCheck.setText(goal.goal);
        goalCheck.setChecked(goal.isCompleted);
        if (commands == null) {
            goalCheck.setEnabled(false);
            dateText.setVisibility(View.VISIBLE);
            DateTransform.setDateDescription(goal.dateInMillis, dateText);
            moveItem.setVisibility(View.GONE);
            deleteItem.setVisibility(View.GONE);
        } else {
            // A click, unlike a checked-change listener, comes only from the user.
            goalCheck.setOnClickListener(v -> commands.postValue(new GoalCommand(goal, GoalCommand.Command.TICK)));
            moveItem.setOnClickListener(v -> commands.postValue(new GoalCommand(goal, GoalCommand.Command.MOVE)));
            deleteItem.setOnClickListener(v -> commands.postValue(new GoalCommand(goal, GoalCommand.Command.DELETE)));
        }
    }
}
