package com.lanmenix.depression.info.infolist;

import com.lanmenix.depression.info.Info;

/**
 * One row of an info list: the item read from the asset, with the rating the user gave it.
 */
public class InfoHolder {
    public Info info;
    public String headerText;
    /**
     * The stored rating, 0 when the item has none.
     */
    public float rating;
}
