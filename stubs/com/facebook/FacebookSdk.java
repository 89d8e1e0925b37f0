// Stand-in for the Facebook SDK's FacebookSdk (sign-in and share service, not rebuilt): nothing to
// start on this machine; the application context is kept.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
