/*
 * Stores the two thumbs as fractions of the range, 0 at its low end and 1 at its high end, and
 * turns them into values of the range's own number type only when they are read or drawn. A touch
 * is mapped back to a fraction, the nearer thumb moves without crossing the other, and the
 * listener hears the result on release. setRangeValues must come before any selected-value setter
 * or getter, since part and value read both bounds.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range [min, max] inside the values it is given; the chosen
 * values are written above the thumbs and handed to the listener when a thumb is let go.
 *
 * @param <T> the number type of the values (Long, Integer, Double...)
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    private static final int NONE = 0, MIN = 1, MAX = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private T absoluteMin;
    private T absoluteMax;
    /**
     * Kept within 0..1, with minPart never above maxPart. A new range keeps these fractions, so
     * thumbs at 0.25 of 0..600 read 150 and, after setRangeValues(0, 1000), read 250.
     */
    private double minPart = 0d;
    private double maxPart = 1d;
    private int pressed = NONE;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        setFocusable(true);
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        invalidate();
    }

    public void setSelectedMinValue(T value) {
        minPart = Math.min(part(value), maxPart);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        maxPart = Math.max(part(value), minPart);
        invalidate();
    }

    public T getSelectedMinValue() {
        return value(minPart);
    }

    public T getSelectedMaxValue() {
        return value(maxPart);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private double part(T value) {
        double lo = absoluteMin.doubleValue(), hi = absoluteMax.doubleValue();
        // Equal bounds give 0 rather than dividing by zero; otherwise the result is clamped to
        // 0..1, so with bounds 0 and 600 a value of 150 gives 0.25 and 900 gives 1.
        return hi == lo ? 0d : Math.max(0d, Math.min(1d, (value.doubleValue() - lo) / (hi - lo)));
    }

    @SuppressWarnings("unchecked")
    private T value(double part) {
        double v = absoluteMin.doubleValue() + part * (absoluteMax.doubleValue() - absoluteMin.doubleValue());
        // The returned type follows absoluteMin's class. Whole types are rounded, so 0.3333 of
        // 0..10 (3.333) gives 3, and any other Number type gets a Double.
        if (absoluteMin instanceof Long) return (T) Long.valueOf(Math.round(v));
        if (absoluteMin instanceof Integer) return (T) Integer.valueOf((int) Math.round(v));
        if (absoluteMin instanceof Short) return (T) Short.valueOf((short) Math.round(v));
        if (absoluteMin instanceof Byte) return (T) Byte.valueOf((byte) Math.round(v));
        if (absoluteMin instanceof Float) return (T) Float.valueOf((float) v);
        return (T) Double.valueOf(v);
    }

    private float radius() {
        return 10 * density;
    }

    private float x(double part) {
        float r = radius();
        // Insets the track by the thumb radius at each end, so a thumb at 0 or 1 is drawn wholly
        // inside the padding.
        return (float) (getPaddingLeft() + r + part * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the bar asks for 200 dp; otherwise it takes the size it is given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (200 * density) : MeasureSpec.getSize(widthMeasureSpec);
        // Fits a thumb, the text above it and 8 dp of spare room; only an exact height replaces
        // this.
        int height = (int) (2 * radius() + paint.getTextSize() + 8 * density) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (absoluteMin == null) {
            return;
        }
        float r = radius();
        float y = getHeight() - getPaddingBottom() - r;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x(0), y, x(1), y, paint);
        paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
        canvas.drawLine(x(minPart), y, x(maxPart), y, paint);
        canvas.drawCircle(x(minPart), y, r, paint);
        canvas.drawCircle(x(maxPart), y, r, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = y - r - 4 * density;
        canvas.drawText(String.valueOf(getSelectedMinValue()), x(minPart), textY, paint);
        canvas.drawText(String.valueOf(getSelectedMaxValue()), x(maxPart), textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before a range is set lets the touch go on to other views.
        if (!isEnabled() || absoluteMin == null) {
            return false;
        }
        float r = radius();
        // The inverse of x, clamped to 0..1. The divisor is at least 1, so a bar too narrow for
        // its thumbs does not divide by zero.
        double part = Math.max(0d, Math.min(1d, (event.getX() - getPaddingLeft() - r)
                / Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb. On a tie it takes the min thumb only if the touch is not
                // past the max one: with both thumbs at 0.5, a touch at 0.3 takes MIN and one at
                // 0.7 takes MAX.
                pressed = Math.abs(part - minPart) <= Math.abs(part - maxPart) && part <= maxPart ? MIN : MAX;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                move(part);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(part);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release that ends a press notifies, so the listener hears the final
                // values once per drag, not on each move.
                if (pressed != NONE) {
                    move(part);
                    pressed = NONE;
                    if (listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(double part) {
        if (pressed == MIN) {
            minPart = Math.min(part, maxPart);
        } else if (pressed == MAX) {
            maxPart = Math.max(part, minPart);
        }
        invalidate();
    }
}
