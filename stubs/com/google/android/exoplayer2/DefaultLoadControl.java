// Stand-in for ExoPlayer 2.8's DefaultLoadControl (not served): the stand-in player buffers
// nothing, so there is nothing to control.
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer, where this class implements LoadControl, this stub has no members.
 */
public class DefaultLoadControl {
}
