/*
 * Shows one quiz question with its radio-button answers as a RecyclerView item, using five buttons
 * for view type 0 and four otherwise. create stores the view type in a static field and then calls
 * the constructor, which reads that field to pick how many buttons to look up, so the two always
 * run together. bind fills the question text, restores the saved answer and registers a scroll
 * listener. An answer click creates or updates the QuestionScore in the QuestionHolder and posts
 * it through the commands LiveData. The OnUpdateListener is told which position to show after a
 * click or when scrolling stops.
 */
package com.lanmenix.depression.quiz.questionList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;
import com.lanmenix.depression.quiz.model.QuestionScore;

import java.util.UUID;

public class QuestionListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static, so all holders of this class share it: create writes it and the constructor reads it
     * straight after, which is how the view type reaches the constructor.
     */
    private static int mViewType;
    private static final int TYPE_COUNT_5 = 0;
    private static final int TYPE_COUNT_4 = 1;
    private RecyclerView mRecyclerView;
    private RecyclerView.OnScrollListener mScrollListener;

    private final TextView tvQuestion;
    private final RadioGroup rgQuestions;
    /**
     * Index i holds the button for answer value i, so answers run 0 to 4 in the five-button layout
     * and 0 to 3 in the four-button one.
     */
    private final RadioButton[] answers;
    public QuestionListViewHolder.OnUpdateListener listener;

    private QuestionListViewHolder(View itemView, QuestionListViewHolder.OnUpdateListener listener) {
        super(itemView);
        this.listener = listener;
        tvQuestion = itemView.findViewById(R.id.tv_question);
        rgQuestions = itemView.findViewById(R.id.rg_questions);

        if(mViewType == TYPE_COUNT_5) {
            answers = new RadioButton[] {
                    itemView.findViewById(R.id.rb_answer1),
                    itemView.findViewById(R.id.rb_answer2),
                    itemView.findViewById(R.id.rb_answer3),
                    itemView.findViewById(R.id.rb_answer4),
                    itemView.findViewById(R.id.rb_answer5)
            };
        } else {
            answers = new RadioButton[] {
                    itemView.findViewById(R.id.rb_answer1),
                    itemView.findViewById(R.id.rb_answer2),
                    itemView.findViewById(R.id.rb_answer3),
                    itemView.findViewById(R.id.rb_answer4)
            };
        }
    }

    public static QuestionListViewHolder create(ViewGroup parent, int viewType, QuestionListViewHolder.OnUpdateListener listener) {
        mViewType = viewType;
        View view;
        if(mViewType == TYPE_COUNT_5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_depression, parent, false);
        }
        return new QuestionListViewHolder(view, listener);
    }

    public void bind(final RecyclerView recyclerView, final QuestionHolder questionHolder, final MutableLiveData<QuestionCommand> commands, final int itemCount){
        // A recycled holder may still have a listener on a RecyclerView from an earlier bind;
        // removing it first keeps one listener per holder, so updateUI is not called once for
        // every past bind.
        if (mRecyclerView != null && mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        tvQuestion.setText(questionHolder.question.text);
        setRadioButtons(questionHolder, commands);

        mScrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // Reports the first visible position once scrolling stops; the
                                // layout manager must be a LinearLayoutManager or this cast
                                // throws.
                                final int positionCurrentItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                listener.updateUI(positionCurrentItem);
                                break;
                        }
                    }
                };
        mRecyclerView.addOnScrollListener(mScrollListener);

        FabMargin.fabBottomMargin(this, getAdapterPosition(), itemCount, 72);
    }

    private void setRadioButtons(final QuestionHolder questionHolder, final MutableLiveData<QuestionCommand> commands) {
        // Clears any answer left from the question this recycled holder showed before; the loop
        // then checks only the button whose index equals the saved answer. For example, a saved
        // answer of 2 toggles the third button, and a null score leaves every button unchecked.
        rgQuestions.clearCheck();
        for (int i = 0; i < answers.length; i++) {
            final int answer = i;
            final RadioButton radioButton = answers[i];
            
            if (!radioButton.isChecked()) {
                if (questionHolder.questionScore != null && questionHolder.questionScore.answer == i) {
                    radioButton.toggle();
            }
            }
            
            radioButton.setOnClickListener(view -> {
                boolean insert = false;
                // The first answer to a question builds its QuestionScore with a random UUID and
                // the question's ids and date, and marks the command as an insert; later answers
                // reuse that object and send insert as false.
                if (questionHolder.questionScore == null) {
                    questionHolder.questionScore = new QuestionScore();
                    questionHolder.questionScore.id = UUID.randomUUID().toString();
                    questionHolder.questionScore.question_id = questionHolder.question.question_id;
                    questionHolder.questionScore.s_id = questionHolder.question.s_id;
                    questionHolder.questionScore.keyed = questionHolder.question.keyed;
                    questionHolder.questionScore.date_in_millis = questionHolder.date_in_millis;
                    insert = true;
                }
                questionHolder.questionScore.score = answer;
                questionHolder.questionScore.answer = answer;
                // Only the question whose id equals 3008, ignoring case, can be flagged, and only
                // when the chosen index is not 0.
                questionHolder.questionScore.suicidal = questionHolder.question.question_id.equalsIgnoreCase("3008") && questionHolder.questionScore.score != 0;

                // postValue delivers on the main thread, and if several values are posted before
                // delivery, observers get only the last one.
                commands.postValue(new QuestionCommand(questionHolder, QuestionCommand.Command.INSERT, insert));
                listener.setRadioButtonClick(true);
                // Asks the listener to show the item after the first visible one; mRecyclerView is
                // the view passed to the latest bind.
                final int positionCurrentItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
                listener.updateUI(positionCurrentItem);
            });
        }
    }

    public interface OnUpdateListener{
        void updateUI(final int position);
        void setRadioButtonClick(boolean val);
    }
}
