/*
 * A Dagger factory that builds a GetPartnerId from a UserDetailsStore and a DispatcherProvider.
 * The constructor stores the two providers without reading them. get hands their current values to
 * the static provideRequest, which constructs a new GetPartnerId on each call and passes it
 * through Dagger's provides null check.
 */
package app.domain;

import app.common3.DispatcherProvider;
import app.data.UserDetailsStore;
import app.usecase.GetPartnerId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the GetPartnerId use case that reads the member's partner id from the user details store.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RequestFactory implements Factory<GetPartnerId> {
  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RequestFactory(Provider<UserDetailsStore> userDetailsStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetPartnerId get() {
    return provideRequest(userDetailsStoreProvider.get(), dispatcherProviderProvider.get());
  }

  public static RequestFactory create(Provider<UserDetailsStore> userDetailsStoreProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RequestFactory(userDetailsStoreProvider, dispatcherProviderProvider);
  }

  // Being static, this can be called with values that are already resolved and no factory
  // instance. get is one such caller.
  public static GetPartnerId provideRequest(UserDetailsStore userDetailsStore, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetPartnerId(userDetailsStore, dispatcherProvider));
  }
}
