// Stand-in for ExoPlayer 2.8's ExoPlayerFactory (not served): builds the stand-in player.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, DefaultLoadControl loadControl) {
        // This stub ignores the track selector and load control, unlike ExoPlayer, which uses
        // them.
        return new SimpleExoPlayer(context);
    }
}
