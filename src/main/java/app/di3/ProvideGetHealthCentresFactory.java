/*
 * Makes a GetHealthCentres for Dagger from a HealthCentresRepository and a DispatcherProvider,
 * constructing a fresh object on every get() and taking both inputs from providers at that time;
 * the factory caches neither.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.HealthCentresRepository;
import app.usecase.GetHealthCentres;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetHealthCentresFactory implements Factory<GetHealthCentres> {
  public final Provider<HealthCentresRepository> healthCentresRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the providers only; create is a static shorthand for this constructor.
   */
  public ProvideGetHealthCentresFactory(Provider healthCentresRepositoryProvider, Provider dispatcherProviderProvider) {
    this.healthCentresRepositoryProvider = healthCentresRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetHealthCentresFactory create(Provider healthCentresRepositoryProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetHealthCentresFactory(healthCentresRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetHealthCentres provide(HealthCentresRepository healthCentresRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetHealthCentres(healthCentresRepository, dispatcherProvider));
  }

  @Override
  public GetHealthCentres get() {
    // The repository is fetched first; an exception there stops get() before the dispatcher is
    // requested.
    return provide(healthCentresRepositoryProvider.get(), dispatcherProviderProvider.get());
  }
}
