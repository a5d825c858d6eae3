package app.zennovia;

import javax.inject.Provider;

import tracking.TrackerDependency;
import dagger.internal.Factory;

/**
 * This produces a ZennoViaTracker, not a view model. Each get() builds one from the current
 * TrackerDependency.
 */
public final class ViewModelFactory implements Factory<ZennoViaTracker> {
    public final Provider<TrackerDependency> provider;

    public ViewModelFactory(Provider<TrackerDependency> trackerFactoryProvider) {
        this.provider = trackerFactoryProvider;
    }

    public static ViewModelFactory create(Provider<TrackerDependency> trackerFactoryProvider) {
        return new ViewModelFactory(trackerFactoryProvider);
    }

    public static ZennoViaTracker newInstance(TrackerDependency analytics) {
        return new ZennoViaTracker(analytics);
    }

    @Override
    public ZennoViaTracker get() {
        return newInstance(provider.get());
    }
}
