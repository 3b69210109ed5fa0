/*
 * Callback passing the list position of the row being removed.
 */
package com.lanmenix.generallibrary;

public interface DragNDropRemoveListener {
    void onRemove(int which);
}
