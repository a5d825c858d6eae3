package app.di3;

import app.data.LocationRepository;
import app.common3.DispatcherProvider;
import app.usecase.GetLocation;

import javax.inject.Provider;

/**
 * Builds GetLocationInteractor from a LocationRepository and a DispatcherProvider via
 * InteractorFactory.Companion. It holds no module.
 */
public final class RouterProvider implements dagger.internal.Factory {
  public final Provider<LocationRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public RouterProvider(Provider<LocationRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetLocation get() {
    return provideRouter(firstProvider.get(), secondProvider.get());
  }

  public static RouterProvider create(Provider<LocationRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new RouterProvider(firstProvider, secondProvider);
  }

  public static GetLocation provideRouter(LocationRepository locationRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetLocation(locationRepository, dispatcherProvider));
  }
}
