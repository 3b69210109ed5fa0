/*
 * Renders one result row: the trait title and description, a score with a progress bar, a band
 * text chosen from the score, an expand button and a collapsible section. The adapter creates
 * holders through create and calls bind with the expanded state and the item count. bind resets
 * each view it may change, because a recycled holder keeps the state of its previous row. Crisis
 * and referral links appear only for scale id 300, and only when its score is marked suicidal, and
 * the button and section margins are adjusted for the last row.
 */
package com.lanmenix.depression.quiz.results;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.fab.FabMargin;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.SetDP;

public class ResultListViewHolder extends RecyclerView.ViewHolder {

    private final TextView scaleTitleTV;
    private final TextView scaleDescriptionTV;
    private final TextView scaleScoreTV;
    private final TextView scaleTextTV;
    private final ProgressBar pbScale;
    final Button viewButton;
    protected final LinearLayout ll;
    /**
     * The layout params of the button and the section are cached here and changed directly in
     * bind.
     */
    private final RelativeLayout.LayoutParams lp;
    private final RelativeLayout.LayoutParams params;
    private final TextView suicideTV, suicideLink, referralLink;
    /**
     * These are the section's original margins, captured once so bind can restore them before the
     * last-row adjustments.
     */
    private final int llTopMargin, llBottomMargin;

    private ResultListViewHolder(View itemView) {
        super(itemView);
        scaleTitleTV = itemView.findViewById(R.id.scale_title);
        scaleDescriptionTV = itemView.findViewById(R.id.scale_description);
        scaleScoreTV = itemView.findViewById(R.id.scale_score);
        scaleTextTV = itemView.findViewById(R.id.scale_text);
        pbScale = itemView.findViewById(R.id.pb_scale);
        viewButton = itemView.findViewById(R.id.total_view_button);
        ll = itemView.findViewById(R.id.ll);
        lp = (RelativeLayout.LayoutParams) viewButton.getLayoutParams();
        params = (RelativeLayout.LayoutParams) ll.getLayoutParams();
        llTopMargin = params.topMargin;
        llBottomMargin = params.bottomMargin;
        suicideTV = itemView.findViewById(R.id.txt_suicide);
        suicideLink = itemView.findViewById(R.id.txt_suicide_link);
        referralLink = itemView.findViewById(R.id.txt_referral_link);
    }

    public static ResultListViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.results_scale_item, parent, false);
        return new ResultListViewHolder(view);
    }

    public void bind(final ResultHolder resultHolder, boolean isExpanded,
                     int itemCount) {

        final Context context = viewButton.getContext();
        int total;
        scaleTitleTV.setText(resultHolder.result.trait_title);
        scaleDescriptionTV.setText(resultHolder.result.description);
        // These views are hidden first on every bind, so a recycled row that showed them does not
        // keep them.
        suicideTV.setVisibility(View.GONE);
        suicideLink.setVisibility(View.GONE);
        referralLink.setVisibility(View.GONE);

        if (resultHolder.scaleScore != null){
            if (resultHolder.result.scale_id.equalsIgnoreCase("300")){ //PHQ-9 scale: raw score out of 27 with its own bands
                total = resultHolder.scaleScore.score;
                pbScale.setMax(27);
                // The raw sum falls into bands: 0 to 5 is none, 6 to 10 low, 11 to 15 average, 16
                // to 20 high, and anything above is severe, so a score of 12 selects average_text.
                if (total <=5){
                    scaleTextTV.setText(resultHolder.result.none_text);
                } else if (total >=6 && total <=10){
                    scaleTextTV.setText(resultHolder.result.low_text);
                } else if (total >=11 && total <=15){
                    scaleTextTV.setText(resultHolder.result.average_text);
                } else if (total >= 16 && total <=20) {
                    scaleTextTV.setText(resultHolder.result.high_text);
                } else {
                    scaleTextTV.setText(resultHolder.result.severe_text);
                }

                if (resultHolder.scaleScore.suicidal){
                    suicideTV.setVisibility(View.VISIBLE);
                    suicideLink.setVisibility(View.VISIBLE);
                    referralLink.setVisibility(View.VISIBLE);
                    setSuicideLink();
                    setABCTLink();
                }
            } else {
                // The raw sum is scaled to a percentage of question_count times 4. With 10
                // questions and a score of 25, 100.0/40*25 gives 62.5, which rounds to 63 and
                // falls in the average band between 34 and 66.
                total = (int) Math.round(100.0/(resultHolder.result.question_count*4) * resultHolder.scaleScore.score);
                pbScale.setMax(100);
                if (total <= 33){
                    scaleTextTV.setText(resultHolder.result.low_text);
                } else if (total >= 67){
                    scaleTextTV.setText(resultHolder.result.high_text);
                } else {
                    scaleTextTV.setText(resultHolder.result.average_text);
                }
            }
            String score = context.getResources().getString(R.string.txtscore) + ": " + total;
            scaleScoreTV.setText(score);
            pbScale.setProgress(total);
        } else {
            // With no matching score, the row clears its score and band text instead of keeping a
            // recycled row's values.
            scaleScoreTV.setText("");
            scaleTextTV.setText("");
            pbScale.setProgress(0);
        }

        if (isExpanded)
            viewButton.setBackground(context.getResources().getDrawable(ColorSetter.setArrowUpButton(context)));
        else
            viewButton.setBackground(context.getResources().getDrawable(ColorSetter.setAddButton(context)));

        SetDP setDP = new SetDP(context);
        // The margins are restored before the last-row check, so a holder moved away from the last
        // position loses the shifted margins.
        params.topMargin = llTopMargin;
        params.bottomMargin = llBottomMargin;
        FabMargin.fabBottomMargin(this, getAdapterPosition(), itemCount, 144);
        // Only the last row gets the larger button margin. When that row is also expanded, the
        // section moves up by the negative top margin and gains the same bottom margin.
        if (getAdapterPosition()+1 == itemCount){
            lp.bottomMargin = setDP.dp60;
            if  (isExpanded && getAdapterPosition()+1 == itemCount){
                params.bottomMargin = setDP.dp60;
                params.topMargin = setDP.dpminus60;
            }
        } else {
            lp.bottomMargin = setDP.dp5;
        }
    }
    private void setABCTLink(){
        String text = "Association for Behavioral and Cognitive Therapies";
        SpannableString link = new SpannableString(text);
        // The span covers the whole fixed label, and LinkMovementMethod lets a tap on it open the
        // link.
        URLSpan link1 = new URLSpan("https://www.findcbt.org/FAT/");
        link.setSpan(link1, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        referralLink.setText(link);
        Linkify.addLinks(referralLink, Linkify.WEB_URLS);
        referralLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setSuicideLink() {
        String text = "National Suicide Prevention Lifeline";
        SpannableString link = new SpannableString(text);
        // This follows the same pattern as setABCTLink, applied to the crisis-line view.
        URLSpan link1 = new URLSpan("https://suicidepreventionlifeline.org/");
        link.setSpan(link1, 0,  text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        suicideLink.setText(link);
        Linkify.addLinks(suicideLink, Linkify.WEB_URLS);
        suicideLink.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
