package com.lanmenix.depression.diaryentry;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

/**
 * The rows of the emotion, belief and selected-emotion lists: a tick box (CHECK), a text with a
 * delete button (DELETE) or a plain text (EDIT). A tap on the box, the button or the text posts
 * the row's item to the commands LiveData.
 */
public class DiaryListAdapter<T> extends ListAdapter<T, DiaryListAdapter.Holder> {
    public enum Mode { CHECK, DELETE, EDIT }

    public interface Binder<T> {
        String getText(T item);

        boolean isChecked(T item);
    }

    private final Mode mMode;
    private final Binder<T> mBinder;
    private final MutableLiveData<T> mCommands;

    public DiaryListAdapter(final Mode mode, final Binder<T> binder, final MutableLiveData<T> commands) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return binder.getText(oldItem).equals(binder.getText(newItem));
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // always redraw, so a changed tick or text shows
                return false;
            }
        });
        mMode = mode;
        mBinder = binder;
        mCommands = commands;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int layout = mMode == Mode.CHECK ? R.layout.list_item_check : R.layout.list_item_trashicon;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = getItem(position);
        if (mMode == Mode.CHECK) {
            final CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setText(mBinder.getText(item));
            checkBox.setChecked(mBinder.isChecked(item));
            checkBox.setOnClickListener(v -> {
                // the box shows the stored state; the list redraws once the change is stored
                checkBox.setChecked(mBinder.isChecked(item));
                mCommands.setValue(item);
            });
        } else {
            final TextView text = holder.itemView.findViewById(R.id.list_item);
            text.setText(mBinder.getText(item));
            final View delete = holder.itemView.findViewById(R.id.delete_item);
            if (mMode == Mode.DELETE) {
                delete.setOnClickListener(v -> mCommands.setValue(item));
            } else {
                delete.setVisibility(View.GONE);
                text.setOnClickListener(v -> mCommands.setValue(item));
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
