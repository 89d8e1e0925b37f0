package com.dallevex.sdknavigation.navigation.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.dallevex.sdknavigation.R;

/**
 * Plays one raw sound resource at a time; each player is released once its sound has played.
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
        mp.release();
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
        // MediaPlayer.create returns an already prepared player (no prepared callback follows),
        // so it is started here; it returns null when the sound can't be played.
        mediaPlayer = MediaPlayer.create(context, asstet);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
        }
    }
}
