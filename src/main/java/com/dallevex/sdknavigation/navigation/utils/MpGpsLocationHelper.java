/*
 * Reads the device's last known position and prompts the user to turn location on. getGPS walks
 * the enabled providers and returns the first cached fix it finds as a four-value array.
 * buildAlertMessageNoGps shows a dialog whose confirm button opens the system location settings
 * through startLocationActivity. No state is kept between calls.
 */
package com.dallevex.sdknavigation.navigation.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallevex.sdknavigation.R;

import java.util.List;

public class MpGpsLocationHelper {

    /**
     * Returns {latitude, longitude, altitude, accuracy}; every entry stays 0 when no provider is
     * enabled or none has a cached fix. Accuracy is a float widened to double.
     */
    public static double[] getGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);

        Location l = null;

        // Providers are tried from the end of the list back to the start, and the first non-null
        // location ends the search.
        for (int i = providers.size() - 1; i >= 0; i--) {
            // Without either location permission no last-known location is read, so all four
            // values stay 0.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                break;
            }
            l = lm.getLastKnownLocation(providers.get(i));
            if (l != null) break;
        }

        double[] gps = new double[4];
        if (l != null) {
            gps[0] = l.getLatitude();
            gps[1] = l.getLongitude();
            gps[2] = l.getAltitude();

            gps[3] = l.getAccuracy();
        }

        return gps;
    }

    /**
     * The dialog can't be dismissed by the back key or an outside tap, so the user must pick a
     * button: confirm opens the location settings, cancel just closes the dialog.
     */
    public static void buildAlertMessageNoGps(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.gps_alert_message))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                startLocationActivity(context);
                            }
                        })
                .setNegativeButton(context.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        // The buttons are recolored in the show listener because AlertDialog.getButton returns
        // null until the dialog has been shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // change Negative button color
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_color));

                // change Positive button color
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_color));
            }
        });

        alert.show();
    }

    /**
     * Opens the system location-source settings screen using the same context the dialog was built
     * with.
     */
    private static void startLocationActivity(Context mContext) {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mContext.startActivity(gpsOptionsIntent);
    }
}
