// Stand-in for ExoPlayer 2's CacheDataSource: the flag the audio service passes, with media3's
// value.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {
    public static final int FLAG_IGNORE_CACHE_ON_ERROR =
            androidx.media3.datasource.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR;

    private CacheDataSource() {
    }
}
