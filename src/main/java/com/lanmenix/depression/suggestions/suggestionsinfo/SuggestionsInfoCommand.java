/*
 * Event posted to the fragment's command LiveData, carrying the item, its position and a Command
 * kind.
 */
package com.lanmenix.depression.suggestions.suggestionsinfo;

public class SuggestionsInfoCommand {
    public final SuggestionsInfoHolder suggestionsHolder;
    public final int position;
    public final Command command;

    public SuggestionsInfoCommand(
            final SuggestionsInfoHolder suggestionsHolder,
            final int position,
            final Command command) {
        this.suggestionsHolder = suggestionsHolder;
        this.position = position;
        this.command = command;
    }

    /**
     * The fragment's switch handles only DESCRIPTION_CLICK; VIEW reaches its default branch and
     * throws.
     */
    public enum Command {
        VIEW,
        DESCRIPTION_CLICK
    }
}
