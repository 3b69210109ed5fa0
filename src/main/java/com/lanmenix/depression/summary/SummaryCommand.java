package com.lanmenix.depression.summary;

/**
 * A request from a summary row: save its edited texts and rating, or delete it.
 */
public class SummaryCommand {
    public final Summary summary;
    public final Command command;

    public SummaryCommand(final Summary summary, final Command command) {
        this.summary = summary;
        this.command = command;
    }

    public enum Command {
        SAVE, DELETE
    }
}
