// Stand-in for ExoPlayer 2.8's SimpleExoPlayerView (not served): a FrameLayout holding the
// SurfaceView a player draws on, the player it shows and its resize mode. It has no control bar
// of its own: a tap shows or hides the (empty) controller state and tells the visibility
// listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class SimpleExoPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private Player player;
    private int resizeMode;
    private int controllerVisibility = View.GONE;
    private PlaybackControlView.VisibilityListener visibilityListener;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        // Unlike ExoPlayer's view, the player is not given this view's surface, so
        // setVideoSurfaceView must be called separately.
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || player == null) {
            return false;
        }
        controllerVisibility = controllerVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(controllerVisibility);
        }
        return true;
    }
}
