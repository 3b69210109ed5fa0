package com.lanmenix.depression.diaryentry;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.R;

import java.util.List;

/**
 * The rows of the emotion, belief and selected-emotion lists, of the mood and mood action lists
 * and of the custom challenges, statements and activities: a tick box (CHECK), a text with a
 * delete button (DELETE) or a plain text (EDIT). A tap on the box, the button or the text posts
 * the row's item to the commands LiveData; given edits, a long press on a DELETE row's text posts
 * it there.
 */
public class DiaryListAdapter<T> extends ListAdapter<T, DiaryListViewHolder> {
    public enum Mode { CHECK, DELETE, EDIT }

    public interface Binder<T> {
        String getText(T item);

        default boolean isChecked(T item) {
            return false;
        }
    }

    private final Mode mMode;
    private final Binder<T> mBinder;
    private final MutableLiveData<T> mCommands;
    private final MutableLiveData<T> mEdits;

    public DiaryListAdapter(final Mode mode, final Binder<T> binder, final MutableLiveData<T> commands) {
        this(mode, binder, commands, null);
    }

    public DiaryListAdapter(final Mode mode, final Binder<T> binder, final MutableLiveData<T> commands,
                            final MutableLiveData<T> edits) {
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
        mEdits = edits;
    }

    /**
     * Binds plain names, ticked where checked holds them.
     */
    public static Binder<String> names(final List<String> checked) {
        return new Binder<String>() {
            @Override
            public String getText(String item) {
                return item;
            }

            @Override
            public boolean isChecked(String item) {
                return checked.contains(item);
            }
        };
    }

    @NonNull
    @Override
    public DiaryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int layout = mMode == Mode.CHECK ? R.layout.list_item_check : R.layout.list_item_trashicon;
        return DiaryListViewHolder.create(parent, layout);
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryListViewHolder holder, int position) {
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
                if (mEdits != null) {
                    text.setOnLongClickListener(v -> {
                        mEdits.setValue(item);
                        return true;
                    });
                }
            } else {
                delete.setVisibility(View.GONE);
                text.setOnClickListener(v -> mCommands.setValue(item));
            }
        }
    }
}
