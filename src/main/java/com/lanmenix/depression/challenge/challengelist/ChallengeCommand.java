package com.lanmenix.depression.challenge.challengelist;

import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.Challenge;

/**
 * A request from a list row: ADD or DELETE an item's text, or EDIT the custom items of a header.
 */
public class ChallengeCommand {
    public enum Command {
        ADD, EDIT, DELETE
    }

    public final Command command;
    public final Affirmation affirmation;
    public final Challenge challenge;
    public final String headerText;
    public final String beliefId;

    public ChallengeCommand(final ChallengeHolder holder, final Command command) {
        this.command = command;
        this.affirmation = holder.affirmation;
        this.challenge = holder.challenge;
        this.headerText = holder.headerText;
        this.beliefId = holder.beliefId;
    }
}
