package app.di3;

import app.common3.DispatcherProvider;
import app.data.InternetAvailabilityProvider;
import app.profile.CheckInternetAvailableInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and builds through ProvidesModule. No instance is held
 * here, so any reuse depends on the module method.
 */
@SuppressWarnings("unchecked")
public final class ProvideCheckInternetAvailableInteractorFactory implements Factory<CheckInternetAvailableInteractor> {
  public final Provider<InternetAvailabilityProvider> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The order is InternetAvailabilityProvider, then DispatcherProvider. With raw types a swapped
   * pair compiles and fails with ClassCastException only at get().
   */
  public ProvideCheckInternetAvailableInteractorFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideCheckInternetAvailableInteractorFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideCheckInternetAvailableInteractorFactory(firstProvider, secondProvider);
  }

  public static CheckInternetAvailableInteractor provide(
      InternetAvailabilityProvider internetAvailabilityProvider,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new CheckInternetAvailableInteractor(internetAvailabilityProvider, dispatcherProvider));
  }

  @Override
  public CheckInternetAvailableInteractor get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
