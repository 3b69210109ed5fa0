// Stand-in for ExoPlayer 2's CacheDataSourceFactory: media3's CacheDataSource.Factory. It takes the
// media3 Cache, so the player reads the same cache the media3 download manager writes.
package com.google.android.exoplayer2.upstream.cache;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final androidx.media3.datasource.cache.CacheDataSource.Factory mFactory;

    public CacheDataSourceFactory(final Cache cache, final DataSource.Factory upstreamFactory, final int flags) {
        mFactory = new androidx.media3.datasource.cache.CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(flags);
    }

    @Override
    public DataSource createDataSource() {
        return mFactory.createDataSource();
    }
}
