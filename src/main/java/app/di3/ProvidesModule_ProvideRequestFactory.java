/*
 * Builds a GetPartnerId from a UserDetailsStore and a DispatcherProvider; several other factories
 * in this package take GetPartnerId as an input.
 */
package app.di3;

import app.data.UserDetailsStore;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideRequestFactory implements Factory<GetPartnerId> {
  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps both providers as given; they are first queried in get.
   */
  public ProvidesModule_ProvideRequestFactory(Provider<UserDetailsStore> userDetailsStoreProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetPartnerId get() {
    // The store is resolved first, then the dispatcher, and a new GetPartnerId results each time.
    return provideRequest(userDetailsStoreProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved yet.
   */
  public static ProvidesModule_ProvideRequestFactory create(
      Provider<UserDetailsStore> userDetailsStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideRequestFactory(userDetailsStoreProvider, dispatcherProviderProvider);
  }

  /**
   * A constructor result never trips the null check.
   */
  public static GetPartnerId provideRequest(UserDetailsStore userDetailsStore, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetPartnerId(userDetailsStore, dispatcherProvider));
  }
}
