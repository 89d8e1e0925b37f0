// Stand-in for ExoPlayer 2.8's LeastRecentlyUsedCacheEvictor (not served): the cache size limit in
// bytes.
package com.google.android.exoplayer2.upstream.cache;

public class LeastRecentlyUsedCacheEvictor {
    final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
