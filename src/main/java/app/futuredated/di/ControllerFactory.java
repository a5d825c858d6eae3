package app.futuredated.di;

import javax.inject.Provider;

import app.auth4.AuthCallbacks;
import dagger.internal.Factory;

/**
 * Each get() wraps the current AuthCallbacks in a new AnalyticsTracker. Nothing is cached between
 * calls.
 */
public final class ControllerFactory implements Factory<AnalyticsTracker> {
    public final Provider<AuthCallbacks> provider;

    public ControllerFactory(Provider<AuthCallbacks> provider2) {
        this.provider = provider2;
    }

    public static ControllerFactory create(Provider<AuthCallbacks> provider2) {
        return new ControllerFactory(provider2);
    }

    public static AnalyticsTracker newInstance(AuthCallbacks dependency) {
        return new AnalyticsTracker(dependency);
    }

    @Override
    public AnalyticsTracker get() {
        return newInstance(provider.get());
    }
}
