// Stand-in for ExoPlayer 2.8's PlaybackParameters (not served): the playback speed.
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        // ExoPlayer rejects a speed that is not above zero; this stub keeps any value.
        this.speed = speed;
    }
}
