package app.di3;

import app.common3.DispatcherProvider;
import app.data.LocationRepository;
import app.usecase.GetLocation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds a GetLocation through ProvidesModule. Nothing
 * is cached.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetLocationFactory implements Factory<GetLocation> {
  public final Provider<LocationRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The first provider must yield LocationRepository and the second DispatcherProvider. The raw
   * types hide a swap until get() throws ClassCastException.
   */
  public ProvideGetLocationFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideGetLocationFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideGetLocationFactory(firstProvider, secondProvider);
  }

  public static GetLocation provide(LocationRepository locationRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetLocation(locationRepository, dispatcherProvider));
  }

  @Override
  public GetLocation get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
