package com.lanmenix.depression.quiz.quizlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;
import com.lanmenix.depression.quiz.QuizCommand;

/**
* RecyclerView item for displaying a Quiz in a list.
*/
public class QuizListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Card showing one quiz, with buttons to take it, view its results and send them by e-mail.
     */
    private final TextView listItem;
    private final Button test;
    private final Button results;
    private final TextView description;
    private final Button btnEmail;
    private boolean expanded;

    private QuizListViewHolder(View itemView) {
        super(itemView);
        listItem = itemView.findViewById(R.id.list_item);
        test = itemView.findViewById(R.id.test);
        results = itemView.findViewById(R.id.results);
        description = itemView.findViewById(R.id.description);
        // The description listener is set once here because it only touches this holder's view.
        // The button listeners are reset in bind because they capture the bound QuizHolder.
        description.setOnClickListener(this);
        btnEmail = itemView.findViewById(R.id.btn_email);
        }

    public static QuizListViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_card_item, parent, false);
        return new QuizListViewHolder(view);
        }

    public void bind(final QuizHolder quizHolder,
                     final MutableLiveData<QuizCommand> commands, final int itemCount) {

        // Binds the View elements to a Quiz, and sets up click handlers. Button clicks use
        // the Command class to encapsulate each action, to provide a consistent control structure.
        listItem.setText(quizHolder.quiz.test_name);
        description.setText(quizHolder.quiz.info);
        expanded = false;
        description.setEllipsize(TextUtils.TruncateAt.END);
        description.setMaxLines(3);
        // INVISIBLE rather than GONE keeps the buttons' space, so card layout stays the same
        // whether or not the quiz is completed.
        if (quizHolder.quizCompleted.completed) {
            results.setVisibility(View.VISIBLE);
            btnEmail.setVisibility(View.VISIBLE);
            }
        else {
            results.setVisibility(View.INVISIBLE);
            btnEmail.setVisibility(View.INVISIBLE);
            }
        test.setOnClickListener(view -> commands.postValue(new QuizCommand(quizHolder, QuizCommand.Command.VIEW)));

        results.setOnClickListener(view -> commands.postValue(new QuizCommand(quizHolder, QuizCommand.Command.RESULTS)));
        btnEmail.setOnClickListener(view -> commands.postValue(new QuizCommand(quizHolder, QuizCommand.Command.SEND)));

        // The bottom margin depends on this item's adapter position within itemCount.
        FabMargin.fabBottomMargin(this, getAdapterPosition(), itemCount, 144);
        }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The expanded state belongs to this holder, and bind resets it to collapsed. Collapsed shows 3
        // lines ending in an ellipsis, and expanded allows up to 100 lines.
        if (id == R.id.description) {//toggles the description between collapsed and expanded
            if (expanded) {
                description.setEllipsize(TextUtils.TruncateAt.END);
                description.setMaxLines(3);
                expanded = false;
                } else {
                description.setEllipsize(null);
                description.setMaxLines(100);
                expanded = true;
                }
            }
        }
}
