// Stand-in for ExoPlayer 2.8's PlaybackControlView (not served): the code uses only its
// visibility listener, set on SimpleExoPlayerView.
package com.google.android.exoplayer2.ui;

public final class PlaybackControlView {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private PlaybackControlView() {
    }
}
