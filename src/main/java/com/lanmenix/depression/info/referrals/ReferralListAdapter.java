/*
 * RecyclerView adapter for the mixed list of category headers and referral rows that the view
 * model publishes. getItemViewType marks header holders, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder hands each holder the shared command LiveData, which rows post
 * clicks into for the fragment.
 */
package com.lanmenix.depression.info.referrals;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public class ReferralListAdapter extends ListAdapter<ReferralHolder,ReferralListBaseViewHolder> {
    private static final int HEADER_TYPE = 0;
    private static final int TYPE_ITEM = 1;
    private final MutableLiveData<ReferralCommand> mCommands;

    ReferralListAdapter(MutableLiveData<ReferralCommand> mCommands) {
        super(DIFF_CALLBACK);
        this.mCommands = mCommands;
    }

    private static final DiffUtil.ItemCallback<ReferralHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ReferralHolder>() {
                @Override
                public boolean areItemsTheSame(ReferralHolder oldItem, ReferralHolder newItem) {
                    // A header shares its Referral object with the first row of its category, so
                    // reference equality alone cannot tell them apart; the header text check
                    // separates an old header from a new row.
                    boolean sameContent = oldItem.referral == newItem.referral;
                    boolean sameHeaderText = oldItem.headerText == null || oldItem.headerText.equals(newItem.headerText);
                    return sameContent && sameHeaderText;
                }

                @Override
                public boolean areContentsTheSame(ReferralHolder oldItem, ReferralHolder newItem) {
                    // The view model flips isExpanded on the same holder objects it republishes,
                    // so old and new items are identical; returning false forces every kept row to
                    // rebind and show its new state.
                    return false;
                }
            };

    @NonNull
    @Override
    public ReferralListBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE){
            return ReferralListHeaderViewHolder.create(parent, viewType);
        } else {
            return ReferralListViewHolder.create(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReferralListBaseViewHolder holder, int position) {
        ReferralHolder currentReferralHolder = getItem(position);

        boolean isExpanded = currentReferralHolder.isExpanded;

        holder.bind(currentReferralHolder, mCommands, isExpanded, getItemCount());
    }

    //this method checks the type of each view and returns header or item view type
    @Override
    public int getItemViewType(int position) {
        ReferralHolder currentReferralHolder = getItem(position);
        if(currentReferralHolder.isHeader)
            return HEADER_TYPE;
        return TYPE_ITEM;
    }

}
