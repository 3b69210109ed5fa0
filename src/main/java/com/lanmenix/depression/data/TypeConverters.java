/*
 * Room type converters that store a list of strings as one comma-joined string and split that
 * string back into a list on read.
 */
package com.lanmenix.depression.data;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Collections;

public class TypeConverters {
    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        // String.split drops trailing empty strings, so "a,b," reads back as [a, b].
        String[] array = value.split(",");
        Collections.addAll(list, array);
        return list;
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        // Starting from null means an empty list is stored as null, and fromString turns a stored
        // null back into an empty list.
        String value = null;
        for (int i=0, size = list.size() ; i<size ; i++) {
            if (value != null) {
                value = value + "," + list.get(i);
            } else {
                value = list.get(i);
            }
        }
        return value;
    }
}
