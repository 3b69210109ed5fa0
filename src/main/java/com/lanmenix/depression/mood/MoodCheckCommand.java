package com.lanmenix.depression.mood;

/**
 * A name ticked or unticked in a MoodCheckAdapter list.
 */
public class MoodCheckCommand {
    public final String name;
    public final boolean checked;

    MoodCheckCommand(final String name, final boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
