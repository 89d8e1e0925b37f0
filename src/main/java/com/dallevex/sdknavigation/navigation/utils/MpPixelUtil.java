package com.dallevex.sdknavigation.navigation.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class MpPixelUtil {

    /**
     * dp times the screen density, rounded: 38 dp is 38 px on a 160 dpi screen and 114 px at 480
     * dpi.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Math.round rounds halves up, so 3 dp at density 1.5 (4.5 px) gives 5 px.
        return Math.round(dp * density);
    }
}
