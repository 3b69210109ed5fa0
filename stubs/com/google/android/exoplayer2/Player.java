// Stand-in for ExoPlayer 2's Player (no registry serves the ExoPlayer 2 release the audio service
// was written for). It is media3's Player under the old name; media3 does the work.
package com.google.android.exoplayer2;

public interface Player extends androidx.media3.common.Player {
}
