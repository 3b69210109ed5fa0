/*
 * Declares a single lookup that returns the diary entries for one id whose dates fall between two
 * long bounds.
 */
package com.lanmenix.depression.data;

import java.util.ArrayList;

public interface DataInterface {
    public ArrayList<DiaryEntry> getRecord(int id, long dateStart, long dateEnd);
}
