/*
 * Tracks the device heading from accelerometer and magnetometer readings, correcting it from
 * magnetic to true north once a location is known. Each sensor event smooths the raw vector with
 * lowPass, derives the azimuth from the rotation matrix and averages it through MpAverageAngle.
 * updateBearing then throttles and filters the notifications sent to ChangeEventListener. start's
 * last-known lookup and onLocationChanged both write mLocation, which updateBearing reads on the
 * next sensor event. start registers the sensors and location updates and stop removes them, so
 * the two are called in pairs.
 */
package com.dallevex.sdknavigation.navigation.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class MpBearingToNorthProvider implements SensorEventListener, LocationListener {
    public static final String TAG = "BearingToNorthProvider";
    /**
     * Smoothing factor for lowPass: each sample moves the stored value 10% of the way toward the
     * new reading.
     */
    static final float ALPHA = 0.1f;
    private final SensorManager mSensorManager;
    private final Sensor mSensorAccelerometer;
    private final Sensor mSensorMagneticField;
    private final Sensor mSensorOrientation;
    List<Sensor> listSensor;
    private final LocationManager mLocationManager;
    /**
     * Degrees a bearing must move from the last dispatched value before a new event is sent.
     */
    private final double mMinDiffForEvent;
    /**
     * Minimum milliseconds between dispatched events.
     */
    private final double mThrottleTime;
    private Location mLocation;
    /**
     * NaN until the first successful rotation matrix; until then updateBearing returns at once.
     */
    private double mAzimuth = Double.NaN;
    private double mBearing = Double.NaN;
    /**
     * NaN means nothing has been dispatched yet, so the first bearing passes the difference test.
     */
    private double mLastBearing = Double.NaN;
    /**
     * Starting at -1 makes the first elapsed-time check exceed any throttle.
     */
    private long mLastChangeDispatchedAt = -1;
    private ChangeEventListener mChangeEventListener;

    /**
     * Filtered sensor vectors, starting at zero; both are fed to getRotationMatrix on every event.
     */
    private float[] mValuesAccelerometer;
    private float[] mValuesMagneticField;
    private boolean isSonsorActivate = false;

    /**
     * Buffers reused on every sensor event instead of being allocated each time.
     */
    private float[] mMatrixR;
    private float[] mMatrixI;
    private float[] mMatrixValues;
    private MpAverageAngle mAzimuthRadians;

    private Context mContext;

    public MpBearingToNorthProvider(Context context) {
        // Defaults: an average over 5 azimuth samples, a 5-degree minimum change and a 70 ms
        // throttle.
        this(context, 5, 5, 70);
    }

    public MpBearingToNorthProvider(Context context, final int azimuthAverageSize,
                                    final double minDiffForEvent,
                                    final int throttleTime) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mContext = context;
        mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mSensorOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        listSensor = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        // The flag reflects only whether a magnetic field sensor exists.
        if (mSensorMagneticField != null) {
            isSonsorActivate = true;
        } else {
            isSonsorActivate = false;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mChangeEventListener != null) {
            mChangeEventListener.onSonsorDetected(isSonsorActivate);
        }
        mValuesAccelerometer = new float[3];
        mValuesMagneticField = new float[3];

        mMatrixR = new float[9];
        mMatrixI = new float[9];
        mMatrixValues = new float[3];

        mMinDiffForEvent = minDiffForEvent;
        mThrottleTime = throttleTime;
        mAzimuthRadians = new MpAverageAngle(azimuthAverageSize);
    }

    public void start() {
        // Orientation sensor events are also delivered; their values are not stored, but they
        // still trigger a recompute in onSensorChanged.
        mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mSensorMagneticField, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mSensorOrientation, SensorManager.SENSOR_DELAY_NORMAL);

        // Only enabled providers that are GPS, passive or network are considered. The first of
        // them seeds mLocation from its last known fix.
        for (String provider : mLocationManager.getProviders(true)) {
            if (LocationManager.GPS_PROVIDER.equals(provider)
                    || LocationManager.PASSIVE_PROVIDER.equals(provider)
                    || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                if (mLocation == null) {
                    // Without either location permission, start returns here after the sensors are
                    // registered, so no location is fetched or requested.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mLocation = mLocationManager.getLastKnownLocation(provider);
                }
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Criteria crit = new Criteria();
                crit.setAccuracy(Criteria.ACCURACY_FINE);
                crit.setPowerRequirement(Criteria.POWER_HIGH);
                crit.setAltitudeRequired(false);
                crit.setSpeedRequired(false);
                crit.setCostAllowed(true);
                crit.setBearingRequired(false);
                crit.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
                crit.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
                // Asks for updates every 1000 ms or 5 m using the criteria rather than the loop's
                // provider. The null looper makes callbacks arrive on the calling thread's looper.
                mLocationManager.requestLocationUpdates(1000, 5, crit, this, null);
            }
        }
    }

    /**
     * Undoes start by unregistering all three sensors and removing the location updates.
     */
    public void stop() {
        mSensorManager.unregisterListener(this, mSensorAccelerometer);
        mSensorManager.unregisterListener(this, mSensorMagneticField);
        mSensorManager.unregisterListener(this, mSensorOrientation);
        mLocationManager.removeUpdates(this);
    }

    public double getBearing() {
        return mBearing;
    }

    public ChangeEventListener getChangeEventListener() {
        return mChangeEventListener;
    }

    public void setChangeEventListener(final ChangeEventListener changeEventListener) {
        mChangeEventListener = changeEventListener;
    }

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {

        // Other sensor types, such as orientation, fall through without storing anything but still
        // recompute below.
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // The clone is the filter's input; the stored array is updated in place unless it
                // is null, in which case the clone itself is kept.
                mValuesMagneticField = lowPass(sensorEvent.values.clone(), mValuesMagneticField);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                mValuesAccelerometer = lowPass(sensorEvent.values.clone(), mValuesAccelerometer);
                break;
        }

        // getRotationMatrix reports false when it cannot build a matrix, for example near free
        // fall. The azimuth then keeps its last value, but updateBearing still runs.
        if (SensorManager.getRotationMatrix(mMatrixR, mMatrixI, mValuesAccelerometer, mValuesMagneticField)) {
            SensorManager.getOrientation(mMatrixR, mMatrixValues);
            // getOrientation puts the azimuth, in radians, at index 0.
            mAzimuthRadians.putValue(mMatrixValues[0]);
            mAzimuth = Math.toDegrees(mAzimuthRadians.getAverage());
        }

        updateBearing();
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int i) {

    }

    /**
     * Exponential smoothing in place: with output 0 and input 10, the value becomes 0 + 0.1 × (10
     * − 0) = 1, then 1.9 on the next identical sample. A null output returns the input unfiltered.
     */
    protected float[] lowPass(float[] input, float[] output) {
        if (output == null) return input;
        for (int i = 0; i < input.length; i++) {
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Only stored; the declination correction applies from the next sensor event.
        mLocation = location;
    }

    @Override
    public void onProviderDisabled(final String s) {

    }

    @Override
    public void onProviderEnabled(final String s) {

    }

    @Override
    public void onStatusChanged(final String s, final int i, final android.os.Bundle bundle) {

    }

    private void updateBearing() {
        if (Double.isNaN(mAzimuth))
            return;

        // With no location, the bearing stays relative to magnetic north.
        if (mLocation == null) {
            mBearing = mAzimuth;
        } else {
            mBearing = getBearingForLocation(mLocation);
        }

        // Both conditions must hold. For example, with a last dispatched bearing of 10.0 and a
        // 5-degree threshold, 14.9 is held back and 15.0 is sent. Because mLastBearing changes
        // only on dispatch, small drifts add up against it. The difference is not wrapped at 360,
        // so moving from 359 to 1 counts as 358.
        if (System.currentTimeMillis() - mLastChangeDispatchedAt > mThrottleTime
                && (Double.isNaN(mLastBearing)
                || Math.abs(mLastBearing - mBearing) >= mMinDiffForEvent)) {
            mLastBearing = mBearing;
            if (mChangeEventListener != null) {
                // For example, 123.456 × 100 = 12345.6, rounded to 12346, divided by 100 gives
                // 123.46.
                double bearingRounded = Math.round(mBearing * 100.0) / 100.0; //Round to two decimal places
                mChangeEventListener.onBearingChanged(bearingRounded);
            }
            mLastChangeDispatchedAt = System.currentTimeMillis();
        }
    }

    private double getBearingForLocation(final Location location) {
        GeomagneticField geomagneticField = getGeomagneticField(location);
        // Adding the declination, which is positive east of true north, turns the magnetic azimuth
        // into a true-north bearing.
        return mAzimuth + geomagneticField.getDeclination();
    }

    private GeomagneticField getGeomagneticField(final Location location) {
        // The field model is evaluated at the current location, altitude in meters, and the
        // current time in milliseconds.
        return new GeomagneticField(
                (float) location.getLatitude(),
                (float) location.getLongitude(),
                (float) location.getAltitude(),
                System.currentTimeMillis());
    }

    /**
     * onBearingChanged receives degrees rounded to two places. onSonsorDetected carries a flag
     * about whether a sensor is present.
     */
    public interface ChangeEventListener {
        void onBearingChanged(double bearing);

        void onSonsorDetected(boolean isSonsorDetected);
    }
}
