// Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking, not served):
// why a download failed; the HTTP status when the server answered with an error.
package com.androidnetworking.error;

/**
 * Holds no error body or detail, unlike the library's ANError.
 */
public class ANError extends Exception {

    private final int errorCode;

    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
    }

    public ANError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
