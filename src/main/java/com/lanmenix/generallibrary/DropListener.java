/*
 * Callback reporting that a dragged row moved between two positions.
 */
package com.lanmenix.generallibrary;

public interface DropListener {
    void onDrop(int from, int to);
}
