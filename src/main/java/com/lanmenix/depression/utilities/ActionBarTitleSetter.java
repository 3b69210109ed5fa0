package com.lanmenix.depression.utilities;

/**
 * Implemented by the activity so a screen can set the title it shows.
 */
public interface ActionBarTitleSetter {
    void setTitle(String title);
}
