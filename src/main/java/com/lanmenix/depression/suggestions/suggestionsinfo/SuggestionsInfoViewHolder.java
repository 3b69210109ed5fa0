/*
 * Inflates and fills one suggestion card: the title, a description that switches between a
 * three-line ellipsized view and a full view, and an optional clickable link. Clicks on the info
 * button and on the description both go to onClick, which flips the expanded flag that bind last
 * set.
 */
package com.lanmenix.depression.suggestions.suggestionsinfo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;

/**
 * View Holder for a suggestion info RecyclerView list item.
 */
class SuggestionsInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    private TextView title;
    private final TextView description;
    private final TextView linkTV;
    /**
     * Toggle state of this view; bind() sets it from the item's expanded state.
     */
    private boolean expanded;


    /**
     * The holder itself listens to both the description and the info button, so both reach the
     * same toggle in onClick.
     */
    private SuggestionsInfoViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        description.setOnClickListener(this);
        linkTV = itemView.findViewById(R.id.link);
        ImageButton infoButton = itemView.findViewById(R.id.btn_info);
        // With no background, only the info icon is drawn.
        infoButton.setBackground(null);
        infoButton.setImageResource(R.drawable.ic_info);

        infoButton.setOnClickListener(this);
    }

    public static SuggestionsInfoViewHolder create(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggestions_list_card_item, parent, false);
        return new SuggestionsInfoViewHolder(view);
    }

    public void bind(
            final SuggestionsInfoHolder suggestionsHolder,
            final MutableLiveData<SuggestionsInfoCommand> commands,
            final boolean isExpanded,
            final int itemCount) {
        // Holders are reused, so the previous row's link is cleared before the branch below may
        // set a new one.
        linkTV.setText("");

        title.setText(suggestionsHolder.title);
        description.setText(suggestionsHolder.description);
        expanded = isExpanded;
        description.setEllipsize(isExpanded ? null : TextUtils.TruncateAt.END);
        // Expanded allows up to 1000 lines with no ellipsis; collapsed shows at most three lines
        // ending in an ellipsis.
        description.setMaxLines(isExpanded ? 1000 : 3);

        if((suggestionsHolder.link_title!=null) &&
                (!suggestionsHolder.link_title.equalsIgnoreCase(""))) {
            String url = suggestionsHolder.link;
            SpannableString ss = new SpannableString(suggestionsHolder.link_title);
            // Only characters from index 12 to the end carry the URLSpan; the first 12 stay plain
            // text.
            ss.setSpan(new URLSpan(url), 12, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkTV.setText(ss);
            TextView mLink = linkTV.findViewById(R.id.link);
            // LinkMovementMethod makes taps on the URLSpan open its URL.
            mLink.setMovementMethod(LinkMovementMethod.getInstance());
        }
        FabMargin.fabBottomMargin(this,
                this.getAdapterPosition(), itemCount, 144);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_info:
            case R.id.description:
                // Only this holder's flag and views change, not the item's isExpanded, so the next
                // bind of this row restores the item's value.
                if (expanded) {
                    description.setEllipsize(TextUtils.TruncateAt.END);
                    description.setMaxLines(3);
                    expanded = false;
                } else {
                    description.setEllipsize(null);
                    description.setMaxLines(1000);
                    expanded = true;
                }
                break;
        }
    }
}
