package com.tz.photo.collage.filter.editor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * The current local date and time, down to the millisecond, e.g. "2024-02-14_10:15:30_123".
     * Callers replace the colons to make a file name.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss_SSS", Locale.US).format(new Date());
    }
}
