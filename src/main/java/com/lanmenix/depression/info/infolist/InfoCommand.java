package com.lanmenix.depression.info.infolist;

/**
 * A request from a list row, with the row it came from and its adapter position at bind time.
 */
public class InfoCommand {
    public final InfoHolder infoHolder;
    public final int position;
    public final Command command;

    public InfoCommand(final InfoHolder infoHolder, final int position, final Command command) {
        this.infoHolder = infoHolder;
        this.position = position;
        this.command = command;
    }

    public enum Command {
        VIEW, PLAY, PLAY_MUSIC
    }
}
