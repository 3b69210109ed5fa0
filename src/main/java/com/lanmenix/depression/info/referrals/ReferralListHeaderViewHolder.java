/*
 * Binds a category header row. It shows the category name and one of two arrow buttons by
 * expansion state, and makes the title and both arrows post the same HEADER_CLICK command carrying
 * this holder, which the view model uses to open or close the category.
 */
package com.lanmenix.depression.info.referrals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;

public class ReferralListHeaderViewHolder extends ReferralListBaseViewHolder {
    private TextView sectionTitle;
    private final Button viewDownBtn;
    private final Button viewUpBtn;


    ReferralListHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        sectionTitle = itemView.findViewById(R.id.header_text);
        viewDownBtn = itemView.findViewById(R.id.total_view_button);
        viewUpBtn = itemView.findViewById(R.id.view_up_button);
    }

    @Override
    public void bind(final ReferralHolder referralHolder,
                     final MutableLiveData<ReferralCommand> commands,
                     final boolean isExpanded,
                     final int itemCount){
        sectionTitle.setText(referralHolder.headerText);

        setArrowDrawables(isExpanded);

        // The position is captured at bind time and copied into every command posted from these
        // listeners.
        final int currentPosition = getAdapterPosition();

        // All three targets send the identical command, so a tap anywhere on the header toggles
        // it.
        sectionTitle.setOnClickListener(v ->
                commands.postValue(new ReferralCommand(referralHolder, currentPosition,
                        ReferralCommand.Command.HEADER_CLICK)));

        viewDownBtn.setOnClickListener(v ->
                commands.postValue(new ReferralCommand(referralHolder, currentPosition,
                        ReferralCommand.Command.HEADER_CLICK)));

        viewUpBtn.setOnClickListener(v ->
                commands.postValue(new ReferralCommand(referralHolder, currentPosition,
                        ReferralCommand.Command.HEADER_CLICK)));

        FabMargin.fabBottomMargin(this, currentPosition, itemCount, 144);
    }

    /**
     * Exactly one arrow is visible: the up arrow when expanded, the down arrow when collapsed.
     */
    private void setArrowDrawables(boolean isExpanded){
        if (isExpanded){
            viewDownBtn.setVisibility(View.GONE);
            viewUpBtn.setVisibility(View.VISIBLE);
        } else {
            viewUpBtn.setVisibility(View.GONE);
            viewDownBtn.setVisibility(View.VISIBLE);
        }

    }


}
