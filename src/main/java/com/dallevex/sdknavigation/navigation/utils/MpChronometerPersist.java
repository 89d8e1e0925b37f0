package com.dallevex.sdknavigation.navigation.utils;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * Drives the hike's Chronometer and keeps its state in SharedPreferences, so that a new screen
 * (or a new instance after the fragment was rebuilt) finds the running or paused time again.
 * States: stopped, running (the base is kept), paused (the time elapsed at the pause is kept).
 */
public class MpChronometerPersist {

    private static final String KEY_STATE = "chronometer_state";
    private static final String KEY_BASE = "chronometer_base";
    private static final String KEY_PAUSED_ELAPSED = "chronometer_paused_elapsed";

    private static final int STATE_STOPPED = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_PAUSED = 2;

    private final Chronometer chronometer;
    private final SharedPreferences preferences;
    /**
     * The hour format lives only in this instance and is not kept in the preferences, so each new
     * instance starts in mm:ss until hourFormat is called.
     */
    private boolean hourFormat = false;

    private MpChronometerPersist(Chronometer chronometer, SharedPreferences preferences) {
        this.chronometer = chronometer;
        this.preferences = preferences;
    }

    /**
     * A controller of this chronometer over the state kept in these preferences.
     */
    public static MpChronometerPersist getInstance(Chronometer chronometer, SharedPreferences preferences) {
        return new MpChronometerPersist(chronometer, preferences);
    }

    /**
     * With true, the time always shows as hh:mm:ss (00:01:05) instead of the Chronometer's mm:ss.
     */
    public void hourFormat(boolean hourFormat) {
        this.hourFormat = hourFormat;
        if (chronometer == null) {
            return;
        }
        if (hourFormat) {
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer c) {
                    // This replaces the Chronometer's own text on every tick. The elapsed time is
                    // measured from its base, which runs on SystemClock.elapsedRealtime.
                    c.setText(format(SystemClock.elapsedRealtime() - c.getBase()));
                }
            });
        } else {
            // With no listener, later ticks show the Chronometer's own mm:ss text again.
            chronometer.setOnChronometerTickListener(null);
        }
    }

    /**
     * Starts counting: from zero after a stop, from the kept time after a pause, and from the kept
     * base when already running.
     */
    public void startChronometer() {
        long now = SystemClock.elapsedRealtime();
        long base;
        switch (getState()) {
            case STATE_RUNNING:
                // Starting while already running keeps the old base, so the time is not reset. A
                // missing base reads as now, which is zero elapsed.
                base = preferences.getLong(KEY_BASE, now);
                break;
            case STATE_PAUSED:
                // For example, a pause kept at 65000 ms and a start at now = 200000 give a base of
                // 135000, so the display goes on from 01:05.
                base = now - preferences.getLong(KEY_PAUSED_ELAPSED, 0);
                break;
            default:
                base = now;
                break;
        }
        // Once running, the base is the only source of the time, so the paused value is dropped.
        preferences.edit()
                .putInt(KEY_STATE, STATE_RUNNING)
                .putLong(KEY_BASE, base)
                .remove(KEY_PAUSED_ELAPSED)
                .apply();
        if (chronometer != null) {
            chronometer.setBase(base);
            showTime(now - base);
            chronometer.start();
        }
    }

    /**
     * Stops counting and forgets the time; the display goes back to zero.
     */
    public void stopChronometer() {
        preferences.edit()
                .putInt(KEY_STATE, STATE_STOPPED)
                .remove(KEY_BASE)
                .remove(KEY_PAUSED_ELAPSED)
                .apply();
        if (chronometer != null) {
            chronometer.stop();
            // A base of now makes the Chronometer's own text read zero as well.
            chronometer.setBase(SystemClock.elapsedRealtime());
            showTime(0);
        }
    }

    /**
     * Stops counting and keeps the time elapsed so far, for startChronometer to go on from it.
     */
    public void pauseChronometer() {
        // Only a running chronometer pauses. A second pause would otherwise measure from the old
        // base and count the paused time too.
        if (getState() != STATE_RUNNING) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long base = preferences.getLong(KEY_BASE, now);
        long elapsed = now - base;
        preferences.edit()
                .putInt(KEY_STATE, STATE_PAUSED)
                .putLong(KEY_PAUSED_ELAPSED, elapsed)
                .apply();
        if (chronometer != null) {
            chronometer.stop();
            showTime(elapsed);
        }
    }

    /**
     * Puts the kept state back on the chronometer: a running time goes on counting from its base,
     * a paused one is shown still, a stopped one is left as it is.
     */
    public void resumeState() {
        // Without a view there is nothing to restore, and the kept state stays untouched.
        if (chronometer == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        switch (getState()) {
            case STATE_RUNNING:
                long base = preferences.getLong(KEY_BASE, now);
                chronometer.setBase(base);
                showTime(now - base);
                chronometer.start();
                break;
            case STATE_PAUSED:
                long elapsed = preferences.getLong(KEY_PAUSED_ELAPSED, 0);
                // The stopped Chronometer still gets a base of now minus the elapsed time, so its
                // own text also reads the paused time.
                chronometer.setBase(now - elapsed);
                showTime(elapsed);
                break;
            default:
                break;
        }
    }

    /**
     * True while counting: started and neither paused nor stopped since.
     */
    public boolean isRunning() {
        return getState() == STATE_RUNNING;
    }

    private int getState() {
        return preferences.getInt(KEY_STATE, STATE_STOPPED);
    }

    /**
     * Without hour format the Chronometer writes its own text from its base, so only hh:mm:ss
     * needs setting here.
     */
    private void showTime(long elapsedMillis) {
        if (hourFormat) {
            chronometer.setText(format(elapsedMillis));
        }
    }

    private static String format(long elapsedMillis) {
        // A negative elapsed time shows as 00:00:00. For example, 3905000 ms is 3905 s, which
        // shows as 01:05:05. Locale.US keeps ASCII digits.
        long seconds = Math.max(0, elapsedMillis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
