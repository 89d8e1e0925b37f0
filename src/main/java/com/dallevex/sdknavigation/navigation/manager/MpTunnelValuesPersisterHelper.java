/*
 * Persists the five tunnel and GPS tuning integers in the "prod" preferences file, one key each,
 * through static save and get pairs that hold no state of their own. Savers write with apply, so
 * getters see the new value at once and it reaches disk later. Getters return a fixed default when
 * a key was never saved.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Preconditions;

public class MpTunnelValuesPersisterHelper {

    /**
     * Stores under "debugAfter", the key that getMaxTunnelAfterPoint reads. Each saver must use
     * the same key string as its getter, or the saved value is never seen.
     */
    public static void saveMaxTunnelAfterPoint(int tunnelAfter, Context context) {
        Preconditions.checkNotNull(tunnelAfter, "value cannot be null");
        // Every method opens the same "prod" file through the application context, so Activity,
        // Service and application callers share one store.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("debugAfter", tunnelAfter);
        editor.apply();
    }

    /**
     * Writes "debugBefor", which getMaxTunnelBeforPoint reads back.
     */
    public static void saveMaxTunnelBeforPoint(int tunnelBefor, Context context) {
        Preconditions.checkNotNull(tunnelBefor, "value cannot be null");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("debugBefor", tunnelBefor);
        editor.apply();
    }

    /**
     * Writes "debugWidth", which getMaxTunnelWidthPoint reads back.
     */
    public static void saveMaxTunnelWidthPoint(int tunnelWidth, Context context) {
        Preconditions.checkNotNull(tunnelWidth, "value cannot be null");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("debugWidth", tunnelWidth);
        editor.apply();
    }

    /**
     * Writes "debugGps", which getMaxTunnelGPSPrecisionPoint reads back.
     */
    public static void saveMaxTunnelGPSPrecisionPoint(int tunnelPrecision, Context context) {
        Preconditions.checkNotNull(tunnelPrecision, "value cannot be null");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("debugGps", tunnelPrecision);
        editor.apply();
    }

    /**
     * Defaults to 7, the same as getMaxTunnelBeforPoint.
     */
    public static int getMaxTunnelAfterPoint(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("debugAfter", 7);
    }

    public static int getMaxTunnelBeforPoint(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("debugBefor", 7);
    }

    /**
     * Defaults to 35 when no width has been saved.
     */
    public static int getMaxTunnelWidthPoint(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("debugWidth", 35);
    }

    public static int getMaxTunnelGPSPrecisionPoint(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("debugGps", 15);
    }

    /**
     * Uses the key "filter" that saveMaxTunnelGPSFilter writes, and defaults to 25.
     */
    public static int getMaxTunnelGPSFilter(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("filter", 25);
    }

    /**
     * Writes "filter". Saving -1 here makes MpTunnelValuesManager re-read storage on each get,
     * because -1 is its not-loaded mark.
     */
    public static void saveMaxTunnelGPSFilter(int filter, Context context) {
        Preconditions.checkNotNull(filter, "value cannot be null");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("prod", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("filter", filter);
        editor.apply();
    }

}
