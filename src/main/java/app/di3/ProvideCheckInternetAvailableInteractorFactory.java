/*
 * Produces a CheckInternetAvailableInteractor for Dagger, constructing a new one on each get()
 * from an InternetAvailabilityProvider and a DispatcherProvider taken from the stored providers.
 * The constructor and create only record the providers; nothing is fetched until get(), so
 * building the factory touches neither dependency.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.InternetAvailabilityProvider;
import app.profile.CheckInternetAvailableInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideCheckInternetAvailableInteractorFactory implements Factory<CheckInternetAvailableInteractor> {
  /**
   * Two levels of provider: this Provider yields the InternetAvailabilityProvider object itself,
   * which is passed unchanged as the interactor's first argument.
   */
  public final Provider<InternetAvailabilityProvider> internetAvailabilityProviderProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideCheckInternetAvailableInteractorFactory(Provider internetAvailabilityProviderProvider, Provider dispatcherProviderProvider) {
    this.internetAvailabilityProviderProvider = internetAvailabilityProviderProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideCheckInternetAvailableInteractorFactory create(Provider internetAvailabilityProviderProvider, Provider dispatcherProviderProvider) {
    return new ProvideCheckInternetAvailableInteractorFactory(internetAvailabilityProviderProvider, dispatcherProviderProvider);
  }

  public static CheckInternetAvailableInteractor provide(
      InternetAvailabilityProvider internetAvailabilityProvider,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new CheckInternetAvailableInteractor(internetAvailabilityProvider, dispatcherProvider));
  }

  @Override
  public CheckInternetAvailableInteractor get() {
    // Each call builds a separate interactor.
    return provide(internetAvailabilityProviderProvider.get(), dispatcherProviderProvider.get());
  }
}
