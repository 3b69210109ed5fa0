package com.lanmenix.depression.challenge.challengelist;

import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.Challenge;

/**
 * One row of a challenge or affirmation list: either a header (a belief or an affirmation
 * category) or an item under it, ticked when its text is already chosen.
 */
public class ChallengeHolder {
    public String headerText;
    public String definition;
    public String beliefId;
    public Challenge challenge;
    public Affirmation affirmation;
    public boolean isChecked;

    public boolean isHeader() {
        return challenge == null && affirmation == null;
    }

    public String getText() {
        if (challenge != null) {
            return challenge.challenge;
        }
        return affirmation != null ? affirmation.affirmation : headerText;
    }

    public static ChallengeHolder header(final String headerText, final String definition, final String beliefId) {
        final ChallengeHolder holder = new ChallengeHolder();
        holder.headerText = headerText;
        holder.definition = definition;
        holder.beliefId = beliefId;
        return holder;
    }
}
