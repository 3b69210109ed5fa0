package com.lanmenix.depression.mood;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of names with check boxes (moods to plot, mood actions). A tick or untick is posted as a
 * MoodCheckCommand.
 */
public class MoodCheckAdapter extends ListAdapter<String, MoodCheckAdapter.MoodCheckViewHolder> {
    private final MutableLiveData<MoodCheckCommand> mCommands;
    private final List<String> mChecked = new ArrayList<>();

    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return false;
        }
    };

    public MoodCheckAdapter(final MutableLiveData<MoodCheckCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    public void setChecked(final Collection<String> checked) {
        mChecked.clear();
        mChecked.addAll(checked);
        notifyDataSetChanged();
    }

    public List<String> getChecked() {
        return new ArrayList<>(mChecked);
    }

    @NonNull
    @Override
    public MoodCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoodCheckViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mood_check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoodCheckViewHolder holder, int position) {
        final String name = getItem(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(name);
        holder.checkBox.setChecked(mChecked.contains(name));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mChecked.remove(name);
            if (isChecked) {
                mChecked.add(name);
            }
            mCommands.setValue(new MoodCheckCommand(name, isChecked));
        });
    }

    static class MoodCheckViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        MoodCheckViewHolder(final View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
