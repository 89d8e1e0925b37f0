/*
 * Static helpers for formatting dates, two-digit numbers and hour-minute durations, scaling a
 * color's alpha and testing strings for blankness, plus two classes of string constants used as
 * key names. No state is kept between calls.
 */
package com.dallevex.sdknavigation.navigation.utils;

import android.graphics.Color;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MpUtils {

    private final static String SIMPLE_SHORT_DATE_PATTERN = "dd/MM/yyyy";
    private final static String SIMPLE_SHORT_DATE_LIST = "dd-MM-yyyy";

    public static String getDateFromTimeStamp(long timestamp) {

        SimpleDateFormat sdf_1 = new SimpleDateFormat(SIMPLE_SHORT_DATE_PATTERN);
        Date date = new Date(timestamp);


        return "";


    }

    /**
     * Takes milliseconds since the epoch and formats them in the default time zone; for example 0
     * gives "01-01-1970" in UTC. A new formatter is built per call because SimpleDateFormat
     * instances must not be shared across threads.
     */
    public static String getDateFromTimeStampForList(long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_SHORT_DATE_LIST);
        String dateString = sdf.format(new Date(timestamp));

        return dateString;
    }


    /**
     * Only the alpha channel changes: 0xFF336699 with ratio 0.5 gives alpha round(127.5) = 128, so
     * 0x80336699. The ratio should stay within 0..1 to keep alpha within 0..255.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }


    /**
     * Pads only single-character results: 5 becomes "05", 12 stays "12", and -5 stays "-5" because
     * it already has two characters.
     */
    public static String format(int value) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        if (sb.length() < 2) {
            sb.insert(0, '0'); // pad with 0
        }
        return sb.toString();
    }

    /**
     * Reads the input as a count of minutes: 125.7 gives minutes (int) 5.7 = 5 and hours (int)
     * 2.095 = 2, so "2 : 05". Each call writes four info lines to the log.
     */
    public static String durationFormatter(double timestamp) {
        int minutes = (int) (timestamp %  60);
        int hours = (int) (timestamp / 60);

        Log.i("CustomTrackProgress", "timestamp=" + timestamp);
        Log.i("CustomTrackProgress", "minutes=" + minutes);
        Log.i("CustomTrackProgress", "hours=" + hours);
        Log.i("CustomTrackProgress", "------------------------------");

        return String.format("%d : %02d", hours, minutes);
    }


    /**
     * Key strings for chart data: the period values and the column names of the "Chart" table.
     */
    public static final class Graph {
        public static final String PERIOD_INTRADAY = "oneDay";
        public static final String PERIOD_ONE_WEEK = "oneWeek";
        public static final String PERIOD_ONE_MONTH = "oneMonth";
        public static final String PERIOD_SIX_MONTHS = "sixMonths";
        public static final String PERIOD_ONE_YEAR = "oneYear";
        public static final String PERIOD_FIVE_YEARS = "fiveYears";

        public static final String tableName() {
            return "Chart";
        }

        public static final String isin = "isin";
        public static final String marketPlace = "marketPlace";
        public static final String period = "period";
        public static final String previousClosePrice = "prevClose";
        public static final String startTimestamp = "startDate";
        public static final String endTimestamp = "endDate";
        public static final String price = "value";
        public static final String timestamp = "timestamp";
        public static final String maxPrice = "maxValue";
        public static final String minPrice = "minValue";
        public static final String isRealTime = "isRealTime";
    }

    /**
     * Key names used for GPX point data.
     */
    public static final class GraphAllGpx {

        public static final String previousClosePoints = "previousClosePoints";
        public static final String longitude = "longitude";
        public static final String latitude = "latitude";
        public static final String altitude = "altitude";
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * True for null, empty or whitespace-only input as judged by Character.isWhitespace; "  \t" is
     * blank, " a " is not.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }
}
