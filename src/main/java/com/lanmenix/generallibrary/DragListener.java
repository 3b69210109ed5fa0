/*
 * Drag callbacks: pointer position during a drag, plus the item view when the drag starts and
 * stops.
 */
package com.lanmenix.generallibrary;

import android.view.View;
import android.widget.ListView;

public interface DragListener {
    void onDrag(int x, int y, ListView listView);

    void onStartDrag(View itemView);

    void onStopDrag(View itemView);
}
