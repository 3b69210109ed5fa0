/*
 * Common parent for header and card rows. The static create inflates the header layout for view
 * type 0 and the card layout for anything else, and each subclass implements bind to fill its row
 * and wire clicks to the command LiveData.
 */
package com.lanmenix.depression.info.referrals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;

public abstract class ReferralListBaseViewHolder extends RecyclerView.ViewHolder {

    private static final int HEADER_TYPE = 0;

    ReferralListBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static ReferralListBaseViewHolder create(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == HEADER_TYPE){
            View view = inflater.inflate(R.layout.info_header, parent, false);
            return new ReferralListHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.referral_card_item, parent, false);
            return new ReferralListViewHolder(view);
        }
    }

    /**
     * isExpanded and itemCount come from the adapter; the card row ignores isExpanded.
     */
    public abstract  void bind (final ReferralHolder referralHolder,
                                final MutableLiveData<ReferralCommand> commands,
                                final boolean isExpanded,
                                final int itemCount);
}
