package com.lanmenix.depression.challenge;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

import java.util.List;

/**
 * Rows of text with a delete button (custom challenges, home statements). A delete posts the
 * row's item; the empty view shows while the list is empty.
 */
public class DeleteListAdapter<T> extends ListAdapter<T, DeleteListAdapter.Holder> {

    public interface TextOf<T> {
        String text(T item);
    }

    private final MutableLiveData<T> mDeletes;
    private final TextOf<T> mTextOf;
    private final View mEmptyView;

    public DeleteListAdapter(final TextOf<T> textOf, final MutableLiveData<T> deletes, final View emptyView) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return TextUtils.equals(textOf.text(oldItem), textOf.text(newItem));
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return true;
            }
        });
        mTextOf = textOf;
        mDeletes = deletes;
        mEmptyView = emptyView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_trashicon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = getItem(position);
        holder.listItem.setText(mTextOf.text(item));
        holder.deleteItem.setOnClickListener(v -> mDeletes.setValue(item));
    }

    @Override
    public void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList) {
        mEmptyView.setVisibility(currentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        private final TextView listItem;
        private final Button deleteItem;

        Holder(final View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.list_item);
            deleteItem = itemView.findViewById(R.id.delete_item);
        }
    }
}
