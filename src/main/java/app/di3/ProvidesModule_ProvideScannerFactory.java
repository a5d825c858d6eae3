package app.di3;

import app.data.TeamSource;
import app.data.UserDetailsStore;
import app.interactor.PersonIdLoader;
import app.team.MyTeamGroupsInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for MyTeamGroupsInteractor. provideScanner takes TeamSource, UserDetailsStore,
 * PersonIdLoader and DispatcherProvider in that fixed order.
 */
public final class ProvidesModule_ProvideScannerFactory implements Factory<MyTeamGroupsInteractor> {
  public final Provider<TeamSource> firstProvider;

  public final Provider<UserDetailsStore> secondProvider;

  public final Provider<PersonIdLoader> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public ProvidesModule_ProvideScannerFactory(Provider<TeamSource> firstProvider,
      Provider<UserDetailsStore> secondProvider, Provider<PersonIdLoader> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public MyTeamGroupsInteractor get() {
    // All four providers are asked once per call, left to right. No instance is retained between
    // calls.
    return provideScanner(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static ProvidesModule_ProvideScannerFactory create(Provider<TeamSource> firstProvider,
      Provider<UserDetailsStore> secondProvider, Provider<PersonIdLoader> thirdProvider,
      Provider<DispatcherProvider> fourthProvider) {
    return new ProvidesModule_ProvideScannerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static MyTeamGroupsInteractor provideScanner(TeamSource first, UserDetailsStore second,
      PersonIdLoader third, DispatcherProvider fourth) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamGroupsInteractor(first, second, third, fourth));
  }
}
