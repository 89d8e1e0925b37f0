package com.dallevex.sdknavigation.poinative.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that turns the picture by a number of degrees (clockwise when
 * positive), so a panorama taken across can be shown along the screen (-90).
 */
public class MPRotateTransformation extends BitmapTransformation {

    private final float rotateRotationAngle;

    public MPRotateTransformation(Context context, float rotateRotationAngle) {
        super(context);
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Any multiple of 360, including 0 and -720, returns the same bitmap untouched. Java's %
        // keeps the sign, and -0.0 equals 0.
        if (rotateRotationAngle % 360f == 0f) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // The new bitmap is sized to the turned picture, so -90 swaps width and height. Filtering
        // smooths angles that are not right angles.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    /**
     * Glide's cache key of the transformed picture: one per angle.
     */
    @Override
    public String getId() {
        // The key differs per angle so the cache never returns a picture turned by another angle;
        // for example, -90 gives "...rotate-90.0".
        return "MPRotateTransformation.rotate" + rotateRotationAngle;
    }
}
