/*
 * Supplies GetLocation to Dagger, constructing a new one per get() from a LocationRepository and a
 * DispatcherProvider fetched from the stored providers.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.LocationRepository;
import app.usecase.GetLocation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetLocationFactory implements Factory<GetLocation> {
  /**
   * Provides the LocationRepository passed first to GetLocation; it is looked up on every get(),
   * never at construction.
   */
  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetLocationFactory(Provider locationRepositoryProvider, Provider dispatcherProviderProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetLocationFactory create(Provider locationRepositoryProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetLocationFactory(locationRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetLocation provide(LocationRepository locationRepository,
      DispatcherProvider dispatcherProvider) {
    // provide bypasses the providers entirely, so callers already holding both values can use it
    // without a factory.
    return Preconditions.checkNotNullFromProvides(new GetLocation(locationRepository, dispatcherProvider));
  }

  @Override
  public GetLocation get() {
    // Repository, then dispatcher.
    return provide(locationRepositoryProvider.get(), dispatcherProviderProvider.get());
  }
}
