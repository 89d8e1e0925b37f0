/*
 * Persists the settings screen's values in SharedPreferences and reads them back with fixed
 * defaults. getAllSettings fills one static Settings object from the file named
 * mpSettingsSharedPreferences, and saveAllSettings writes the same nine keys to that file, so the
 * two methods must stay in step key for key. The single-field getters and savers use the file
 * named by AppConstants.getSETTINGS_SHARED() instead, with the same keys and defaults. Getters are
 * static, and savers are instance methods reached through getInstance(), which holds no state of
 * its own.
 */
package com.cytavio.android.ui.settings.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cytavio.android.ui.settings.model.Settings;
import com.cytavio.android.utils.AppConstants;

/**
 * Reads and stores the user settings in SharedPreferences.
 */
public class SettingsManager
{
    /**
     * Created lazily by getInstance(). It carries no fields, so it only serves as the receiver for
     * the save methods.
     */
    private static SettingsManager       INSTANCE;
    /**
     * Shared by every getAllSettings call: each call overwrites its fields and returns this same
     * object, so a caller holding an earlier result sees the values of the latest reload.
     */
    private static Settings                 settings = new Settings();

    /**
     * Builds the instance on the first call and returns that same instance on every later call,
     * without locking.
     */
    public static SettingsManager getInstance()
    {
        if(INSTANCE==null)
        {
            INSTANCE = new SettingsManager();
        }
        return INSTANCE;
    }

