// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: media3's DefaultDataSource over HTTP with
// the given user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory mFactory;

    public DefaultDataSourceFactory(final Context context, final String userAgent) {
        mFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
    }

    @Override
    public DataSource createDataSource() {
        return mFactory.createDataSource();
    }
}
