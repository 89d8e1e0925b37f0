// Stand-in for Fast Android Networking's DownloadProgressListener (com.amitshekhar.android:android-networking,
// not served): bytes so far and the full size (-1 when the server does not say), on the main thread.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
