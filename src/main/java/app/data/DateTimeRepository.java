/*
 * Supplies the current time in milliseconds and time-zone offsets as fractional float hours.
 */
package app.data;

public interface DateTimeRepository {
    public long currentTimeMillis();

    public float offsetDifferenceHours(String timeZoneId);

    public float localOffsetHours();
}
