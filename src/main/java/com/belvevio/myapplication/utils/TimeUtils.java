package com.belvevio.myapplication.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current time with the device's default time zone.
 */
public class TimeUtils {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDate() {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // result uses a four-digit year and two-digit month and day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
