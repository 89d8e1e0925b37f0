// Stand-in for ExoPlayer 2.8's SimpleExoPlayer (not served). Decoding and drawing video is the
// renderer's work, which this stand-in does not do: it keeps the player's state (prepared source,
// play-when-ready, position, surface view) and tells its listeners of each change, as a player
// does. Preparing makes it ready at once; since nothing plays, the position moves only by seeks.
// Listeners are called on the calling thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private SurfaceView surfaceView;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;

    SimpleExoPlayer(Context context) {
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        positionMs = 0;
        // No BUFFERING state is reported first, unlike ExoPlayer.
        changeState(playWhenReady, STATE_READY);
    }

    @Override
    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        changeState(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public void seekToDefaultPosition() {
        // Always 0 here. ExoPlayer uses the window's default position, which for a live stream is
        // not the start.
        seekTo(0);
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    public void clearVideoSurface() {
        surfaceView = null;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void release() {
        mediaSource = null;
        surfaceView = null;
        playWhenReady = false;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void changeState(boolean newPlayWhenReady, int newState) {
        if (newPlayWhenReady == playWhenReady && newState == playbackState) {
            return;
        }
        playWhenReady = newPlayWhenReady;
        playbackState = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
