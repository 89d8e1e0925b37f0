/*
 * Serializable bag of settings: a duration, a distance value, a GPS value and a connection mode as
 * ints, plus four on/off flags. Values go in through either constructor or the setters and come
 * back unchanged, since nothing is checked or clamped.
 */
package com.dallevex.sdknavigation.navigation.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized copies fail to load with an InvalidClassException.
 */
public class MpSettings implements Serializable {
    
    private int duration;
    private boolean isAutoCloseEnabled;
    private boolean isAudioEnabled;
    private boolean isSleepEnabled;
    private int distanceHorsTraceSettings;
    /**
     * Starts at 2, not 0, and neither constructor assigns it, so it stays 2 until setIsGpsEnabled
     * is called.
     */
    private int isGpsEnabled = 2;
    private int whichConnectionMode;
    private boolean isSmsEnabled;

    /**
     * Leaves every field at its initial value: 2 for isGpsEnabled, and zero or false for the rest.
     */
    public MpSettings(){
    }

    /**
     * Sets six of the eight fields. isGpsEnabled keeps its initial 2 and whichConnectionMode keeps
     * 0, so callers who need other values must call those setters afterwards.
     */
    public MpSettings(int duration, boolean isAutoCloseEnabled, boolean isAudioEnabled, boolean isSleepEnabled, int distanceHorsTraceSettings, boolean isSmsEnabled) {
        this.duration = duration;
        this.isAutoCloseEnabled = isAutoCloseEnabled;
        this.isAudioEnabled = isAudioEnabled;
        this.isSleepEnabled = isSleepEnabled;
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

    public void setSleepEnabled(boolean sleepEnabled) {
        isSleepEnabled = sleepEnabled;
    }

    public int getDistanceHorsTraceSettings() {
        return distanceHorsTraceSettings;
    }

    public void setDistanceHorsTraceSettings(int distanceHorsTraceSettings) {
        this.distanceHorsTraceSettings = distanceHorsTraceSettings;
    }

    public int getIsGpsEnabled() {
        return isGpsEnabled;
    }

    public void setIsGpsEnabled(int gpsEnabled) {
        isGpsEnabled = gpsEnabled;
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
