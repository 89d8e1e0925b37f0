// Stand-in for ExoPlayer 2.8's Timeline (not served): only named by a listener method.
package com.google.android.exoplayer2;

public class Timeline {
}
