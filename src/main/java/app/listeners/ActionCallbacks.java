/*
 * Callbacks to reset, show, hide and close, plus one that reports a result as an analytics service
 * category and item.
 */
package app.listeners;

import analytics.Analytics;

public interface ActionCallbacks {

    void reset();

    void show();

    void hide();

    void close();

    void onResult(Analytics.ServiceCategory service, Analytics.ServiceItem item);
}
