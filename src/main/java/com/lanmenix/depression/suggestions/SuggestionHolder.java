package com.lanmenix.depression.suggestions;

/**
 * One activity row: the activity and whether it is done on the shown day.
 */
public class SuggestionHolder {
    public Suggestion suggestion;
    public boolean selected;
}
