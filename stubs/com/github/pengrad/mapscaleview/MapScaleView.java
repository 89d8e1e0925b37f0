// Stand-in for mapscaleview (com.github.pengrad:mapscaleview, not served): a map scale bar.
// update(zoom, latitude) works out the ground distance of the bar on a Web Mercator map, whose
// 256-unit world tile is 2^zoom tiles wide (map units are dp), rounds it down to 1, 2 or 5 times a
// power of ten, sizes the bar to that distance and labels it ("200 m", "1 km"). The label is also
// the view's content description.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapScaleView extends View {

    /** Metres per map unit (dp) at the equator at zoom 0: the earth's circumference / 256. */
    private static final double EQUATOR_METRES_PER_UNIT = 2 * Math.PI * 6378137 / 256;
    private static final int MAX_BAR_DP = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String scaleText = "";
    private float barLengthPx;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
    }

    public void update(float zoom, double latitude) {
        double metresPerDp = EQUATOR_METRES_PER_UNIT * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
        if (!(metresPerDp > 0) || Double.isInfinite(metresPerDp)) {
            scaleText = "";
            barLengthPx = 0;
        } else {
            double distance = roundDown(metresPerDp * MAX_BAR_DP);
            barLengthPx = (float) (distance / metresPerDp * density);
            scaleText = label(distance);
        }
        setContentDescription(scaleText);
        requestLayout();
        invalidate();
    }

    /** The largest 1, 2 or 5 times a power of ten not above the value. */
    private static double roundDown(double value) {
        double power = Math.pow(10, Math.floor(Math.log10(value)));
        double leading = value / power;
        double step = leading >= 5 ? 5 : leading >= 2 ? 2 : 1;
        return step * power;
    }

    private static String label(double metres) {
        if (metres >= 1000) {
            double km = metres / 1000;
            return (km == Math.rint(km) ? String.valueOf((long) km) : String.valueOf(km)) + " km";
        }
        if (metres >= 1) {
            return Math.round(metres) + " m";
        }
        return Math.round(metres * 100) + " cm";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (MAX_BAR_DP * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barLengthPx <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom() - paint.getStrokeWidth();
        float tick = paint.getTextSize() / 2;
        canvas.drawLine(left, bottom, left + barLengthPx, bottom, paint);
        canvas.drawLine(left, bottom - tick, left, bottom, paint);
        canvas.drawLine(left + barLengthPx, bottom - tick, left + barLengthPx, bottom, paint);
        canvas.drawText(scaleText, left + paint.getStrokeWidth() * 2, bottom - tick / 2, paint);
    }
}
