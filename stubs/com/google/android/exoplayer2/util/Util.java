// Stand-in for ExoPlayer 2's Util: the one call the audio service makes, answered by media3.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(final Context context, final String applicationName) {
        return androidx.media3.common.util.Util.getUserAgent(context, applicationName);
    }
}
