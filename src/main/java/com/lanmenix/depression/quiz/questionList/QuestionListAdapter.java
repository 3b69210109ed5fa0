/*
 * Feeds QuestionHolder items to a horizontal pager of QuestionListViewHolder pages. The question
 * id decides which items are the same, but contents never compare equal, so each submitList
 * rebinds every visible page. Each bind passes the holder the RecyclerView, the shared command
 * LiveData and the current item count. The view type chooses one of two layouts from the
 * question's answer count.
 */
package com.lanmenix.depression.quiz.questionList;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page per question: five-answer questions use the layout question, the others (the PHQ-9)
 * question_depression.
 */
public class QuestionListAdapter extends ListAdapter<QuestionHolder, QuestionListViewHolder> {
    /**
     * View type 0 is used only when answer_count is exactly 5. Any other count, such as 4 or 0,
     * gets type 1.
     */
    private static final int TYPE_COUNT_5 = 0;
    private static final int TYPE_COUNT_4 = 1;
    /**
     * Shared with the fragment, which observes it. It is passed unchanged to every bind.
     */
    private final MutableLiveData<QuestionCommand> mCommands;
    private final QuestionListViewHolder.OnUpdateListener mListener;
    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls before it binds any item, so each
     * bind receives the list.
     */
    private RecyclerView mRecyclerView;

    private static final DiffUtil.ItemCallback<QuestionHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<QuestionHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull QuestionHolder oldItem, @NonNull QuestionHolder newItem) {
                    // Matching on question_id lets DiffUtil keep a page in place when a new list
                    // holds the same question with a new score.
                    return oldItem.question.question_id.equals(newItem.question.question_id);
                }

                @SuppressLint("DiffUtilEquals")
                @Override
                public boolean areContentsTheSame(@NonNull QuestionHolder oldItem, @NonNull QuestionHolder newItem) {
                    // Always rebinds, so every page holds the holder (score and date) of the
                    // latest list.
                    return false;
                }
            };

    public QuestionListAdapter(final MutableLiveData<QuestionCommand> commands, final QuestionListViewHolder.OnUpdateListener listener) {
        super(DIFF_CALLBACK);
        mCommands = commands;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a question with answer_count 5 gets TYPE_COUNT_5, and one with 4 gets
        // TYPE_COUNT_4.
        return getItem(position).question.answer_count == 5 ? TYPE_COUNT_5 : TYPE_COUNT_4;
    }

    @NonNull
    @Override
    public QuestionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return QuestionListViewHolder.create(parent, viewType, mListener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionListViewHolder holder, int position) {
        holder.bind(mRecyclerView, getItem(position), mCommands, getItemCount());
    }
}
