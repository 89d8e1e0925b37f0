// Stand-in for the 360° viewer MDVRLibrary (com.asha.vrlib, MD360Player4Android, not served). The
// real library renders the picture on a sphere with OpenGL; this plain stand-in renders nothing in
// 3D. It keeps the settings it is built with, asks its bitmap provider for the picture on the first
// onResume, and shows the bitmap handed to the callback flat, as the surface view's background.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {

    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int INTERACTIVE_MODE_MOTION = 1;

    /** Hands the picture to show to the callback, now or later. */
    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    private final GLSurfaceView surfaceView;
    private final IBitmapProvider bitmapProvider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean bitmapRequested;
    private boolean destroyed;
    private float textureWidth;
    private float textureHeight;

    private MDVRLibrary(Builder builder, GLSurfaceView surfaceView) {
        this.bitmapProvider = builder.bitmapProvider;
        this.surfaceView = surfaceView;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The size of the picture about to be handed over. */
    public void onTextureResize(float width, float height) {
        this.textureWidth = width;
        this.textureHeight = height;
    }

    public void onResume(Context context) {
        if (!bitmapRequested && bitmapProvider != null && !destroyed) {
            bitmapRequested = true;
            bitmapProvider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                @Override
                public void texture(final Bitmap bitmap) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroyed && surfaceView != null && bitmap != null) {
                                surfaceView.setBackground(new BitmapDrawable(surfaceView.getResources(), bitmap));
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Does nothing here, unlike the library, which pauses its GL rendering and sensors.
     */
    public void onPause(Context context) {
    }

    public void onOrientationChanged(Context context) {
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static class Builder {
        private final Context context;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private boolean pinchEnabled = true;
        private IBitmapProvider bitmapProvider;
        private IMDProjectionFactory projectionFactory;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asBitmap(IBitmapProvider bitmapProvider) {
            this.bitmapProvider = bitmapProvider;
            return this;
        }

        public Builder pinchEnabled(boolean pinchEnabled) {
            this.pinchEnabled = pinchEnabled;
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory projectionFactory) {
            this.projectionFactory = projectionFactory;
            return this;
        }

        /**
         * The display mode, interactive mode, pinch setting and projection factory are kept but
         * never used, unlike in the library.
         */
        public MDVRLibrary build(GLSurfaceView surfaceView) {
            return new MDVRLibrary(this, surfaceView);
        }
    }
}
