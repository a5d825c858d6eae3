/*
 * Dagger factory that wires GetMeldavexPartnersDetails from an account API, an access-token
 * fetcher, a remote image provider and a dispatcher provider. create only stores the providers,
 * and get reads one value from each and passes them in that order to newInstance. The resulting
 * object is what VoucherFactoryB and VoucherFactoryD cast their first provider to when building
 * the partner-finding and partner-listing use cases.
 */
package app.domain.meldavex;

import javax.inject.Provider;

import app.form.field.RemoteImageProvider;
import app.meldavex.api.AccountApi;
import auth3.AccessTokenFetcher;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * Each get builds a new GetMeldavexPartnersDetails from four providers, and nothing is cached.
 */
public final class VoucherFactoryC implements Factory {
    /**
     * Providers are read by position: first yields AccountApi, second AccessTokenFetcher, third
     * RemoteImageProvider, and fourth DispatcherProvider.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public VoucherFactoryC(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static VoucherFactoryC create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new VoucherFactoryC(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static GetMeldavexPartnersDetails newInstance(AccountApi accountApi, AccessTokenFetcher accessTokenFetcher, RemoteImageProvider remoteImageProvider, DispatcherProvider dispatcherProvider) {
        return new GetMeldavexPartnersDetails(accountApi, accessTokenFetcher, remoteImageProvider, dispatcherProvider);
    }

    @Override
    public GetMeldavexPartnersDetails get() {
        // A provider yielding the wrong type makes its cast throw ClassCastException.
        return newInstance((AccountApi) firstProvider.get(), (AccessTokenFetcher) secondProvider.get(), (RemoteImageProvider) thirdProvider.get(), (DispatcherProvider) fourthProvider.get());
    }
}
