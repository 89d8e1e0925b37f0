// Stand-in for ExoPlayer 2.8's DataSpec (not served): the URI of the data to open.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
