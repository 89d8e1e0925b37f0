package com.dallevex.sdknavigation.navigation.utils;

/**
 * Mean of the last N angles (in radians) taken on the circle: the angles are summed as unit
 * vectors, so 359° and 1° average to 0°, not 180°.
 */
public class MpAverageAngle {

    private final double[] sines;
    private final double[] cosines;
    private int count = 0;
    private int next = 0;
    private double sumSin = 0;
    private double sumCos = 0;

    /**
     * windowSize is how many of the latest values the average covers (at least one).
     */
    public MpAverageAngle(int windowSize) {
        int size = Math.max(1, windowSize);
        sines = new double[size];
        cosines = new double[size];
    }

    /**
     * Adds an angle in radians; once the window is full, the oldest one drops out.
     */
    public void putValue(float radians) {
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        // Once the window is full, the slot at next holds the oldest angle, so its sine and cosine
        // leave the sums before the slot is overwritten.
        if (count == sines.length) {
            sumSin -= sines[next];
            sumCos -= cosines[next];
        } else {
            count++;
        }
        sines[next] = sin;
        cosines[next] = cos;
        sumSin += sin;
        sumCos += cos;
        next = (next + 1) % sines.length;
    }

    /**
     * The mean angle in radians, between -PI and PI; 0 before any value was put.
     */
    public double getAverage() {
        if (count == 0) {
            return 0;
        }
        // Dividing both sums by count leaves the angle unchanged. For example, 350° and 10° give a
        // sine sum of 0 and a cosine sum of about 1.97, so the result is 0.
        return Math.atan2(sumSin / count, sumCos / count);
    }
}
