/*
 * Creates a GetCountriesUseCase from a CountryCodesSource and a DispatcherProvider: the
 * constructor stores both providers, and get() resolves them, source first, on each call, so every
 * call returns a new use case.
 */
package commonservices;

import app.data.CountryCodesSource;

import javax.inject.Provider;

import app.common3.DispatcherProvider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<GetCountriesUseCase> {
    /**
     * Declared before the source field, but the constructor takes the source first; follow the
     * constructor.
     */
    public final Provider<DispatcherProvider> dispatcherProviderProvider;
    public final Provider<CountryCodesSource> countryCodesSourceProvider;

    public ServiceFactory(Provider<CountryCodesSource> countryCodesSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.countryCodesSourceProvider = countryCodesSourceProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ServiceFactory create(Provider<CountryCodesSource> countryCodesSourceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new ServiceFactory(countryCodesSourceProvider, dispatcherProviderProvider);
    }

    /**
     * Argument order matches GetCountriesUseCase's constructor: source, then dispatcher.
     */
    public static GetCountriesUseCase newService(CountryCodesSource countryCodesSource, DispatcherProvider dispatcherProvider) {
        return new GetCountriesUseCase(countryCodesSource, dispatcherProvider);
    }

    @Override
    public GetCountriesUseCase get() {
        return newService((CountryCodesSource) this.countryCodesSourceProvider.get(), (DispatcherProvider) this.dispatcherProviderProvider.get());
    }
}
