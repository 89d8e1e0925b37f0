// Stand-in for android-maps-extensions (built on Google Maps, Play services; not served): a plain
// stand-in, not a rebuild of it, that keeps what the code gives it. Cluster icons: a filled circle with
// the number of markers in it, one icon per number, kept for reuse.
package com.androidmapsextensions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterOptionsProvider implements ClusterOptionsProvider {

    private final Map<Integer, BitmapDescriptor> icons = new HashMap<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;

    public DefaultClusterOptionsProvider(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        circlePaint.setColor(0xff3f51b5);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(14 * density);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        padding = 10 * density;
    }

    @Override
    public ClusterOptions getClusterOptions(List<Marker> markers) {
        int count = markers.size();
        BitmapDescriptor icon = icons.get(count);
        if (icon == null) {
            icon = BitmapDescriptorFactory.fromBitmap(drawIcon(String.valueOf(count)));
            icons.put(count, icon);
        }
        return new ClusterOptions().anchor(0.5f, 0.5f).icon(icon);
    }

    private Bitmap drawIcon(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int size = Math.max(1, (int) Math.ceil(Math.hypot(bounds.width(), bounds.height()) + 2 * padding));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circlePaint);
        canvas.drawText(text, (size - bounds.width()) / 2f - bounds.left, (size - bounds.height()) / 2f - bounds.top, textPaint);
        return bitmap;
    }
}
