/*
 * Turns three providers into a GetHomeActivityInfo. get() reads a GetActivityFeed, a
 * StaticResProvider and a DispatcherProvider, in that order, and passes them to the static
 * newInstance. Callers can also use newInstance directly to build the object without any
 * providers.
 */
package app.activity;

import javax.inject.Provider;

import resources.StaticResProvider;
import app.common3.DispatcherProvider;

/**
 * Builds GetHomeActivityInfo, which RouterFactory passes on to GetMeldavexUserAndActivities.
 */
public final class GatewayFactory implements dagger.internal.Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public GatewayFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call asks all three providers once and builds a new object. Whether the feed or
     * resources are shared between results therefore depends only on what those providers return.
     */
    @Override public GetHomeActivityInfo get() {

        return newInstance(
            (GetActivityFeed) firstProvider.get(),
            (StaticResProvider) secondProvider.get(),
            (DispatcherProvider) thirdProvider.get()
        );
    }

    public static GatewayFactory create(Provider firstProvider,
            Provider secondProvider, Provider thirdProvider) {

        return new GatewayFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetHomeActivityInfo newInstance(GetActivityFeed service,
            StaticResProvider resProvider, DispatcherProvider dispatcher) {

        return new GetHomeActivityInfo(service, resProvider, dispatcher);
    }
}
