/*
 * Holds the views of one video card, fills them from an InfoHolder in bind and wires up its
 * buttons. The play button posts a PLAY command with the holder's item and position into the
 * LiveData the fragment observes. Tapping the description or the info button toggles the
 * description between a clipped form and an up-to-100-line form, and the expanded field tracks
 * which form is shown.
 */
package com.lanmenix.depression.videos;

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

public class VideoListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView title;
    private TextView description;
    private final TextView info;
    private final CardView card;
    private final ImageButton btnPlay;
    private final ImageView imageView;
    private final TextView length;
    private final ImageButton btnInfo;

    /**
     * Belongs to the holder rather than the item, and bind leaves it unchanged.
     */
    private boolean expanded;

    public VideoListViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        description.setOnClickListener(this);
        info = itemView.findViewById(R.id.info);
        card = itemView.findViewById(R.id.card);
        btnPlay = itemView.findViewById(R.id.btn_play);
        imageView = itemView.findViewById(R.id.image);
        length = itemView.findViewById(R.id.length);
        btnInfo = itemView.findViewById(R.id.btn_info);
    }
    public static VideoListViewHolder create(ViewGroup parent, int layoutId) {
        // Always inflates the video card layout, whatever layoutId is; attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_video, parent, false);
        return new VideoListViewHolder(view);
    }
    public void bind(final InfoHolder infoHolder, final MutableLiveData<InfoCommand> commands, final int itemCount) {
        title.setText(infoHolder.info.title);
        description.setText(infoHolder.info.description);
        info.setText(infoHolder.info.summary);
        // A null image clears the background, so a reused holder does not keep the previous item's
        // picture.
        if (infoHolder.info.bitmap != null) {
            imageView.setBackground(infoHolder.info.bitmap);
        } else {
            imageView.setBackground(null);
        }
        length.setText(infoHolder.info.length);
        btnInfo.setOnClickListener(this);
        // Captured at bind time, so a later PLAY command carries the position from the most recent
        // bind.
        final int position = getAdapterPosition();
        // Layouts without a play button skip the command wiring.
        if (btnPlay != null) {
            btnPlay.setOnClickListener(v ->
                    commands.postValue(new InfoCommand(infoHolder, position, InfoCommand.Command.PLAY)));
        }

        FabMargin.fabBottomMargin(this, getAdapterPosition(), itemCount);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Clicks from any other view leave the description as it is.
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
