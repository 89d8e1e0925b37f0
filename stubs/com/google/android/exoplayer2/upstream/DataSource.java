// Stand-in for ExoPlayer 2.8's DataSource (not served): something opened on a DataSpec that
// reports its length, and the factory the code implements to make them.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Has no read, unlike ExoPlayer's.
 */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the source; returns its length in bytes, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** The URI opened, or null when not open. */
    Uri getUri();

    void close() throws IOException;
}
