/*
 * Produces a MyTeamPrimaryInteractor around a MyTeamGroupsInteractor and the dispatcher provider.
 * The stored providers are only asked for values inside get(), not at construction, so creating
 * this factory does not build either dependency.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.team.MyTeamGroupsInteractor;
import app.team.MyTeamPrimaryInteractor;

import javax.inject.Provider;

public final class CollectorProvider implements dagger.internal.Factory {
  public final Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CollectorProvider(Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.myTeamGroupsInteractorProvider = myTeamGroupsInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public MyTeamPrimaryInteractor get() {
    // Each call resolves both providers again and constructs a fresh MyTeamPrimaryInteractor.
    // GathererProvider builds MyTeamSecondaryInteractor from the same two input types in the same
    // way.
    return provideCollector(myTeamGroupsInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  public static CollectorProvider create(Provider<MyTeamGroupsInteractor> myTeamGroupsInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CollectorProvider(myTeamGroupsInteractorProvider, dispatcherProviderProvider);
  }

  public static MyTeamPrimaryInteractor provideCollector(
      MyTeamGroupsInteractor myTeamGroupsInteractor, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MyTeamPrimaryInteractor(myTeamGroupsInteractor, dispatcherProvider));
  }
}
