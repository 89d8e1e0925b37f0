/*
 * Holds one snapshot of the user's settings as plain fields with getters and setters, filled by
 * SettingsManager from SharedPreferences and written back field by field. Apart from the GPS
 * state, which starts at 2, a new instance holds zero or false until its setters or the full
 * constructor run.
 */
package com.cytavio.android.ui.settings.model;

public class Settings {

    private int     duration;
    private boolean isAutoCloseEnabled;
    private boolean isAudioEnabled;
    private boolean isSleepEnabled;
    /**
     * Starts at 2, the same default SettingsManager uses when the GPS key is missing, and neither
     * constructor overwrites it.
     */
    private int     isGpsEnabled        =2;
    private boolean isPartnerEnabled;

    private int distanceHorsTraceSettings;
    /**
     * Set only through its setter. Neither constructor assigns it, so it starts at 0.
     */
    private int whichConnectionMode;

    private boolean isSmsEnabled;


    /**
     * Leaves every field at its Java default except the GPS state. SettingsManager uses this
     * constructor to create its shared instance.
     */
    public Settings(){

    }

    public int getIsGpsEnabled() {
        return isGpsEnabled;
    }

    public void setIsGpsEnabled(int isGpsEnabled) {
        this.isGpsEnabled = isGpsEnabled;
    }

    /**
     * Sets seven fields. The GPS state stays 2 and the connection mode stays 0 unless their
     * setters are called afterwards.
     */
    public Settings(int duration, boolean isAutoCloseEnabled, boolean isAudioEnabled, boolean isSleepEnabled, boolean isPartnerEnabled, int distanceHorsTraceSettings, boolean isSmsEnabled) {
        this.duration = duration;
        this.isAutoCloseEnabled = isAutoCloseEnabled;
        this.isAudioEnabled = isAudioEnabled;
        this.isSleepEnabled = isSleepEnabled;
        this.isPartnerEnabled = isPartnerEnabled;
        this.distanceHorsTraceSettings = distanceHorsTraceSettings;
        this.isSmsEnabled = isSmsEnabled;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isAutoCloseEnabled() {
        return isAutoCloseEnabled;
    }

    public void setAutoCloseEnabled(boolean autoCloseEnabled) {
        isAutoCloseEnabled = autoCloseEnabled;
    }

    public boolean isAudioEnabled() {
        return isAudioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        isAudioEnabled = audioEnabled;
    }

    public boolean isSleepEnabled() {
        return isSleepEnabled;
    }

    /**
     * Named with "get" rather than "is", unlike the other boolean getters, and SettingsManager
     * calls it under this name.
     */
    public boolean getPartnerEnabled(){
        return isPartnerEnabled;
    }
    public void setPartnerEnabled(boolean isPartnerEnabled){
        this.isPartnerEnabled = isPartnerEnabled;
    }

    public void setSleepEnabled(boolean sleepEnabled) {
        isSleepEnabled = sleepEnabled;
    }

    /**
     * Multi-line dump used in SettingsManager's log lines. The connection mode is not included in
     * it.
     */
    @Override
    public String toString() {
        return "Settings{" +
                "\n duration=" + duration +
                "\n , isAutoCloseEnabled=" + isAutoCloseEnabled +
                "\n , isAudioEnabled=" + isAudioEnabled +
                "\n , isSleepEnabled=" + isSleepEnabled +
                "\n , isGpsEnabled=" + isGpsEnabled +
                "\n , isPartnerEnabled=" + isPartnerEnabled +
                "\n , distanceHorsTraceSettings=" + distanceHorsTraceSettings +
                "\n , isSmsEnabled=" + isSmsEnabled +
                "}";
    }

    public int getDistanceHorsTraceSettings() {
        return distanceHorsTraceSettings;
    }

    public void setDistanceHorsTraceSettings(int distanceHorsTraceSettings) {
        this.distanceHorsTraceSettings = distanceHorsTraceSettings;
    }

    public int getWhichConnectionMode() {
        return whichConnectionMode;
    }

    public void setWhichConnectionMode(int whichConnectionMode) {
        this.whichConnectionMode = whichConnectionMode;
    }

    public boolean isSmsEnabled() {
        return isSmsEnabled;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        isSmsEnabled = smsEnabled;
    }
}
