package com.lanmenix.depression.quiz.results;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one row per result. At most one row is expanded at a time.
 */
public class ResultListAdapter extends ListAdapter<ResultHolder, ResultListViewHolder> {
    private RecyclerView mRecyclerView;
    /**
     * Last position bound in the expanded state. A click uses it to redraw that row so it
     * collapses.
     */
    private int previousExpandedPosition = -1;
    /**
     * -1 means no row is expanded.
     */
    private int mExpandedPosition;

    private static final DiffUtil.ItemCallback<ResultHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ResultHolder>() {
                /**
                 * Called to check whether two objects represent the same item.
                 * <p>
                 * For example, if your items have unique ids, this method should check their id equality.
                 *
                 * @param oldItem The item in the old list.
                 * @param newItem The item in the new list.
                 * @return True if the two items represent the same object or false if they are different.
                 */
                @Override
                public boolean areItemsTheSame(@NonNull ResultHolder oldItem, @NonNull ResultHolder newItem) {
                    // Id is unique.
                    return oldItem.result.id.equals(newItem.result.id);
                }

                /**
                 * Called to check whether two items have the same data.
                 * <p>
                 * This information is used to detect if the contents of an item have changed.
                 * <p>
                 *
                 * @param oldItem The item in the old list.
                 * @param newItem The item in the new list.
                 * @return True if the contents of the items are the same or false if they are different.
                 */
                @SuppressLint("DiffUtilEquals")
                @Override
                public boolean areContentsTheSame(@NonNull ResultHolder oldItem, @NonNull ResultHolder newItem) {
                    // Always false, so every submitted list rebinds all rows that are still
                    // present, even unchanged ones.
                    return false;
                }
            };

    ResultListAdapter() {
        super(DIFF_CALLBACK);
        mExpandedPosition = -1;
    }

    @Override
    public ResultListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ResultListViewHolder.create(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for the scroll in the click handler, so rows must be attached before any click.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(ResultListViewHolder holder, int position) {
        final ResultHolder current = getItem(position);

        // isExpanded is captured here. A click uses this bound value, not the current
        // mExpandedPosition.
        final boolean isExpanded = position==mExpandedPosition;
        holder.ll.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.itemView.setActivated(isExpanded);

        if (isExpanded)
            previousExpandedPosition = position;

        holder.viewButton.setOnClickListener(v -> {
            // Clicking the expanded row collapses it. Clicking any other row makes that row the
            // only expanded one.
            mExpandedPosition = isExpanded ? -1:position;
            // Redraws the old expanded row first so it collapses, then redraws the clicked row.
            notifyItemChanged(previousExpandedPosition);
            notifyItemChanged(position);
            mRecyclerView.scrollToPosition(position);
        });

        holder.bind(current, isExpanded, getItemCount());
    }
}
