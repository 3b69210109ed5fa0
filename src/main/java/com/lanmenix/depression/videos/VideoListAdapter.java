/*
 * RecyclerView list adapter that shows InfoHolder items as video cards and hands each holder the
 * shared command LiveData, through which card buttons report actions to the fragment. New lists
 * arrive through submitList and are diffed off the main thread with DIFF_CALLBACK.
 */
package com.lanmenix.depression.videos;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoHolder;

class VideoListAdapter extends ListAdapter<InfoHolder, VideoListViewHolder> {

    private static final DiffUtil.ItemCallback<InfoHolder> DIFF_CALLBACK = new DiffUtil.ItemCallback<InfoHolder>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
            // Items match only when they hold the very same info object; a null old header counts
            // as equal to any new header, so null against "Intro" still matches.
            boolean audios = oldItem.info == newItem.info;

            boolean headers = oldItem.headerText == null || oldItem.headerText.equals(newItem.headerText);

            return audios && headers;
        }
        @Override
        public boolean areContentsTheSame(
                @NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
            // Always false, so every item still present after a diff is rebound and its card
            // refilled.
            return false;
        }
    };

    private final MutableLiveData<InfoCommand> mCommands;

    VideoListAdapter(
            final MutableLiveData<InfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public VideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                   int viewType) {
        // viewType is passed as the layout argument, but create inflates the video card layout for
        // any viewType.
        return VideoListViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListViewHolder holder, int position) {
        // The total count is passed on to the holder's FabMargin call.
        holder.bind(getItem(position), mCommands, getItemCount());
    }
}
