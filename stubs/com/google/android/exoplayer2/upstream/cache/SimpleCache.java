// Stand-in for ExoPlayer 2.8's SimpleCache (not served): a cache folder, made if missing, and its
// evictor. CacheDataSource reads through to its upstream source, so nothing is stored here.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class SimpleCache {
    final File cacheDir;
    final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
