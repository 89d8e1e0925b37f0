/*
 * Supplies map clusters with a round icon showing their marker count, and forwards cluster-item
 * clicks to a callback. Paints and sizes come from resources once in the constructor.
 * getClusterOptions then finds an icon by count in an LRU cache; on a miss it measures the count
 * text, sizes a square bitmap from the text's diagonal plus margins, and draws the circle and the
 * text into it. The bounds Rect and one ClusterOptions object are shared across calls.
 */
package com.dallevex.MPMhikesPresentation.listHike.cluster;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.collection.LruCache;

import com.androidmapsextensions.ClusterOptions;
import com.androidmapsextensions.ClusterOptionsProvider;
import com.androidmapsextensions.Marker;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.dallevex.MPMhikesPresentation.R;

import java.util.List;

public class DefaultClusterOptionsProvider implements ClusterOptionsProvider, ClusterManager.OnClusterItemClickListener {
    /**
     * Keyed by marker count, so each count's bitmap is built once and reused while it stays among
     * the 128 most recently used.
     */
    private final LruCache<Integer, BitmapDescriptor> cache = new LruCache<>(128);
    /**
     * Every call to getClusterOptions returns this same object with only its icon swapped.
     */
    private final ClusterOptions clusterOptions = new ClusterOptions().anchor(0.5f, 0.5f);
    /**
     * Written by calculateTextSize, then read by calculateIconSize and drawText, so createIcon
     * must call them in that order.
     */
    private final Rect bounds = new Rect();
    private final Paint circlePaint;
    private final Paint circleShadowPaint;
    /**
     * Entry i colors clusters of at least 10^i markers; with one entry, every non-empty cluster
     * gets that color.
     */
    private final int[] colors;
    private final Paint textPaint;
    List<Marker> markers;
    /**
     * Widens the icon by this much on each side and shrinks the circle radius by the same amount.
     */
    private float blurRadius;
    private float shadowBlurRadius;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private float textPadding;
    onClusterItemClickCallback onClusterItemClickCallback;
    private ClusterManager clusterManager;

    public DefaultClusterOptionsProvider(Resources resources, onClusterItemClickCallback onClusterItemClickCallback) {
        colors = new int[]{resources.getColor(R.color.clusterColor)};
        circlePaint = createCirclePaint(resources);
        circleShadowPaint = createCircleShadowPaint(resources);
        textPaint = createTextPaint(resources);
        textPadding = resources.getDimension(R.dimen.ame_default_cluster_text_padding);
        this.onClusterItemClickCallback = onClusterItemClickCallback;

    }

    private Paint createCirclePaint(Resources resources) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurRadius = resources.getDimension(R.dimen.ame_default_cluster_circle_blur_radius);
        if (blurRadius > 0) {
            // the filter is created but not applied to the paint
            new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID);
        }
        return paint;
    }

    private Paint createCircleShadowPaint(Resources resources) {
        Paint shadowPaint = null;
        float shadowBlurRadius = resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_blur_radius);
        if (shadowBlurRadius > 0) {
            shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_offset_x);
            resources.getDimension(R.dimen.ame_default_cluster_circle_shadow_offset_y);
            resources.getColor(R.color.ame_default_cluster_circle_shadow_color);
        }
        return shadowPaint;
    }

    private Paint createTextPaint(Resources resources) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textColor = resources.getColor(R.color.ame_default_cluster_text_color);
        paint.setColor(textColor);
        shadowBlurRadius = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_blur_radius);
        if (shadowBlurRadius > 0) {
            shadowOffsetX = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_offset_x);
            shadowOffsetY = resources.getDimension(R.dimen.ame_default_cluster_text_shadow_offset_y);
            resources.getColor(R.color.ame_default_cluster_text_shadow_color);
        }
        float textSize = resources.getDimension(R.dimen.ame_default_cluster_text_size);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        return paint;
    }

    /**
     * A list of 12 markers looks up key 12; the first such cluster builds and caches the icon, and
     * later ones reuse it.
     */
    @Override
    public ClusterOptions getClusterOptions(List<Marker> list) {
        markers = list;
        int size = list.size();
        BitmapDescriptor icon = cache.get(size);
        if (icon == null) {
            icon = createIcon(size);
            cache.put(size, icon);
        }
        clusterOptions.icon(icon);
        return clusterOptions;
    }

    private BitmapDescriptor createIcon(int size) {
        String text = String.valueOf(size);
        calculateTextSize(text);
        int iconSize = calculateIconSize();
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawCircle(canvas, size, iconSize);
        drawText(canvas, text, iconSize);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void calculateTextSize(String text) {
        int length = text.length();
        textPaint.getTextBounds(text, 0, length, bounds);
    }

    /**
     * Bounds of 20x14 give a diagonal of sqrt(596) ≈ 24.41; with blurRadius 2 and textPadding 4
     * that becomes ceil(24.41 + 12) = 37 pixels, so the text box fits inside the circle.
     */
    private int calculateIconSize() {
        int width = bounds.width();
        int height = bounds.height();
        double diameter = Math.sqrt(width * width + height * height);
        return (int) Math.ceil(diameter + 2 * (blurRadius + textPadding));
    }

    /**
     * Scans from the last color down to the highest matching decade; a size of 0 matches none and
     * keeps the paint's previous color. A 37-pixel icon with blurRadius 2 gets center 18.5 and
     * radius 16.5.
     */
    private void drawCircle(Canvas canvas, int size, float iconSize) {
        int colorsIndex = colors.length - 1;

        for (int i = colorsIndex; i >= 0; i--) {
            if (size >= Math.pow(10, i)) {
                circlePaint.setColor(colors[i]);
                break;
            }
        }

        float center = iconSize / 2;
        float radius = center - blurRadius;
        canvas.drawCircle(center, center, radius, circlePaint);
    }

    private void drawText(Canvas canvas, String text, int iconSize) {
        // Subtracts bounds.left and bounds.top because text bounds are relative to the baseline
        // origin, and shifts back by half the shadow offset. With iconSize 37, bounds 20x14, left
        // 1 and top -14, integer halves give x = 8 - 1 = 7 and y = 11 + 14 = 25.
        int textX = Math.round((iconSize - bounds.width()) / 2 - bounds.left - shadowOffsetX / 2);
        int textY = Math.round((iconSize - bounds.height()) / 2 - bounds.top - shadowOffsetY / 2);
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * Returning false lets the cluster manager run its default click handling; the callback is not
     * given the clicked item.
     */
    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        onClusterItemClickCallback.onClusterItemClickHandled();
        return false;
    }

    public interface onClusterItemClickCallback {
        void onClusterItemClickHandled();
    }
}
