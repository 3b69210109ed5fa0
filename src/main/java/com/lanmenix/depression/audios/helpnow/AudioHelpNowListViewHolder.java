/*
 * Card for one help-now audio item. bind fills text, image and length from the Info and wires play
 * buttons that post InfoCommand values to the adapter's LiveData, while onClick toggles the
 * description between collapsed and expanded. Holders are recycled, so bind sets both branches of
 * each choice, clearing the image when there is none and hiding the music buttons when there is no
 * music URL. The expanded flag lives in the holder, not in the item, so it stays with the recycled
 * view.
 */
package com.lanmenix.depression.audios.helpnow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;
import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoHolder;

class AudioHelpNowListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView title;
    private TextView description;
    private ImageButton btnPlayMusic;
    private ImageButton btnPlayMusicBackground;
    private final TextView info;
    private final CardView card;
    private final ImageButton btnPlay;
    private final ImageView imageView;
    private final TextView length;
    private final ImageButton btnInfo;
    private boolean expanded;

    public AudioHelpNowListViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        // Tapping the description toggles it just like the info button, whose listener is set in
        // bind.
        description.setOnClickListener(this);
        info = itemView.findViewById(R.id.info);
        card = itemView.findViewById(R.id.card);
        btnPlay = itemView.findViewById(R.id.btn_play);
        imageView = itemView.findViewById(R.id.image);
        length = itemView.findViewById(R.id.length);

        btnInfo = itemView.findViewById(R.id.btn_info);

        btnPlayMusic = itemView.findViewById(R.id.btn_play_music);
        btnPlayMusicBackground = itemView.findViewById(R.id.btn_play_music_background);
    }

    public static AudioHelpNowListViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_audio, parent, false);
        return new AudioHelpNowListViewHolder(view);
    }

    public void bind(final InfoHolder infoHolder, final MutableLiveData<InfoCommand> commands, final int itemCount) {
        this.title.setText(infoHolder.info.title);
        this.description.setText(infoHolder.info.description);
        this.info.setText(infoHolder.info.summary);
        // The else branch stops a recycled holder from keeping the previous item's image.
        if(infoHolder.info.bitmap != null) {
            this.imageView.setBackground(infoHolder.info.bitmap);
        }
        else {
            this.imageView.setBackground(null);
        }
        this.length.setText(infoHolder.info.length);
        // An empty url_music hides both music buttons; INVISIBLE keeps their layout space, so
        // cards keep the same shape.
        if (infoHolder.info.url_music.equalsIgnoreCase("")) {
            btnPlayMusic.setVisibility(View.INVISIBLE);
            btnPlayMusicBackground.setVisibility(View.INVISIBLE);
        } else {
            btnPlayMusic.setVisibility(View.VISIBLE);
            btnPlayMusicBackground.setVisibility(View.VISIBLE);
        }

        btnInfo.setOnClickListener(this);

        // Captured once during bind and copied into every command this holder posts.
        final int pos = getAdapterPosition();
        if (btnPlay != null) {
            // postValue delivers on the main thread, and if several commands are posted before
            // delivery only the latest one reaches the observer.
            btnPlay.setOnClickListener(view -> commands.postValue(new InfoCommand(infoHolder, pos, InfoCommand.Command.PLAY)));
        }

        if (btnPlayMusic != null) {
            btnPlayMusic.setOnClickListener(view -> commands.postValue(new InfoCommand(infoHolder, pos, InfoCommand.Command.PLAY_MUSIC)));
        }

        // Hands this card's position and the total count to FabMargin.
        FabMargin.fabBottomMargin(this, getAdapterPosition(), itemCount);
    }

    @Override
    public void onClick(View view) {
        // Collapsed uses an end ellipsis; expanded removes ellipsizing and allows up to 100 lines.
        // expanded starts false, so the first tap expands.
        int id = view.getId();
        if (id == R.id.btn_info || id == R.id.description) {
            if (expanded) {
                description.setEllipsize(TextUtils.TruncateAt.END);
                description.setMaxLines(0);
                expanded = false;
            } else {
                description.setEllipsize(null);
                description.setMaxLines(100);
                expanded = true;
            }
        }
    }
}
