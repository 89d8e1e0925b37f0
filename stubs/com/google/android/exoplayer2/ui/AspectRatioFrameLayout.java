// Stand-in for ExoPlayer 2.8's AspectRatioFrameLayout (not served): the code uses only its resize
// mode constant, given to SimpleExoPlayerView.setResizeMode.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {

    /** Stretch the video to fill the view. */
    public static final int RESIZE_MODE_FILL = 3;

    private AspectRatioFrameLayout() {
    }
}
