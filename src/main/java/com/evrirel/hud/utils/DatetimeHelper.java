/*
 * Formats the current local time with a pattern given by the caller.
 */
package com.evrirel.hud.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatetimeHelper {

    //dt date format
    public static final String TIME_FORMAT  = "HHmm";

    public static String getCurrentTime(String format) {
        Calendar cal = Calendar.getInstance();
        Date currentTime = cal.getTime();
        // A new formatter is made on each call, with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(currentTime);
    }

}
