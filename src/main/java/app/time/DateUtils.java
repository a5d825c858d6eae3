/*
 * Converts a Date to seconds since the Unix epoch; the division truncates toward zero, so 1999 ms
 * gives 1 and -1999 ms gives -1.
 */
package app.time;

import java.util.Date;

public abstract class DateUtils {

    public static long toEpochSeconds(Date dateLocal) {
        return dateLocal.getTime() / 1000L;
    }
}
