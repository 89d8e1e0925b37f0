/*
 * Media player helpers that format a millisecond time and turn a playback position into a whole
 * percentage.
 */
package com.dallevex.sdknavigation.poinative.utils;

/**
 * Helper utilities for handling media files
 * and media player functions
 * */
public class MpUtilitiesPlayer {

    /**
     * Hours appear only when above zero and are not padded, while minutes and seconds always take
     * two digits: 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05.
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int)(milliseconds / (1000 * 60 * 60));
        int minutes = (int)(milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10)
            finalTimerString = finalTimerString + "0" + minutes + ":" + secondsString;
        else
            finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Both durations are cut to whole seconds first, so 45,500 of 180,000 ms gives 45/180, which
     * is 25. A total under 1000 ms makes the divisor 0. That returns 0 if current is also under a
     * second, and Integer.MAX_VALUE otherwise.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        return percentage.intValue();
    }
}
