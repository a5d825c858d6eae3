/*
 * Builds a MyTeamGroupsInteractor from a TeamSource, a UserDetailsStore, a PersonIdLoader and a
 * DispatcherProvider. The four providers are held unchanged and resolved only in get, in that
 * order, before provideScanner invokes the interactor's constructor. PersonIdLoader is the type
 * produced by ProvidesModule_ProvideLoaderFactory.
 */
package app.di3;

import app.data.TeamSource;
import app.data.UserDetailsStore;
import app.interactor.PersonIdLoader;
import app.team.MyTeamGroupsInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideScannerFactory implements Factory<MyTeamGroupsInteractor> {
  public final Provider<TeamSource> teamSourceProvider;

  public final Provider<UserDetailsStore> userDetailsStoreProvider;

  public final Provider<PersonIdLoader> personIdLoaderProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideScannerFactory(Provider<TeamSource> teamSourceProvider,
      Provider<UserDetailsStore> userDetailsStoreProvider, Provider<PersonIdLoader> personIdLoaderProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.teamSourceProvider = teamSourceProvider;
    this.userDetailsStoreProvider = userDetailsStoreProvider;
    this.personIdLoaderProvider = personIdLoaderProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MyTeamGroupsInteractor get() {
    // An exception from a provider ends the call before the interactor exists; each successful
    // call yields a new interactor.
    return provideScanner(teamSourceProvider.get(), userDetailsStoreProvider.get(), personIdLoaderProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor and resolves nothing.
   */
  public static ProvidesModule_ProvideScannerFactory create(Provider<TeamSource> teamSourceProvider,
      Provider<UserDetailsStore> userDetailsStoreProvider, Provider<PersonIdLoader> personIdLoaderProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideScannerFactory(teamSourceProvider, userDetailsStoreProvider, personIdLoaderProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers holding all four inputs; the null check cannot fail on a constructor
   * result.
   */
  public static MyTeamGroupsInteractor provideScanner(TeamSource teamSource, UserDetailsStore userDetailsStore,
      PersonIdLoader personIdLoader, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamGroupsInteractor(teamSource, userDetailsStore, personIdLoader, dispatcherProvider));
  }
}
