/*
 * Assembles a GetActivityFeed from four dependencies: an AccountApi, a StripeConfig, a
 * UserDetailsStore and a DispatcherProvider. create() only wraps the providers, so nothing is
 * resolved until get() runs. get() then fetches them in that order and forwards them to
 * newInstance. GetActivityFeed is the type that ControllerFactory and GatewayFactory cast their
 * first provider's value to.
 */
package app.activity;

import javax.inject.Provider;

import app.meldavex.api.AccountApi;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import app.common3.DispatcherProvider;

public final class PresenterFactory implements dagger.internal.Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public PresenterFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Raw Provider values are cast to the expected types. Passing providers to create() in the
     * wrong order would surface as a ClassCastException here, not when the providers are wired.
     */
    @Override public GetActivityFeed get() {

        return newInstance(
            (AccountApi) firstProvider.get(),
            (StripeConfig) secondProvider.get(),
            (UserDetailsStore) thirdProvider.get(),
            (DispatcherProvider) fourthProvider.get()
        );
    }

    public static PresenterFactory create(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider) {

        return new PresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static GetActivityFeed newInstance(
            AccountApi service,
            StripeConfig config,
            UserDetailsStore source,
            DispatcherProvider dispatcher) {

        return new GetActivityFeed(service, config, source, dispatcher);
    }
}
