// Stand-in for ExoPlayer 2.8's ExoPlaybackException (not served): a playback error and its cause.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    /**
     * ExoPlayer builds this exception through factory methods and records a type; this stub keeps
     * only the cause.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
