package app.zennovia;

import javax.inject.Provider;

import app.tracking.EventTracker;
import dagger.internal.Factory;

/**
 * This produces a ZennoViaTracker, not a view model. Each get() builds one from the current
 * EventTracker.
 */
public final class ViewModelFactory implements Factory<ZennoViaTracker> {
    public final Provider<EventTracker> provider;

    public ViewModelFactory(Provider<EventTracker> trackerFactoryProvider) {
        this.provider = trackerFactoryProvider;
    }

    public static ViewModelFactory create(Provider<EventTracker> trackerFactoryProvider) {
        return new ViewModelFactory(trackerFactoryProvider);
    }

    public static ZennoViaTracker newInstance(EventTracker analytics) {
        return new ZennoViaTracker(analytics);
    }

    @Override
    public ZennoViaTracker get() {
        return newInstance(provider.get());
    }
}
