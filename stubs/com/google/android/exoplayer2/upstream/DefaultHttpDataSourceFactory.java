// Stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory (not served): makes data sources that
// open an HTTP(S) URI with the given user agent and report the length the server gives.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private HttpURLConnection connection;
            private Uri uri;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                // No timeouts are set here, unlike ExoPlayer's DefaultHttpDataSource, which uses
                // 8-second connect and read timeouts by default.
                connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    connection.disconnect();
                    connection = null;
                    // ExoPlayer throws InvalidResponseCodeException for this; this stub throws a
                    // plain IOException.
                    throw new IOException("HTTP " + code + " for " + dataSpec.uri);
                }
                uri = dataSpec.uri;
                return connection.getContentLengthLong();
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
                uri = null;
            }
        };
    }
}
