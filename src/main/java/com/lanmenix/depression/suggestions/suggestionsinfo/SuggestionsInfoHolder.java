/*
 * Row data for one suggestion; isExpanded sets whether its description starts fully shown.
 */
package com.lanmenix.depression.suggestions.suggestionsinfo;

public class SuggestionsInfoHolder {
    public String title;
    public String definition;
    public String description;
    public String link_title;
    public String link;
    public boolean isExpanded;
}
