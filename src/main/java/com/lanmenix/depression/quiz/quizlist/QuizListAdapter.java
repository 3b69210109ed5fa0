/*
 * Shows each QuizHolder as a QuizListViewHolder card, with ListAdapter diffing each submitted list
 * through DIFF_CALLBACK; every card posts to the single commands LiveData given by the fragment.
 */
package com.lanmenix.depression.quiz.quizlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.quiz.QuizCommand;

/**
* Adapter for the Quiz cards. Provides the QuizHolder data to the views and passes
* the card commands on.
*/
public class QuizListAdapter extends ListAdapter<QuizHolder, QuizListViewHolder> {

    private final MutableLiveData<QuizCommand> mCommands;

    QuizListAdapter(final MutableLiveData<QuizCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
        }

    @NonNull
    @Override
    public QuizListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return QuizListViewHolder.create(parent, viewType);
        }

    @Override
    public void onBindViewHolder(@NonNull QuizListViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands, getItemCount());
        }

    private static final DiffUtil.ItemCallback<QuizHolder> DIFF_CALLBACK = new DiffUtil.ItemCallback<QuizHolder>() {
        @Override
        public boolean areItemsTheSame(@NonNull QuizHolder oldItem, @NonNull QuizHolder newItem) {
            // Items match by quiz id, so a resubmitted list keeps the card in place for the same
            // quiz.
            return oldItem.quiz.id.equals(newItem.quiz.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull QuizHolder oldItem, @NonNull QuizHolder newItem) {
            // Always false, so every matched item counts as changed and is rebound on each
            // submitList, which shows any new completion state.
            return false;
        }
    };
}
