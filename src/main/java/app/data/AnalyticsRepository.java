/*
 * Records analytics events as four strings and sets the current screen by its tag.
 */
package app.data;

public interface AnalyticsRepository {
    void track(String category, String action, String label, String value);
    void setScreen(String tag);
}
