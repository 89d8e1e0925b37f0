// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served): a horizontal slider whose
// indicator shows its progress through a text format where "${PROGRESS}" stands for the value.
// It keeps its progress (0 to 100), tells its OnSeekChangeListener of every change (fromUser is
// true for touches, false for setProgress) and of the start and end of a touch, and draws a
// track, a thumb and the indicator text.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {

    private static final String PROGRESS_TAG = "${PROGRESS}";

    /**
     * The maximum is fixed at 100 and the layout's attributes are never read; IndicatorSeekBar
     * reads min and max from its attributes and also lets setMax change them.
     */
    private final int max = 100;
    private int progress;
    private String indicatorTextFormat = PROGRESS_TAG;
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the progress (kept within 0 and 100); the listener hears it with fromUser false. */
    public void setProgress(float progress) {
        update(Math.round(progress), false);
    }

    /** The format of the indicator text; "${PROGRESS}" in it is replaced by the progress. */
    public void setIndicatorTextFormat(String format) {
        this.indicatorTextFormat = format == null ? PROGRESS_TAG : format;
        invalidate();
    }

    private void update(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private int progressAt(float x) {
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        if (width <= 0) {
            return progress;
        }
        return Math.round((x - left) * max / width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(progressAt(event.getX()), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (textPaint.getTextSize() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float y = getHeight() * 2f / 3f;
        canvas.drawLine(left, y, right, y, trackPaint);
        float x = left + (right - left) * (float) progress / max;
        canvas.drawCircle(x, y, trackPaint.getStrokeWidth() * 2, trackPaint);
        canvas.drawText(indicatorTextFormat.replace(PROGRESS_TAG, String.valueOf(progress)),
                x, y - trackPaint.getStrokeWidth() * 3, textPaint);
    }
}
