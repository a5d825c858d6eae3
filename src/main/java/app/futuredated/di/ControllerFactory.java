/*
 * Builds a new AnalyticsTracker around the AuthCallbacks from its provider on each get();
 * newInstance does the same from a value already in hand.
 */
package app.futuredated.di;

import javax.inject.Provider;

import app.auth4.AuthCallbacks;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory<AnalyticsTracker> {
    public final Provider<AuthCallbacks> provider;

    public ControllerFactory(Provider<AuthCallbacks> provider) {
        this.provider = provider;
    }

    public static ControllerFactory create(Provider<AuthCallbacks> provider) {
        return new ControllerFactory(provider);
    }

    public static AnalyticsTracker newInstance(AuthCallbacks dependency) {
        return new AnalyticsTracker(dependency);
    }

    @Override
    public AnalyticsTracker get() {
        return newInstance(provider.get());
    }
}
