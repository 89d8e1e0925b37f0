/*
 * Static helpers for screen work: converting density-independent values to pixels, reading the
 * default display's width, coloring the status and navigation bars, and choosing an integer
 * downscale factor for an image. No state is kept, so the methods can be called in any order.
 */
package com.dallevex.sdknavigation.navigation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.sdknavigation.R;

public class MpGeneralScreenHelper {
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5 px.
     */
    public static int convertToPx(int val, Context context) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (val * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        int res;
        Point size = new Point();
        WindowManager w = activity.getWindowManager();

        // Display.getSize exists from API 13; older releases fall back to Display.getWidth, and
        // both report pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            res = size.x;
        } else {
            Display d = w.getDefaultDisplay();
            res = d.getWidth();
        }

        return res;
    }

    /**
     * Does nothing below API 21. backgroundWhite is unboxed, so it must not be null; true gives a
     * black status bar, false the primary color, and the navigation bar is black either way.
     */
    public static void setStatusBarColor(Activity activity, Boolean backgroundWhite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            if (backgroundWhite) {
                window.setStatusBarColor(activity.getResources().getColor(R.color.black));
            } else {
                window.setStatusBarColor(activity.getResources().getColor(R.color.primaryColor));
            }
            window.setNavigationBarColor(activity.getResources().getColor(R.color.black));
        }
    }

    /**
     * Compares aspect ratios: if the real image is wider than the request it divides by height,
     * otherwise by width. For 4000x3000 against 800x800, 1.33 > 1, so 3000 / 800 = 3. Integer
     * division truncates, a real side smaller than the requested one yields 0, and the requested
     * sizes must be nonzero.
     */
    public static int calculateSampleSize(
            int realWidth,
            int realHeight,
            int requestedWidth,
            int requestedHeight) {
        return ((float) realWidth / (float) realHeight)
                > ((float) requestedWidth / (float) requestedHeight) ?
                realHeight / requestedHeight :
                realWidth / requestedWidth;
    }
}
