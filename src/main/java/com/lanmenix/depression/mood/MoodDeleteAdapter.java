package com.lanmenix.depression.mood;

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

/**
 * Rows of custom moods or mood actions with a delete button; a long press on the text asks for an
 * edit. Each row posts a MoodDeleteCommand.
 */
public class MoodDeleteAdapter<T> extends ListAdapter<T, MoodDeleteAdapter.MoodDeleteViewHolder> {
    public interface NameGetter<T> {
        String getName(T item);
    }

    private final MutableLiveData<MoodDeleteCommand<T>> mCommands;
    private final NameGetter<T> mNameGetter;

    public MoodDeleteAdapter(final MutableLiveData<MoodDeleteCommand<T>> commands, final NameGetter<T> nameGetter) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return nameGetter.getName(oldItem).equals(nameGetter.getName(newItem));
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return false;
            }
        });
        mCommands = commands;
        mNameGetter = nameGetter;
    }

    @NonNull
    @Override
    public MoodDeleteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoodDeleteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_trashicon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoodDeleteViewHolder holder, int position) {
        final T item = getItem(position);
        holder.listItem.setText(mNameGetter.getName(item));
        holder.listItem.setOnLongClickListener(view -> {
            mCommands.setValue(new MoodDeleteCommand<>(item, MoodDeleteCommand.Command.EDIT));
            return true;
        });
        holder.deleteItem.setOnClickListener(view ->
                mCommands.setValue(new MoodDeleteCommand<>(item, MoodDeleteCommand.Command.DELETE)));
    }

    static class MoodDeleteViewHolder extends RecyclerView.ViewHolder {
        final TextView listItem;
        final Button deleteItem;

        MoodDeleteViewHolder(final View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.list_item);
            deleteItem = itemView.findViewById(R.id.delete_item);
        }
    }
}
