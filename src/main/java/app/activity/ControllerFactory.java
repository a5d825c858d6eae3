/*
 * Supplies GetActivityHistory objects to a Dagger graph. get() pulls a GetActivityFeed from the
 * first provider and a DispatcherProvider from the second, then hands both to newInstance, which
 * calls the constructor.
 */
package app.activity;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

public final class ControllerFactory implements dagger.internal.Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;

    public ControllerFactory(Provider firstProvider, Provider secondProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Builds a new GetActivityHistory on every call. The providers are raw, so a provider that
     * yields the wrong type fails here with a ClassCastException.
     */
    @Override public GetActivityHistory get() {

        return newInstance(
            (GetActivityFeed) firstProvider.get(),
            (DispatcherProvider) secondProvider.get()
        );
    }

    public static ControllerFactory create(Provider firstProvider, Provider secondProvider) {

        return new ControllerFactory(firstProvider, secondProvider);
    }

    public static GetActivityHistory newInstance(GetActivityFeed service,
            DispatcherProvider dispatcher) {

        return new GetActivityHistory(service, dispatcher);
    }
}
