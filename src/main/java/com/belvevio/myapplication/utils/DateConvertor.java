package com.belvevio.myapplication.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateConvertor {

    /**
     * Writes a yyyy-MM-dd date the Chinese way, e.g. "2024-03-05" gives "2024年3月5日"; text that is
     * not such a date is returned as it is.
     */
    public static String formatStr(String date) {
        try {
            return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
