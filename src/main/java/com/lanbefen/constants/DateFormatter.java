package com.lanbefen.constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Rewrites a date from one pattern to another; text that does not match the first pattern comes back unchanged. */
public class DateFormatter {

    public static String convert(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
