/*
 * Asks the input method service to hide the keyboard tied to a view's window.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that a view's window shows.
 */
public class KeyboardHelper {

    public static void hideSoftKeyboard(View view) {
        // A null view is ignored, so callers need no check of their own.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
