package com.dallevex.sdknavigation.navigation.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.dallevex.sdknavigation.R;

/**
 * Plays one raw sound resource at a time; each play call replaces the held player without
 * releasing the previous one.
 */
public class MpSoundPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;

    public void playPoi(Context context) {
        initMediaPlayer(context, R.raw.poi);
    }

    public void playTrackLost(Context context) {
        initMediaPlayer(context, R.raw.track_lost);
    }

    public void playTrackFound(Context context) {
        initMediaPlayer(context, R.raw.track_found);
    }

    public void playTrackEnd(Context context) {
        initMediaPlayer(context, R.raw.track_end);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the current field, not the player passed in, so it assumes the callback belongs
        // to the latest player.
        mediaPlayer.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }


    public void initMediaPlayer(Context context, int asstet) {
        // MediaPlayer.create returns an already prepared player, so the prepared listener set
        // below is not called for it, and nothing here calls start(). create returns null on
        // failure, which makes the next line throw.
        mediaPlayer = MediaPlayer.create(context, asstet);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }
}
