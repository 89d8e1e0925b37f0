/*
 * Application subclass that stores itself as a static instance in onCreate and keeps process-wide
 * static state. That state covers an entity ID, a context, the current language, an update flag, a
 * first-install counter and a badge flag. Each is read and written through static accessors or
 * public fields. getInstance returns null until onCreate has run. The context is whatever
 * setContext was last given, since the class never sets it itself.
 */
package com.dallevex.MPMhikesPresentation.base;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

public class MpSdkListMapApplication extends Application {
    private static MpSdkListMapApplication mInstance;


    public static boolean showBadgeIcon = false;
    private static boolean isUpdateFlagByEntity = false;

    private static Context mContext;
    public static String EntityID;


    public static String getEntityID() {
        return EntityID;
    }

    public static void setEntityID(String entityID) {
        EntityID = entityID;
    }

    /**
     * Starts at 0 and changes only through setFirstInstall.
     */
    private static int firstInstall= 0;
  /**
   * Taken from the default locale when the class loads; it changes only through setCurrentLang.
   */
  private  static String currentLang = Locale.getDefault().getLanguage();


    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context mContext) {
        MpSdkListMapApplication.mContext = mContext;
    }

    public static String getCurrentLang() {
        return currentLang;
    }

    public static void setCurrentLang(String currentLang) {
        MpSdkListMapApplication.currentLang = currentLang;
    }

    public static boolean getIsUpdateFlagByEntity() {
        return isUpdateFlagByEntity;
    }

    public static void setIsUpdateFlagByEntity(boolean isUpdateFlagByEntity) {
        MpSdkListMapApplication.isUpdateFlagByEntity = isUpdateFlagByEntity;
    }

    public static int getFirstInstall() {
        return firstInstall;
    }

    public static void setFirstInstall(int firstInstall) {
        MpSdkListMapApplication.firstInstall = firstInstall;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance gives null before the application's onCreate.
        mInstance = this;


    }




    public static synchronized MpSdkListMapApplication getInstance() {
        return mInstance;
    }




}
