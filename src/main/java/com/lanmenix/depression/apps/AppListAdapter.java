package com.lanmenix.depression.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoHolder;

/**
 * Rows of the apps list. A tap on a card is posted as a VIEW command.
 */
class AppListAdapter extends ListAdapter<InfoHolder, AppListAdapter.AppViewHolder> {

    private final MutableLiveData<InfoCommand> mCommands;

    AppListAdapter(final MutableLiveData<InfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView description;
        private final ImageView imageView;

        AppViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            imageView = itemView.findViewById(R.id.image);
        }

        void bind(final InfoHolder infoHolder, final MutableLiveData<InfoCommand> commands) {
            title.setText(infoHolder.info.title);
            description.setText(infoHolder.info.description);
            imageView.setBackground(infoHolder.info.bitmap);
            final int pos = getAdapterPosition();
            itemView.setOnClickListener(view -> commands.postValue(new InfoCommand(infoHolder, pos, InfoCommand.Command.VIEW)));
        }
    }

    private static final DiffUtil.ItemCallback<InfoHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<InfoHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
                    return oldItem.info == newItem.info;
                }

                @Override
                public boolean areContentsTheSame(@NonNull InfoHolder oldItem, @NonNull InfoHolder newItem) {
                    return oldItem.info == newItem.info;
                }
            };
}
