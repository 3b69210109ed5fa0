// Stand-in for ExoPlayer 2's DefaultTrackSelector: a marker; the media3 player built by
// ExoPlayerFactory uses media3's default track selector.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
