package app.di3;

import app.data.UserDetailsStore;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for GetPartnerId, which several other factories here take as an input. It is built from
 * UserDetailsStore and a dispatcher.
 */
public final class ProvidesModule_ProvideRequestFactory implements Factory<GetPartnerId> {
  public final Provider<UserDetailsStore> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideRequestFactory(Provider<UserDetailsStore> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetPartnerId get() {
    // Both providers are queried once per call, the store first.
    return provideRequest(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideRequestFactory create(
      Provider<UserDetailsStore> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideRequestFactory(firstProvider, secondProvider);
  }

  public static GetPartnerId provideRequest(UserDetailsStore first, DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetPartnerId(first, second));
  }
}
