/*
 * Callback for a POI audio button click, passing its type, title and play state.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

public interface AudioPoiClickedInteraction {
    void OnAudioButtonClicked(int cType, String cTitle, boolean isPlaying);
}
