package com.lanmenix.depression.history.historylist;

import com.lanmenix.depression.data.model.CBTDiaryEntry;

/**
 * A tap on a row of the history list, with the entry it shows.
 */
public class HistoryCommand {
    public enum Command {
        VIEW
    }

    public final CBTDiaryEntry diaryEntry;
    public final Command command;

    HistoryCommand(final CBTDiaryEntry diaryEntry, final Command command) {
        this.diaryEntry = diaryEntry;
        this.command = command;
    }
}
