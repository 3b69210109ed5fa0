package com.lanmenix.depression.info;

import android.graphics.drawable.Drawable;

/**
 * One item of an info list (audio, video, FAQ), read from a JSON asset by field name.
 */
public class Info {
    public String id;
    public String title;
    public String summary;
    public String description;
    public String length;
    public String url;
    /**
     * "" when the item has no music track.
     */
    public String url_music;
    public String article_audio_url;
    /**
     * Index into the drawable table of the list the item belongs to.
     */
    public int bitmap_id;
    /**
     * Set from bitmap_id when the list is built; not part of the asset.
     */
    public transient Drawable bitmap;
    public boolean previouslyDownloaded;
}
