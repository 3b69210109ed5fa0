/*
 * Plain data holder pairing an audio id with a rating and a previously-downloaded flag.
 */
package com.lanmenix.depression.audios.download;

public class AudioStatus {
    public String id;
    public float rating;
    public boolean previouslyDownloaded;
}
