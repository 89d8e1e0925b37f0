// Stand-in for ExoPlayer 2.8's TrackSelector (not served): the type a player is given.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
