/*
 * Date text helpers: convert reparses text between two SimpleDateFormat patterns, and pickable
 * binds TextViews to a calendar picker that writes back dd/MM/yyyy.
 */
package com.lanbefen.constants;

import android.app.DatePickerDialog;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Rewrites a date from one pattern to another; text that does not match the first pattern comes back unchanged. */
public class DateFormatter {

    /**
     * SimpleDateFormat parses leniently by default, so a day of 32 rolls into the next month
     * instead of failing.
     */
    public static String convert(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Fills each date field with today (dd/MM/yyyy), and lets a tap on it pick another day from a calendar. */
    public static void pickable(TextView... fields) {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        for (TextView field : fields) {
            field.setText(today);
            field.setOnClickListener(v -> {
                Calendar c = Calendar.getInstance();
                // The picker's month is zero-based, hence the +1, and %02d pads, so day 5 of the
                // third month (month 2) writes 05/03/ and then the year. The dialog opens on the
                // current day, not on the field's text.
                new DatePickerDialog(field.getContext(), (view, year, month, day) -> field.setText(String.format("%02d/%02d/%d", day, month + 1, year)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            });
        }
    }
}
