/*
 * Dagger factory whose static create() builds the factory from a provider. newInstance() builds
 * the analytics object from an AnalyticsManager already at hand, without going through any
 * provider.
 */
package app.navigation4;

import javax.inject.Provider;

import analytics.AnalyticsManager;
import dagger.internal.Factory;

/**
 * Each get() builds a new TordeTorAnalytics around the AnalyticsManager that the provider returns
 * at that call.
 */
public final class ScreenFactory implements Factory {
    public final Provider analyticsManagerProvider;

    public ScreenFactory(Provider analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public TordeTorAnalytics get() {
        // The cast throws a ClassCastException if the provider yields something other than an
        // AnalyticsManager.
        return newInstance((AnalyticsManager) this.analyticsManagerProvider.get());
    }

    public static TordeTorAnalytics newInstance(AnalyticsManager am) {
        return new TordeTorAnalytics(am);
    }

    public static ScreenFactory create(Provider analyticsManagerProvider) {
        return new ScreenFactory(analyticsManagerProvider);
    }
}
