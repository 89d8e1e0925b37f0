// Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory (not served): the stand-in player parses
// no media, so the factory holds nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
