/*
 * Weather helpers: an app id constant, a static Location field any code can set, and formatters
 * that turn Unix seconds into text using the default time zone and locale.
 */
package com.dallevex.MPMhikesPresentation.detailsHike.weather.Common;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Common {

    public static final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
    public static Location current_location = null;

    public static String convertUnixToDate(int dt) {
        // 1000L makes the multiplication long; in int arithmetic any dt above 2,147,483 seconds
        // would overflow.
        Date date = new Date(dt * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm EEE MM yyyy");
        return sdf.format(date);
    }

    public static String convertUnixToHour(long sunset) {
        Date date = new Date(sunset * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

}
