/*
 * Binds one InfoHolder to an info_list_card_item row and turns a tap on the row into a VIEW
 * command posted to the shared commands LiveData.
 */
package com.lanmenix.depression.info.infolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

/**
 * One info row: picture, title, text and the stars the user gave it.
 */
public class InfoListViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;
    private final TextView title;
    private final TextView description;
    private final RatingBar ratingBar;

    /**
     * The views are looked up once here and reused on every bind of the recycled row.
     */
    private InfoListViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        ratingBar = itemView.findViewById(R.id.rating_bar);
    }

    public static InfoListViewHolder create(ViewGroup parent) {
        // The row is inflated without attaching it, since the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_list_card_item, parent, false);
        return new InfoListViewHolder(view);
    }

    public void bind(final InfoHolder infoHolder, final MutableLiveData<InfoCommand> commands) {
        title.setText(infoHolder.info.title);
        description.setText(infoHolder.info.description);
        // Items without a picture hide the image, so a recycled row does not keep the last one.
        if (infoHolder.info.bitmap != null) {
            image.setImageDrawable(infoHolder.info.bitmap);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setImageDrawable(null);
            image.setVisibility(View.GONE);
        }
        // Only rated items show their stars.
        ratingBar.setRating(infoHolder.rating);
        // For example, a rating of 0 hides the bar, and 3.5 shows three and a half stars.
        ratingBar.setVisibility(infoHolder.rating > 0 ? View.VISIBLE : View.GONE);

        // The position is read at bind time and carried in the command.
        final int position = getAdapterPosition();
        // The listener is replaced on each bind, so it holds the item bound last. postValue
        // delivers the command on the main thread to the fragment's observer.
        itemView.setOnClickListener(v ->
                commands.postValue(new InfoCommand(infoHolder, position, InfoCommand.Command.VIEW)));
    }
}
