package app.ui.util;

public abstract class TimeFormatter {
    /**
     * 125 gives "02m05s" and 45 gives "45s"; zero minutes are omitted, and negative input gives
     * "0s".
     */
    public static final String formatDuration(int seconds) {
        int seconds2 = seconds % 60;
        int minutes = seconds / 60;

        String result = "";
        if (minutes > 0) {
            if (minutes < 10) {
                result += "0";
            }
            result += minutes + "m";
        }

        if (seconds2 > 0) {
            if (seconds2 < 10) {
                result += "0";
            }
            result += seconds2 + "s";
        } else {
            result += "0s";
        }

        return result;
    }
}
