/*
 * Formats a count of seconds as zero-padded minutes and seconds.
 */
package app.ui.util;

public abstract class TimeFormatter {
    /**
     * For example, 125 gives 02m05s, 60 gives 01m0s, and 0 or any negative input gives 0s.
     */
    public static final String formatDuration(int seconds) {
        int remainingSeconds = seconds % 60;
        int minutes = seconds / 60;

        String result = "";
        if (minutes > 0) {
            if (minutes < 10) {
                result += "0";
            }
            result += minutes + "m";
        }

        if (remainingSeconds > 0) {
            if (remainingSeconds < 10) {
                result += "0";
            }
            result += remainingSeconds + "s";
        } else {
            result += "0s";
        }

        return result;
    }
}