    /**
     * Each default applies only when its key is absent, so a fresh install yields duration 10, GPS
     * state 2, distance 30, connection mode 2, audio, auto-close and partner on, and sleep and SMS
     * off.
     */
    public static Settings getAllSettings(Context context){
        // Mode 0 is Context.MODE_PRIVATE. The file name here is a literal, not the AppConstants
        // name used by the single-field methods.
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  "mpSettingsSharedPreferences", 0 );
        settings.setAudioEnabled(sharedPref.getBoolean(new AppConstants().getIS_AUDIO_ENABLED(), true));
        settings.setDuration(sharedPref.getInt(new AppConstants().getDURATION(), 10));
        settings.setAutoCloseEnabled(sharedPref.getBoolean(new AppConstants().getIS_AUTO_CLOSE_ENABLED(), true));
        settings.setSleepEnabled(sharedPref.getBoolean(new AppConstants().getIS_SLEEP_ENABLED(),false));
        settings.setIsGpsEnabled(sharedPref.getInt(new AppConstants().getIS_GPS_ENABLED(), 2));
        settings.setPartnerEnabled(sharedPref.getBoolean(new AppConstants().getIS_PARTENER_ENABLED(), true));
        settings.setDistanceHorsTraceSettings(sharedPref.getInt(new AppConstants().getDISTANCE_HORS_TRACE_SETTINGS(), 30));
        // The connection-mode key is a literal string and must match the one written in
        // saveAllSettings.
        settings.setWhichConnectionMode(sharedPref.getInt("whichConnectMode", 2));
        settings.setSmsEnabled(sharedPref.getBoolean(new AppConstants().getIS_SMS_ENABLED(), false));
        // Logs at error level on every read, including the full toString dump.
        Log.e("SettingsManager", " getAllSettings ==> "+settings.toString());
        return settings;
    }

    /**
     * The settings parameter shadows the static field, so the cached object from getAllSettings is
     * not touched here.
     */
    public void saveAllSettings(Settings settings, Context context){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", 0).edit();
        editor.putBoolean(new AppConstants().getIS_SLEEP_ENABLED(),settings.isSleepEnabled());
        editor.putInt(new AppConstants().getDURATION(), settings.getDuration());
        editor.putBoolean(new AppConstants().getIS_AUTO_CLOSE_ENABLED(), settings.isAutoCloseEnabled());
        editor.putBoolean(new AppConstants().getIS_AUDIO_ENABLED(), settings.isAudioEnabled());
        editor.putInt(new AppConstants().getIS_GPS_ENABLED(), settings.getIsGpsEnabled());
        editor.putBoolean(new AppConstants().getIS_PARTENER_ENABLED(), settings.getPartnerEnabled());
        editor.putInt(new AppConstants().getDISTANCE_HORS_TRACE_SETTINGS(), settings.getDistanceHorsTraceSettings());
        editor.putInt("whichConnectMode", settings.getWhichConnectionMode());
        editor.putBoolean(new AppConstants().getIS_SMS_ENABLED(), settings.isSmsEnabled());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read sees the new values while a failed disk write is not reported.
        editor.apply();
        Log.e("SettingsManager", " saveAllSettings ==> "+settings.toString());
    }

    /**
     * The default of 2 matches both getAllSettings and the Settings field initializer.
     */
    public static Integer getGpsState( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getInt(new AppConstants().getIS_GPS_ENABLED(), 2);
    }

    public static Boolean getSleepState( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getBoolean(new AppConstants().getIS_SLEEP_ENABLED(),false);
    }

    /**
     * Like the other single-field savers, this writes one key without touching the cached Settings
     * object, which keeps its old value until getAllSettings runs again. A null argument throws on
     * unboxing.
     */
    public void saveSleepMode(Boolean sleepEnabled, Context context){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 ).edit();
        editor.putBoolean(new AppConstants().getIS_SLEEP_ENABLED(),sleepEnabled);
        editor.apply();
    }

    public static Integer getDuration( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getInt(new AppConstants().getDURATION(), 10);
    }

    /**
     * duration is unboxed for putInt, so a null argument throws NullPointerException before
     * anything is written.
     */
    public void saveDuration(Integer duration, Context context){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 ).edit();
        editor.putInt(new AppConstants().getDURATION(), duration);
        editor.apply();
    }

    public static Boolean getAutoCloseState( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getBoolean(new AppConstants().getIS_AUTO_CLOSE_ENABLED(),true);
    }

    /**
     * The default of true matches the partner default used by getAllSettings.
     */
    public static Boolean getPartenerEnabled( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getBoolean(new AppConstants().getIS_PARTENER_ENABLED(),true);
    }

    public void saveAutoClose(Boolean autoCloseEnabled, Context context){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences(  new AppConstants().getSETTINGS_SHARED(), 0 ).edit();
        editor.putBoolean(new AppConstants().getIS_AUTO_CLOSE_ENABLED(),autoCloseEnabled);
        editor.apply();
    }

    public static Boolean getAudioState( Context context ){
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getBoolean(new AppConstants().getIS_AUDIO_ENABLED(),true);
    }

    public void saveAudio(Boolean audioEnabled, Context context){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences(new AppConstants().getSETTINGS_SHARED(), 0 ).edit();
        editor.putBoolean(new AppConstants().getIS_AUDIO_ENABLED(), audioEnabled);
        editor.apply();
    }

    /**
     * Parameter order differs from the other savers: context comes first, and the state is a
     * primitive int.
     */
    public void saveGpsStatus(Context context, int gpsState){
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences( new AppConstants().getSETTINGS_SHARED(),0 ).edit();
        editor.putInt(new AppConstants().getIS_GPS_ENABLED(),gpsState);
        editor.apply();
    }

    /**
     * Returns 30 when the key has never been written.
     */
    public static Integer getDistanceHorsTraceSettings(Context context) {
        SharedPreferences sharedPref        = context.getApplicationContext().getSharedPreferences(new AppConstants().getSETTINGS_SHARED(), 0 );
        return sharedPref.getInt(new AppConstants().getDISTANCE_HORS_TRACE_SETTINGS(),30);
    }

    /**
     * A null distance throws on unboxing before anything is written.
     */
    public void saveDistanceHorsTraceSettings(Integer distanceHorsTraceSettings, Context context) {
        SharedPreferences.Editor editor      = context.getApplicationContext().getSharedPreferences( new AppConstants().getSETTINGS_SHARED(),0 ).edit();
        editor.putInt(new AppConstants().getDISTANCE_HORS_TRACE_SETTINGS(),distanceHorsTraceSettings);
        editor.apply();
    }
}
