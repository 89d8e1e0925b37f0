/*
 * Plays one video full screen and reports where it stopped. onCreate reads the launch extras, lets
 * a saved bundle override them after recreation, builds the view and then prepares the player from
 * that position. onPause and finish copy the player's position and play state into startPosition
 * and startPlaying and publish them through handBackState. onResume restarts playback only when
 * the video was playing at the pause. onDestroy unregisters the exit receiver and releases the
 * player.
 */
package com.dallevex.sdknavigation.poinative.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;

import java.io.File;

/**
 * A POI video played full screen, started from a POI page's video row (request code 65) with the
 * extras VIDEO_URL, VIDEO_POSITION and VIDEO_INDEX (strings) and VIDEO_STATUS (playing or not). It
 * goes on from that position and, on leaving, hands the position, the play state and the row's
 * index back to the POI page through MpApplicationStaticValues (and the result intent, with the
 * same extras). It closes on the "exitVideo" broadcast the navigation activity sends when it
 * clears the POI pages.
 */
public class MpVideoPlayerFullScreenActivity extends Activity {

    /**
     * These keys name the launch extras, the saved-state entries and the result extras alike;
     * position and index travel as strings, the play state as a boolean.
     */
    public static final String EXTRA_VIDEO_URL = "VIDEO_URL";
    public static final String EXTRA_VIDEO_POSITION = "VIDEO_POSITION";
    public static final String EXTRA_VIDEO_STATUS = "VIDEO_STATUS";
    public static final String EXTRA_VIDEO_INDEX = "VIDEO_INDEX";
    public static final String ACTION_EXIT_VIDEO = "exitVideo";

    private SimpleExoPlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * The row index of the POI page, only carried through so the page knows which video row the
     * returned state belongs to.
     */
    private int videoIndex;
    /**
     * startPosition and startPlaying hold the last known state: first from the intent or the saved
     * bundle, then refreshed from the player on each pause and on finish.
     */
    private long startPosition;
    private boolean startPlaying;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity.
     */
    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_VIDEO_URL);
        // A missing or non-numeric extra becomes 0: " 12 " gives 12 after trimming, "abc" gives 0,
        // so a bad extra starts the video from its beginning.
        videoIndex = parseInt(intent.getStringExtra(EXTRA_VIDEO_INDEX));
        startPosition = parseLong(intent.getStringExtra(EXTRA_VIDEO_POSITION));
        // With no status extra the video plays at once.
        startPlaying = intent.getBooleanExtra(EXTRA_VIDEO_STATUS, true);
        // After a recreation, such as a rotation, the saved values win over the launch extras, so
        // the video does not jump back to where it was first opened.
        if (savedInstanceState != null) {
            startPosition = savedInstanceState.getLong(EXTRA_VIDEO_POSITION, startPosition);
            startPlaying = savedInstanceState.getBoolean(EXTRA_VIDEO_STATUS, startPlaying);
        }

        // The view must exist before preparePlayer, which attaches the player to playerView.
        setContentView(buildContent());
        preparePlayer(url);

        // Not exported, so only broadcasts sent from within the app reach this receiver.
        ContextCompat.registerReceiver(this, exitReceiver, new IntentFilter(ACTION_EXIT_VIDEO),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        playerView = new SimpleExoPlayerView(this);
        root.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageButton close = new ImageButton(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is overridden to capture the player state, so the close button hands back
                // the current position too.
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /**
     * A local file (the hike's downloaded video) is read as a file; an http(s) address over HTTP.
     */
    private void preparePlayer(String url) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
        playerView.setPlayer(player);
        player.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
        // With no address the player exists but nothing is prepared, and the screen stays black.
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        DataSource.Factory dataSourceFactory;
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getPackageName()), bandwidthMeter);
        } else {
            // A bare path such as one under the app's files has no scheme, so it is turned into a
            // file Uri before reading.
            if (scheme == null) {
                uri = Uri.fromFile(new File(url));
            }
            dataSourceFactory = new DataSource.Factory() {
                @Override
                public DataSource createDataSource() {
                    return new FileDataSource();
                }
            };
        }
        player.prepare(new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), null, null));
        // The seek is made after prepare, and setPlayWhenReady then decides whether playback
        // starts or the frame waits paused at that position.
        player.seekTo(startPosition);
        player.setPlayWhenReady(startPlaying);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // The state is read before playback is paused here, so startPlaying keeps whether the
            // user had the video playing, and onResume restarts it only then.
            startPosition = player.getCurrentPosition();
            startPlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
        // Handing back on each pause publishes the state even when the activity is stopped without
        // going through finish.
        handBackState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null && startPlaying) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fields saved here are read back in onCreate when the activity is rebuilt.
        outState.putLong(EXTRA_VIDEO_POSITION, startPosition);
        outState.putBoolean(EXTRA_VIDEO_STATUS, startPlaying);
    }

    @Override
    public void finish() {
        if (player != null) {
            // finish can come while the video still plays, before onPause, so the state is read
            // from the player here.
            startPosition = player.getCurrentPosition();
            startPlaying = player.getPlayWhenReady();
        }
        handBackState();
        // setResult in handBackState must run before super.finish for the result to reach the
        // calling page.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player frees its decoders; clearing the field keeps later code from using
        // a released player.
        unregisterReceiver(exitReceiver);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * What the POI page's video row resumes from when it shows again.
     */
    private void handBackState() {
        // Static values the POI page reads when it shows its video row again, in addition to the
        // result intent.
        MpApplicationStaticValues.isVideoFullScreenPlayed = startPlaying;
        MpApplicationStaticValues.positionVideoFullScreen = startPosition;
        MpApplicationStaticValues.indexVideoFullScreen = videoIndex;
        Intent data = new Intent();
        data.putExtra(EXTRA_VIDEO_POSITION, String.valueOf(startPosition));
        data.putExtra(EXTRA_VIDEO_STATUS, startPlaying);
        data.putExtra(EXTRA_VIDEO_INDEX, String.valueOf(videoIndex));
        setResult(RESULT_OK, data);
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
