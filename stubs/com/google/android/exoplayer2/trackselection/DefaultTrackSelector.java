// Stand-in for ExoPlayer 2.8's DefaultTrackSelector (not served): the stand-in player has no
// tracks to choose from.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
