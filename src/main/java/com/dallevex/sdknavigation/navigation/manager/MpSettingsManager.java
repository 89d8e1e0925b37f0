/*
 * Reads and writes the navigation settings stored in the "mpSettingsSharedPreferences" file,
 * either all at once through an MpSettings object or one value at a time. Each getter falls back
 * to a fixed default when its key was never written. The single-value getters and savers use the
 * same keys as getAllSettings and saveAllSettings, so both routes see the same stored values. The
 * GPS-position pair at the top uses a preferences file of its own.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.sdknavigation.navigation.models.MpSettings;

public class MpSettingsManager {

    private static MpSettingsManager INSTANCE;
    /**
     * One shared object that every getAllSettings call refills, so all callers hold the same
     * instance and see each reload.
     */
    private static MpSettings settings = new MpSettings();

    public static MpSettingsManager getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MpSettingsManager();
        }
        return INSTANCE;
    }


    /**
     * Writes to a file also named "sendPositionGpsKey". It is separate from the settings file that
     * getAllSettings reads for a key of the same name, so values saved here are read back only by
     * getMemorizedSendGpsPosition.
     */
    public void saveSendGpsPosition(Context context, int integer) {
        SharedPreferences gpsSendGpsShared = context.getApplicationContext().getSharedPreferences("sendPositionGpsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = gpsSendGpsShared.edit();
        editor.putInt("sendPositionGpsKey", integer);
        // commit blocks until the value is written, unlike the apply used by the other savers.
        editor.commit();
    }

    public int getMemorizedSendGpsPosition(Context context) {
        SharedPreferences gpsSendGpsShared = context.getApplicationContext().getSharedPreferences("sendPositionGpsKey", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing was saved.
        return gpsSendGpsShared.getInt("sendPositionGpsKey", 1);
    }


    /**
     * On a fresh install every key is absent, so this yields audio on, duration 10, auto-close on,
     * sleep off, distanceHorsTraceSettings 30, GPS value 1, connection mode 2 and SMS off.
     */
    public static MpSettings getAllSettings(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);

        settings.setAudioEnabled(sharedPref.getBoolean("isAudioEnabled", true));
        settings.setDuration(sharedPref.getInt("mpDuration", 10));
        settings.setAutoCloseEnabled(sharedPref.getBoolean("isAutoCloseEnabled", true));
        settings.setSleepEnabled(sharedPref.getBoolean("isSleepEnabled", false));
        settings.setDistanceHorsTraceSettings(sharedPref.getInt("distanceHorsTraceSettings", 30));
        settings.setIsGpsEnabled(sharedPref.getInt("sendPositionGpsKey", 1));
        settings.setWhichConnectionMode(sharedPref.getInt("whichConnectMode", 2));
        settings.setSmsEnabled(sharedPref.getBoolean("isSmsEnabled", false));

        return settings;
    }

    /**
     * Stores every field of ss under the keys that getAllSettings reads. apply writes to disk
     * asynchronously, but a getAllSettings call made right after already sees the new values in
     * memory.
     */
    public void saveAllSettings(MpSettings ss, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isSleepEnabled", ss.isSleepEnabled());
        editor.putInt("mpDuration", ss.getDuration());
        editor.putBoolean("isAutoCloseEnabled", ss.isAutoCloseEnabled());
        editor.putBoolean("isAudioEnabled", ss.isAudioEnabled());
        editor.putInt("distanceHorsTraceSettings", ss.getDistanceHorsTraceSettings());
        editor.putInt("sendPositionGpsKey", ss.getIsGpsEnabled());
        editor.putInt("whichConnectMode", ss.getWhichConnectionMode());
        editor.putBoolean("isSmsEnabled",ss.isSmsEnabled());


        editor.apply();
    }


    /**
     * Each single-value getter uses the same default for its key as getAllSettings does.
     */
    public static Boolean getSleepState(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isSleepEnabled", false);
    }

    public static Boolean getSmsState(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isSmsEnabled", false);
    }

    /**
     * Each single-value saver writes one key with apply and leaves the rest of the file as it was.
     */
    public void saveSleepMode(Boolean sleepState, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isSleepEnabled", sleepState);
        editor.apply();
    }

    public static Integer getDuration(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getInt("mpDuration", 10);
    }

    /**
     * Passing a null Integer throws on unboxing in putInt, before anything is written.
     */
    public void saveDuration(Integer duration, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("mpDuration", duration);
        editor.apply();
    }

    public static Boolean getAutoCloseState(Context context) {

        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isAutoCloseEnabled", true);
    }

    public void saveAutoClose(Boolean state, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isAutoCloseEnabled", state);
        editor.apply();
    }

    public static Boolean getAudioState(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("isAudioEnabled", true);
    }

    public void saveAudio(Boolean state, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("isAudioEnabled", state);
        editor.apply();
    }

    /**
     * Returns the distance saved by saveDistanceHorsTraceSettings or saveAllSettings, or 30 if
     * neither has run.
     */
    public static Integer getDistanceHorsTraceSettings(Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        return sharedPref.getInt("distanceHorsTraceSettings", 30);
    }

    public void saveDistanceHorsTraceSettings(Integer distance, Context context) {
        SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("mpSettingsSharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("distanceHorsTraceSettings", distance);
        editor.apply();
    }

}
