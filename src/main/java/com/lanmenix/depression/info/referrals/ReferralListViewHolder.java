/*
 * Binds one referral card: name, a city and state line, specialties, and a view button that posts
 * a VIEW command naming this holder, which the fragment turns into navigation by referral id.
 */
package com.lanmenix.depression.info.referrals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;

public class ReferralListViewHolder extends ReferralListBaseViewHolder {
    private TextView nameTV;
    private TextView cityTV;
    private final TextView info;
    private final Button btnView;

    ReferralListViewHolder(@NonNull View itemView) {
        super(itemView);
        nameTV = itemView.findViewById(R.id.name);
        cityTV = itemView.findViewById(R.id.city);
        info =  itemView.findViewById(R.id.info);
        btnView = itemView.findViewById(R.id.btn_view);
    }

    @Override
    public void bind(final ReferralHolder referralHolder,
                     final MutableLiveData<ReferralCommand> commands,
                     final boolean isExpanded,
                     int itemCount){
        // With empty city and state this is just ", " and the city line is cleared; "Austin",
        // "TX" gives "Austin, TX".
        String cityState = referralHolder.referral.city + ", " + referralHolder.referral.state;

        nameTV.setText(referralHolder.referral.name);

        // Setting empty text in the else branch matters because rows are recycled; skipping it
        // would leave the previous referral's city on this card.
        if (!cityState.equalsIgnoreCase(", "))
             cityTV.setText(cityState);
        else
             cityTV.setText("");

        // Specialties are set even when empty, which also clears a recycled row.
        info.setText(referralHolder.referral.specialties);

        // This position goes into the posted command, though the fragment reads only the holder's
        // referral id from it.
        final int currentPosition = getAdapterPosition();

        btnView.setOnClickListener(v ->
                commands.postValue(new ReferralCommand(referralHolder, currentPosition,
                        ReferralCommand.Command.VIEW)));

        FabMargin.fabBottomMargin(this, currentPosition, itemCount, 144);
    }
}
