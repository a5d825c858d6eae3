/*
 * Supplies a GetLocation use case built from the LocationRepository and the dispatcher provider.
 * get() resolves both stored providers on every call and passes them to provideRouter, which
 * constructs a new use case each time.
 */
package app.di3;

import app.data.LocationRepository;
import app.common3.DispatcherProvider;
import app.usecase.GetLocation;

import javax.inject.Provider;

public final class RouterProvider implements dagger.internal.Factory {
  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RouterProvider(Provider<LocationRepository> locationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetLocation get() {
    // Resolution is deferred to this call, so a failing LocationRepository provider surfaces here,
    // not when the factory is created.
    return provideRouter(locationRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static RouterProvider create(Provider<LocationRepository> locationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RouterProvider(locationRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetLocation provideRouter(LocationRepository locationRepository,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetLocation(locationRepository, dispatcherProvider));
  }
}
