package com.lanmenix.depression.mood;

/**
 * A delete or edit request from a MoodDeleteAdapter row.
 */
public class MoodDeleteCommand<T> {
    public enum Command {
        DELETE, EDIT
    }

    public final T item;
    public final Command command;

    MoodDeleteCommand(final T item, final Command command) {
        this.item = item;
        this.command = command;
    }
}
