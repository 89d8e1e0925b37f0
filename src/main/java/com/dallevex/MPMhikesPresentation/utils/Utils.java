/*
 * Static Android helpers for several jobs: a saved latitude/longitude pair and first-install flags
 * in separate SharedPreferences files, setup of shared static mapping and download-path fields,
 * snackbar messages, timestamp and duration formatting, colour alpha scaling, and
 * drawable-to-bitmap conversion. Each preference helper goes through the application context, so
 * the caller's context need not outlive the call.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.util.Preconditions;

import com.google.android.material.snackbar.Snackbar;
import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.base.MpApplicationStaticValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Utils {

    private static final String SIMPLE_SHORT_DATE_PATTERN = "dd/MM/yyyy";
    private static final String SIMPLE_SHORT_DATE_LIST = "dd-MM-yyyy";


    /**
     * Sauvegarde des lat/lng en préférences.
     */
    public static void saveLatLng(double _lat, double _lng, Context mCtl) {
        try {
            // Both coordinates are stored as decimal strings in a private file, so 45.5 is saved
            // as "45.5". apply writes to disk in the background, and any exception is logged and
            // swallowed.
            SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("LAT_LNG_PREF_KEY", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();

            prefsEditor.putString("LAT_KEY", "" + _lat);
            prefsEditor.putString("LNG_KEY", "" + _lng);
            prefsEditor.apply();
        } catch (Exception error) {
            Log.e("Error", "Error shared pref");
        }
    }

    /**
     * Récupère les lat/lng enregistrées en préférences.
     */
    public static Pair<Double, Double> getSavedLatLng(Context mCtl) {

        SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("LAT_LNG_PREF_KEY", Context.MODE_PRIVATE);
        String defaultValue = "0";
        String savedLatVal = mPrefs.getString("LAT_KEY", defaultValue);
        String savedLngVal = mPrefs.getString("LNG_KEY", defaultValue);
        // Missing keys default to "0", so a never-saved location reads as (0.0, 0.0). Strings
        // written by saveLatLng parse back to the same doubles.
        return new Pair<>(Double.parseDouble(savedLatVal), Double.parseDouble(savedLngVal));
    }

    /**
     * Enregistrement du first install state
     */
    public static void saveIsFirstInstallState(boolean _isFirstInstall, Context mCtl) {
        Preconditions.checkNotNull(_isFirstInstall, "isFirstInstall cannot be null");

        try {
            SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstall", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();

            // commit writes synchronously on the calling thread. Its success result is ignored,
            // and failures are only logged. getFirstinstallState reads this value back.
            prefsEditor.putBoolean("FirstInstallKey", _isFirstInstall);
            prefsEditor.commit();
        } catch (Exception error) {
            Log.e("Error", "Error shared pref");
        }
    }

    /**
     * Enregistrement du first install state
     */
    public static void saveIsFirstInstallStats(boolean _isFirstInstall, Context mCtl) {
        Preconditions.checkNotNull(_isFirstInstall, "isFirstInstall cannot be null");

        try {
            SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstalls", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();

            // Uses the plural file and key names, which getFirstinstallStates reads back.
            prefsEditor.putBoolean("FirstInstallKeys", _isFirstInstall);
            prefsEditor.commit();
        } catch (Exception error) {
            Log.e("Error", "Error shared pref");
        }
    }

    /**
     * Enregistrement du first install state de l'application
     */
    public static void saveIsFirstInstallApp(boolean _isFirstInstallApp, Context mCtl) {
        Preconditions.checkNotNull(_isFirstInstallApp, "isFirstInstall cannot be null");

        try {
            SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstallApp", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();

            // The file and the key share one name; getFirstinstallApp reads this value back.
            prefsEditor.putBoolean("FirstInstallApp", _isFirstInstallApp);
            prefsEditor.commit();
        } catch (Exception error) {
            Log.e("Error", "Error shared pref");
        }
    }

    public static boolean getFirstinstallApp(Context mCtl) {
        SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstallApp", Context.MODE_PRIVATE);

        // Returns false when the flag was never saved.
        return mPrefs.getBoolean("FirstInstallApp", false);
    }

    public static boolean getFirstinstallApps(Context mCtl) {
        SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstallApps", Context.MODE_PRIVATE);

        // Reads the FirstInstallApps file and key, which are distinct from the FirstInstallApp
        // ones saved above, and returns false when absent.
        return mPrefs.getBoolean("FirstInstallApps", false);
    }

    public static boolean getFirstinstallState(Context mCtl) {
        SharedPreferences mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstall", Context.MODE_PRIVATE);

        return mPrefs.getBoolean("FirstInstallKey", false);
    }

    public static boolean getFirstinstallStates(Context mCtl) {
        SharedPreferences mPrefs = null;
        try {
            mPrefs = mCtl.getApplicationContext().getSharedPreferences("FirstInstalls", Context.MODE_PRIVATE);
            boolean firstInstall = mPrefs.getBoolean("FirstInstallKeys", false);

            return firstInstall;
        } catch (Exception error) {
            // Any exception, such as one from a null context, is logged and reported as false.
            Log.e("TAG", "getFirstinstallStates " + error);

            return false;
        }
    }

    public static void configureMapping(String mapping) {
        // Writes a process-wide static field, so every reader of MpApplicationStaticValues sees
        // this value.
        MpApplicationStaticValues.SHARED_MAPPING = mapping;
    }

    public static void initPathHike(Context context) {
        // Cleared first so that a null context leaves the directory name empty. In that case the
        // path field keeps its previous value.
        MpApplicationStaticValues.MP_SDK_DOWNLOAD_DIR = "";
        if (context != null) {
            MpApplicationStaticValues.MP_SDK_DOWNLOAD_DIR = context.getPackageName();
            // The path is the parent of the external cache directory plus a slash. requireNonNull
            // throws when external storage is unavailable, after the directory name has already
            // been set.
            MpApplicationStaticValues.MP_SDK_DOWNLOAD_PATH = String.format(Objects.requireNonNull(context.getExternalCacheDir()).getParentFile().getAbsolutePath() + "/");
        } else {
            Log.e("initPathHike ==> ", " ERROR CREATING PATH SDK LIST MAP");
        }
    }

    public static void showInternetAlert(View view, String typeError) {
        Snackbar snackbar;
        // A null view shows nothing; otherwise typeError is shown as the message for a long
        // duration.
        if (view != null){
            snackbar = Snackbar.make(view, typeError, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static String getDateFromTimeStamp(long timestamp) {
        String dateTime = "";

        // Treats the timestamp as milliseconds in the default zone and locale, so 86400000 gives
        // 02/01/1970 when that zone is UTC.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(timestamp);


        dateTime = df.format(date);

        return dateTime;
    }

    public static String getDateFromTimeStampForList(long timestamp) {
        String dateTime = "";

        // Same as above but with dashes, for example 02-01-1970.
        SimpleDateFormat df = new SimpleDateFormat(SIMPLE_SHORT_DATE_LIST);
        Date date = new Date(timestamp);


        dateTime = df.format(date);

        return dateTime;
    }

    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        // Only alpha is scaled and rounded, so alpha 200 with ratio 0.25 gives 50. Alpha stays
        // within 0–255 only for ratios from 0 to 1.
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Add leading zeros and return String value
     *
     * @param number is the given numeric value.
     * @return the formatted String number with leading 0 if number is a single digit.
     */
    public static String format(int number) {
        StringBuilder sb = new StringBuilder();
        sb.append(number);
        // Negative single digits such as -3 are already two characters and stay unpadded.
        if (sb.length() < 2) {
            sb.insert(0, '0'); // pad with leading 0
        }
        return sb.toString();
    }


    // DURATION FORMATTER (HOURS : MINUTES)
    public static String durationFormatter(double duration) {

        double timestamp = duration;
        // The input counts minutes, and truncation turns 90.9 into 1 hour and 30 minutes, printed
        // as "1 : 30".
        int minutes = (int) (timestamp % 60);
        int hours = (int) (timestamp / 60);
        Log.i("CustomTrackProgress", "timestamp=" + timestamp);
        Log.i("CustomTrackProgress", "minutes=" + minutes);
        Log.i("CustomTrackProgress", "hours=" + hours);
        Log.i("CustomTrackProgress", "------------------------------");
        return String.format("%d : %02d", hours, minutes);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable returns the bitmap it already draws, so no new bitmap is allocated.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-empty bounds take priority over the intrinsic size. A drawable with no intrinsic
        // size reports -1, which is clamped to 1 pixel below.
        int width = !drawable.getBounds().isEmpty() ? drawable.getBounds().width() : drawable.getIntrinsicWidth();

        int height = !drawable.getBounds().isEmpty() ? drawable.getBounds().height() : drawable.getIntrinsicHeight();


        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Resets the drawable's own bounds to the bitmap size, so this call changes the drawable
        // that was passed in.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void showSnackBarCheckConnexion(String message, Activity activity) {

        // Extra bottom margin in raw pixels, not density-independent units.
        int position = 100;

        Snackbar snackbar = Snackbar
                .make(activity.getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);

        // Changing background color
        FrameLayout layout = (FrameLayout) snackbar.getView();
        layout.setBackgroundColor(activity.getResources().getColor(R.color.black));

        // Changing message margin alert
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
        // Adds 100 pixels to the bottom margin of the snackbar's first child, its message content.
        // The casts above assume the snackbar view is a FrameLayout.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + position);

        layout.getChildAt(0).setLayoutParams(params);
        snackbar.show();
    }
}
