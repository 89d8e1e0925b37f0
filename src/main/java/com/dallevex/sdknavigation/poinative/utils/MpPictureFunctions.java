/*
 * Toggles full-screen mode on an activity's window, hiding or showing the status bar by adding or
 * clearing FLAG_FULLSCREEN.
 */
package com.dallevex.sdknavigation.poinative.utils;

import android.app.Activity;
import android.view.WindowManager;

public class MpPictureFunctions {
    public static void hideStatusBar(Activity mActivity) {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity mActivity) {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
