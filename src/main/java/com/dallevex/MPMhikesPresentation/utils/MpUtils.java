/*
 * Static helpers that turn millisecond timestamps into day-month-year text, scale a colour's
 * alpha, zero-pad numbers, print a minute count as hours and minutes, and test strings for
 * blankness. Two nested classes hold string key constants. Nothing is shared between calls, and
 * each formatting call creates its own SimpleDateFormat.
 */
package com.dallevex.MPMhikesPresentation.utils;

import android.graphics.Color;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MpUtils {


    private static final String SIMPLE_SHORT_DATE_PATTERN = "dd/MM/yyyy";
    private static final String SIMPLE_SHORT_DATE_LIST = "dd-MM-yyyy";


    public static String getDateFromTimeStamp(long timestamp) {
        String dateTime = "";

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(timestamp);

        return dateTime;
    }

    /**
     * Uses the device's default time zone and locale, so a timestamp of 0 gives 01-01-1970 only
     * when that zone is UTC.
     */
    public static String getDateFromTimeStampForList(long timestamp) {
        String dateTime = "";

        SimpleDateFormat df = new SimpleDateFormat(SIMPLE_SHORT_DATE_LIST);
        Date date = new Date(timestamp);


        dateTime = df.format(date);

        return dateTime;
    }

    /**
     * Only alpha is multiplied by ratio and rounded. For example, an opaque colour with ratio 0.5
     * gives 255 * 0.5 = 127.5, which rounds to 128. Alpha stays within 0–255 only for ratios from
     * 0 to 1.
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
     * Add leading zeros and return String value
     *
     * @param number is the given numeric value.
     * @return the formatted String number with leading 0 if number is a single digit.
     */
    public static String format(int number) {
        StringBuilder sb = new StringBuilder();
        sb.append(number);
        // Only a one-character result is padded: 7 becomes 07, while 12 and -5 are already two
        // characters and come back unchanged.
        if (sb.length() < 2) {
            sb.insert(0, '0'); // pad with leading 0
        }
        return sb.toString();
    }


    // DURATION FORMATTER (HOURS : MINUTES)
    public static String durationFormatter(double duration) {

        // duration counts minutes, and both parts are truncated toward zero. For example, 135.7
        // gives 2 hours and 15 minutes, printed as "2 : 15".
        double timestamp = duration;
        int minutes = (int) (timestamp % 60);
        int hours = (int) (timestamp / 60);
        // Each call writes four info log lines under the same tag.
        Log.i("CustomTrackProgress", "timestamp=" + timestamp);
        Log.i("CustomTrackProgress", "minutes=" + minutes);
        Log.i("CustomTrackProgress", "hours=" + hours);
        Log.i("CustomTrackProgress", "------------------------------");
        return String.format("%d : %02d", hours, minutes);
    }

    /**
     * This is the exact negation of isBlank, so null gives false.
     */
    public static boolean isNotBlank(String stringValue) {

        return !isBlank(stringValue);
    }


    public static boolean isBlank(String str) {
        int strLen;
        // Null and the empty string count as blank.
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // The first non-whitespace character ends the scan with false, so a string made only
            // of spaces, tabs or newlines counts as blank.
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Several constant names differ from their values, for example price holds "value" and
     * startTimestamp holds "startDate".
     */
    public static final class Graph {

        public static final String timestamp = "timestamp";
        public static final String price = "value";
        public static final String period = "period";
        public static final String isin = "isin";
        public static final String marketPlace = "marketPlace";
        public static final String startTimestamp = "startDate";
        public static final String endTimestamp = "endDate";
        public static final String maxPrice = "maxValue";
        public static final String minPrice = "minValue";
        public static final String previousClosePrice = "prevClose";
        public static final String PERIOD_INTRADAY = "oneDay";
        public static final String PERIOD_ONE_MONTH = "oneMonth";
        public static final String PERIOD_SIX_MONTHS = "sixMonths";
        public static final String PERIOD_ONE_YEAR = "oneYear";
        public static final String PERIOD_ONE_WEEK = "oneWeek";
        public static final String PERIOD_FIVE_YEARS = "fiveYears";
        public static final String isRealTime = "isRealTime";

        public static final String tableName() {
            return "Chart";
        }
    }

    public static final class GraphAllGpx {

        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
        public static final String altitude = "altitude";
        public static final String previousClosePoints = "previousClosePoints";
    }
}
