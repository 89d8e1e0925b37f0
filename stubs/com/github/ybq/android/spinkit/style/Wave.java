// Stand-in for SpinKit's Wave (com.github.ybq:Android-SpinKit, not served): a drawable of five
// vertical bars in one colour. While started, the bars rise and fall one after the other (it
// redraws itself about 30 times a second); stop() holds the current frame and reset() goes back
// to the first frame, where all bars have the same height.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable implements Animatable {

    private static final int BARS = 5;
    private static final long PERIOD_MS = 1200;
    private static final long FRAME_MS = 33;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;
    private long elapsedAtStop;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
            }
        }
    };

    public Wave() {
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis() - elapsedAtStop;
        scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        elapsedAtStop = SystemClock.uptimeMillis() - startTime;
        unscheduleSelf(nextFrame);
    }

    /** Back to the first frame. */
    public void reset() {
        elapsedAtStop = 0;
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : elapsedAtStop;
        float slot = bounds.width() / (float) BARS;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            // Each bar runs a tenth of a period behind the one on its left; its height goes
            // between 40% and 100% of the bounds.
            double phase = ((elapsed + PERIOD_MS - i * PERIOD_MS / 10) % PERIOD_MS) / (double) PERIOD_MS;
            float scale = elapsed == 0 ? 0.4f : (float) (0.4 + 0.6 * Math.abs(Math.sin(Math.PI * phase)));
            float height = bounds.height() * scale;
            float left = bounds.left + i * slot + (slot - barWidth) / 2;
            float top = bounds.centerY() - height / 2;
            canvas.drawRect(left, top, left + barWidth, top + height, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }
}
