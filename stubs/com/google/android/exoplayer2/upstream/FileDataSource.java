// Stand-in for ExoPlayer 2.8's FileDataSource (not served): opens a local file given by a URI's
// path; open fails with FileDataSourceException when the file can't be read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDataSource implements DataSource {

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private Uri uri;

    public FileDataSource() {
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        String path = dataSpec.uri == null ? null : dataSpec.uri.getPath();
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new FileDataSourceException(new FileNotFoundException(String.valueOf(dataSpec.uri)));
        }
        uri = dataSpec.uri;
        return file.length();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
    }
}
