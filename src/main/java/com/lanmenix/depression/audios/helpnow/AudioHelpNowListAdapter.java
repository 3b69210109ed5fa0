/*
 * Adapter for the help-now audio list. Submitted InfoHolder lists are diffed with DIFF_CALLBACK,
 * and every bound holder receives the one shared command LiveData so its buttons can post play
 * commands back to the fragment that observes it.
 */
package com.lanmenix.depression.audios.helpnow;

import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoHolder;

class AudioHelpNowListAdapter extends ListAdapter<InfoHolder, AudioHelpNowListViewHolder> {

    private final MutableLiveData<InfoCommand> mCommands;

    AudioHelpNowListAdapter(final MutableLiveData<InfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @Override
    public AudioHelpNowListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AudioHelpNowListViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AudioHelpNowListViewHolder holder, int position) {
        InfoHolder current = getItem(position);
        // The item count goes to the holder, which hands it to FabMargin with its position.
        holder.bind(current, mCommands, getItemCount());
    }

    private static final DiffUtil.ItemCallback<InfoHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<InfoHolder>() {
                @Override
                public boolean areItemsTheSame(InfoHolder oldProduct, InfoHolder newProduct) {
                    // Identity comparison on the Info object, not equals, so a reloaded but equal
                    // Info counts as a different item.
                    return oldProduct.info == newProduct.info;
                }

                @Override
                public boolean areContentsTheSame(InfoHolder oldProduct,
                                                  InfoHolder newProduct) {
                    // Because contents never match, every item kept across a diff is rebound.
                    return false; //false makes it always update/load new data for observer in viewmodel
                }
            };

}
