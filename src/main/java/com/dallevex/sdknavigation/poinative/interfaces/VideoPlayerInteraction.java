/*
 * Video player callbacks: hand over a VideoView or MediaPlayer with its view, and report when the
 * player starts or changes full-screen state.
 */
package com.dallevex.sdknavigation.poinative.interfaces;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

public interface VideoPlayerInteraction {
     void playVideo(VideoView videoView, View view);
     void playAudio(MediaPlayer mediaplayer, View view);
     void onVideoPlayerStarted(boolean isStarted);
     void onVideoPlayerFullScreen(boolean isFullScreen);
}
