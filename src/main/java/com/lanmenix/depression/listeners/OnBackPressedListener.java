package com.lanmenix.depression.listeners;

/**
 * A screen that wants to act on the back button before the activity handles it.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
