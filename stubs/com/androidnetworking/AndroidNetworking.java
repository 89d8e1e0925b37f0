// Stand-in for Fast Android Networking's entry point (com.amitshekhar.android:android-networking, not
// served): file downloads handed to OkHttp 3, cancelled by tag.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** A download of url into the file fileName of the folder dirPath (created when missing). */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancels the running requests started with this tag; they call back no more. */
    public static void cancel(Object tag) {
        ANRequest.cancelTag(tag);
    }
}
