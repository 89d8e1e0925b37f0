// Stand-in for ExoPlayer 2.8's CacheDataSink (not served): where a CacheDataSource would write,
// with its largest fragment size.
package com.google.android.exoplayer2.upstream.cache;

public class CacheDataSink {
    final SimpleCache cache;
    final long maxCacheFileSize;

    public CacheDataSink(SimpleCache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}
