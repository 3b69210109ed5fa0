/*
 * Carries an affirmation and the action a row requested for it, from the row holder to
 * DeleteAffirmationFragment through LiveData.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import com.lanmenix.depression.data.model.Affirmation;

public class DeleteAffirmationCommand {
    public enum Command {
        ADD, DELETE, EDIT
    }

    public final Affirmation affirmation;
    public final Command command;

    DeleteAffirmationCommand(final Affirmation affirmation, final Command command) {
        this.affirmation = affirmation;
        this.command = command;
    }
}
