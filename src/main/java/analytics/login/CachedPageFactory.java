/*
 * Supplies a LoginAnalyticsTracker around an AnalyticsManager. get() asks analyticsManagerProvider
 * for a manager and passes it to wrap, so every call builds a new tracker.
 */
package analytics.login;

import analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CachedPageFactory implements Factory {

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public CachedPageFactory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static CachedPageFactory create(Provider<AnalyticsManager> analyticsManagerProvider) {
        return new CachedPageFactory(analyticsManagerProvider);
    }

    /**
     * This can be called without a factory instance. The manager goes straight to the tracker's
     * constructor with no null check here.
     */
    public static LoginAnalyticsTracker wrap(AnalyticsManager analyticsManager) {
        return new LoginAnalyticsTracker(analyticsManager);
    }

    @Override
    public LoginAnalyticsTracker get() {
        return wrap(analyticsManagerProvider.get());
    }
}
