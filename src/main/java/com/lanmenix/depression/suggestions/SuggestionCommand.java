package com.lanmenix.depression.suggestions;

/**
 * A tap on an activity row: tick or untick it for the day.
 */
public class SuggestionCommand {
    public final SuggestionHolder suggestionHolder;
    public final Command command;

    public SuggestionCommand(final SuggestionHolder suggestionHolder, final Command command) {
        this.suggestionHolder = suggestionHolder;
        this.command = command;
    }

    public enum Command {
        SELECT, UNSELECT
    }
}
