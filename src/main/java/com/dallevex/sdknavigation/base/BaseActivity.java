package com.dallevex.sdknavigation.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the navigation activity: tells whether it is in the foreground (resumed), since fragment
 * transactions may only be run then.
 */
public class BaseActivity extends AppCompatActivity {

    private boolean foreground = false;

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so anything run during the pause already sees the activity
        // as not in the foreground.
        foreground = false;
        super.onPause();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isForeground() {
        return foreground;
    }
}
