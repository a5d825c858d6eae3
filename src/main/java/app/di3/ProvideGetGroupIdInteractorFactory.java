/*
 * Produces a GetGroupIdInteractor backed by a UserDetailsStore and a DispatcherProvider, building
 * a new interactor whenever Dagger calls get() and reading both dependencies from their providers
 * at that moment.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.UserDetailsStore;
import app.team.GetGroupIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetGroupIdInteractorFactory implements Factory<GetGroupIdInteractor> {
  /**
   * Yields the UserDetailsStore; ProvideGetGroupMembersFactory takes a provider of the same type,
   * so both can be wired to one store.
   */
  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetGroupIdInteractorFactory(Provider userDetailsStoreProvider, Provider dispatcherProviderProvider) {
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Only records the providers; nothing is resolved until get().
   */
  public static ProvideGetGroupIdInteractorFactory create(Provider userDetailsStoreProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetGroupIdInteractorFactory(userDetailsStoreProvider, dispatcherProviderProvider);
  }

  public static GetGroupIdInteractor provide(UserDetailsStore userDetailsStore,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetGroupIdInteractor(userDetailsStore, dispatcherProvider));
  }

  @Override
  public GetGroupIdInteractor get() {
    // Store first, then dispatcher.
    return provide(userDetailsStoreProvider.get(), dispatcherProviderProvider.get());
  }
}
