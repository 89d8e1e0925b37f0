/*
 * Keeps a static reference to the running Application, set in onCreate, and names two
 * SharedPreferences files.
 */
package com.dallevex.sdknavigation;

import android.app.Application;

public class MpSdkApplication extends Application{
    /**
     * Null until onCreate runs, and getSdkApplication returns it as is, so earlier callers get
     * null.
     */
    public static MpSdkApplication sdkApplication;

    public static final String SOS_SHARED= "sosSharedPreferences";
    public static final String SOS_INDEX_COUNTRY_SHARED= "sosCountrySharedPreferences";
    @Override
    public void onCreate() {
        super.onCreate();
        sdkApplication=this;
    }

    public static MpSdkApplication getSdkApplication() {
        return sdkApplication;
    }
}
