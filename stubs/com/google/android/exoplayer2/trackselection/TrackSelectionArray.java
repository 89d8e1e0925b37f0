// Stand-in for ExoPlayer 2.8's TrackSelectionArray (not served): only named by a listener method.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
