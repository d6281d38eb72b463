package com.taldavel.partner.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings for display and for the report date filter.
 */
public class DateAndTimeUtil {

    /** The format bill dates are shown in, e.g. "05 Mar, 2021 04:30 PM". */
    private static final String DISPLAY_FORMAT = "dd MMM, yyyy hh:mm a";
    /** The format the report API takes for from_date and to_date, e.g. "2021-03-05". */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * The current local date and time in the display format.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /**
     * Formats a date picked in the date range picker. The picker gives the start of the day in
     * UTC, so the day is read in UTC too; otherwise time zones behind UTC would get the day
     * before.
     */
    public static String getSelectedDate(Long epochMillis) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMillis));
    }
}
