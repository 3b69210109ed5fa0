package com.lanmenix.depression.diaryentry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a DiaryListAdapter: a tick box, or a text with a delete button.
 */
public class DiaryListViewHolder extends RecyclerView.ViewHolder {

    private DiaryListViewHolder(View itemView) {
        super(itemView);
    }

    public static DiaryListViewHolder create(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new DiaryListViewHolder(view);
    }
}
