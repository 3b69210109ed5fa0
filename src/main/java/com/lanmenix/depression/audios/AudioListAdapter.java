package com.lanmenix.depression.audios;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Rows of the audio library. Play and play-music taps are posted as InfoCommand values.
 */
class AudioListAdapter extends ListAdapter<InfoHolder, AudioListAdapter.AudioViewHolder> {

    private final MutableLiveData<InfoCommand> mCommands;

    AudioListAdapter(final MutableLiveData<InfoCommand> commands) {
        super(DIFF_CALLBACK);
        mCommands = commands;
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        holder.bind(getItem(position), mCommands);
    }

    static class AudioViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView description;
        private final TextView info;
        private final TextView length;
        private final ImageView imageView;
        private final ImageButton btnPlay;
        private final ImageButton btnPlayMusic;

        AudioViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            info = itemView.findViewById(R.id.info);
            length = itemView.findViewById(R.id.length);
            imageView = itemView.findViewById(R.id.image);
            btnPlay = itemView.findViewById(R.id.btn_play);
            btnPlayMusic = itemView.findViewById(R.id.btn_play_music);
        }

        void bind(final InfoHolder infoHolder, final MutableLiveData<InfoCommand> commands) {
            title.setText(infoHolder.info.title);
            description.setText(infoHolder.info.description);
            info.setText(infoHolder.info.summary);
            length.setText(infoHolder.info.length);
            imageView.setBackground(infoHolder.info.bitmap);
            // An empty url_music means the audio has no music track.
            btnPlayMusic.setVisibility(infoHolder.info.url_music.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            final int pos = getAdapterPosition();
            btnPlay.setOnClickListener(view -> commands.postValue(new InfoCommand(infoHolder, pos, InfoCommand.Command.PLAY)));
            btnPlayMusic.setOnClickListener(view -> commands.postValue(new InfoCommand(infoHolder, pos, InfoCommand.Command.PLAY_MUSIC)));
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
